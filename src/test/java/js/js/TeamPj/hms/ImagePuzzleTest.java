/*
 * Drives the image puzzle through Robolectric screen by screen. The start button leads to the tab
 * screen, and the tab's content intent leads to stage selection. Stage selection sends the chosen
 * image, piece count and time limit to MyPuzzle. Because no activity is launched automatically,
 * each screen is built by hand from the intent the previous one requested. The first test then
 * checks the board size, the countdown and one solving touch, and checks that the worker thread
 * ends once the activity is destroyed. The second test calls the move rules directly on a 3x3 map.
 */
package js.js.TeamPj.hms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import js.js.TeamPj.R;

@RunWith(RobolectricTestRunner.class)
public class ImagePuzzleTest {

	@Test
	public void pickPictureThenPlayTheSlidingPuzzle() throws Exception {
		ImagePuzzleMain main = Robolectric.setupActivity(ImagePuzzleMain.class);
		main.findViewById(R.id.btStart).performClick();
		Intent toTab = shadowOf(main).getNextStartedActivity();
		// getNextStartedActivity only reports what btStart asked for, so SelectTab is built from
		// that intent on the next step.
		assertEquals(SelectTab.class.getName(), toTab.getComponent().getClassName());

		SelectTab tab = Robolectric.buildActivity(SelectTab.class, toTab).setup().get();
		// Robolectric's TabHost keeps the tab's intent without starting it.
		Intent toStage = shadowOf(shadowOf(tab.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		SelectStage stage = Robolectric.buildActivity(SelectStage.class, toStage).setup().get();
		((Gallery) stage.findViewById(R.id.gallery)).performItemClick(null, 2, 2);
		((Spinner) stage.findViewById(R.id.spPiece)).setSelection(1);
		((Spinner) stage.findViewById(R.id.spTime)).setSelection(0);
		// Gallery position 2, piece index 1 and time index 0 must come out as background_c, 4 and
		// 60 in the extras checked below.
		stage.findViewById(R.id.btStartSelected).performClick();
		Intent toPuzzle = shadowOf(stage).getNextStartedActivity();
		assertEquals(MyPuzzle.class.getName(), toPuzzle.getComponent().getClassName());
		assertEquals(R.drawable.background_c, toPuzzle.getIntExtra("image", 0));
		assertEquals(4, toPuzzle.getIntExtra("piece", 0));
		assertEquals(60, toPuzzle.getIntExtra("timelimit", 0));

		ActivityController<MyPuzzle> screen = Robolectric.buildActivity(MyPuzzle.class, toPuzzle).setup();
		MyPuzzle puzzle = screen.get();
		// A piece extra of 4 gives a 4 by 4 board, so 16 pieces.
		assertEquals(16, puzzle.vtPiece.size());
		assertFalse(puzzle.checkGameOver());
		ProgressBar time = (ProgressBar) puzzle.findViewById(R.id.pgTimeView);
		assertEquals(60, time.getMax());
		// A real sleep lets time pass for the timer, and idling the main looper runs the updates
		// it posted, so progress must fall below the 60 maximum.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(time.getProgress() < 60);

		// One move from solved: tile 11 at column 3, row 3 slides left into the blank.
		int[][] solvedButOne = { { 0, 1, 2, 3 }, { 4, 5, 6, 7 }, { 8, 9, 10, 15 }, { 12, 13, 14, 11 } };
		// The map is indexed [x][y] and 15 marks the blank, so the blank sits at PuzzleMap[2][3],
		// and blank_x and blank_y must be set to match it.
		puzzle.PuzzleMap = solvedButOne;
		puzzle.blank_x = 2;
		puzzle.blank_y = 3;
		LinearLayout board = (LinearLayout) puzzle.findViewById(R.id.puzzleLinear);
		int middle = puzzle.blockSize / 2;
		long now = SystemClock.uptimeMillis();
		// The centre of cell (3,3) is 3 * blockSize + blockSize / 2 on both axes, measured from
		// the board's first child, which receives the touch.
		board.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				3 * puzzle.blockSize + middle, 3 * puzzle.blockSize + middle, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The move counter must read 1 after the single slide.
		assertEquals("1", ((TextView) puzzle.findViewById(R.id.tvMoveView)).getText().toString());
		assertTrue(puzzle.checkGameOver());
		assertEquals("퍼즐을 완성했습니다!", ShadowToast.getTextOfLatestToast());

		// Tearing the activity down must let mThread finish; join waits at most two seconds before
		// the liveness check.
		screen.pause().stop().destroy();
		puzzle.mThread.join(2000);
		assertFalse(puzzle.mThread.isAlive());
	}

	@Test
	public void movesOnlyIntoTheBlankAndSolvedOnlyInOrder() {
		Robolectric.setupActivity(ImagePuzzleMain.class);
		MyPuzzle puzzle = Robolectric.setupActivity(MyPuzzle.class);
		puzzle.PuzzleMap = new int[][] { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 } };

		// Each call passes an index outside 0..2, and canMove must return false instead of
		// failing.
		assertFalse(puzzle.canMove(2, 1, 3, 2));
		assertFalse(puzzle.canMove(2, 2, 2, -1));
		assertFalse(puzzle.moveNext(0, 0));
		// The untouched map in ascending order counts as solved, so the blank is the highest
		// value, 8 at [2][2].
		assertTrue(puzzle.checkGameOver());

		// Cell (2,1) holds 7 and is next to the blank, so 7 and 8 swap in column 2, giving {6, 8,
		// 7}; the second move swaps them back.
		assertTrue(puzzle.moveNext(2, 1));
		assertArrayEquals(new int[] { 6, 8, 7 }, puzzle.PuzzleMap[2]);
		assertFalse(puzzle.checkGameOver());
		assertTrue(puzzle.moveNext(2, 2));
		assertTrue(puzzle.checkGameOver());
	}
}
