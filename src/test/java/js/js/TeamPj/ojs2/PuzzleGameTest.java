/*
 * Tests the 3x3 sliding picture puzzle. Shuffling must leave a permutation of 0 to 8 and start the
 * chronometer, whose private mStarted flag is read through the reflective field helper. The board
 * is then set one move from solved. A tap on a cell away from the blank must change nothing. A tap
 * beside the blank must solve the puzzle, redraw the cell, show the completion dialog and stop the
 * chronometer.
 */
package js.js.TeamPj.ojs2;

import static js.js.TeamPj.MenuTest.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import js.js.TeamPj.R;

@RunWith(RobolectricTestRunner.class)
public class PuzzleGameTest {

	@Test
	public void shuffleMoveSolveAndSeeTheDialog() {
		PuzzleGame game = Robolectric.setupActivity(PuzzleGame.class);
		game.findViewById(R.id.shuffle_button).performClick();
		int[] sorted = game.mBoard.clone();
		Arrays.sort(sorted);
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, sorted);
		assertEquals(true, field(game.findViewById(R.id.chronometer), "mStarted"));

		// One move from solved: tile 7 (cell 8) beside the blank (cell 7).
		game.mBoard = new int[] { 0, 1, 2, 3, 4, 5, 6, 8, 7 };
		// image_button1 is cell 0, far from the blank, so the board stays the same and no dialog
		// appears.
		game.findViewById(R.id.image_button1).performClick();
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 8, 7 }, game.mBoard);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		game.findViewById(R.id.image_button9).performClick();
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 }, game.mBoard);
		// Cell 7 now holds tile 7 and shows image8.
		assertEquals(R.drawable.image8, shadowOf(((ImageButton) game.findViewById(R.id.image_button8)).getDrawable()).getCreatedFromResId());
		AlertDialog complete = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(complete.isShowing());
		assertEquals(game.getString(R.string.complete_title), shadowOf(complete).getTitle().toString());
		assertEquals(false, field(game.findViewById(R.id.chronometer), "mStarted"));
	}
}
