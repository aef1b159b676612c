/*
 * Plays the card-matching game held in JigsawPuzzle on Robolectric's paused main looper, so every
 * delay runs only when the test idles it. After start, a mismatched pair must turn back after one
 * second. After four more seconds, every pair found through mFaces is turned up. The elapsed
 * display and the toast must then report 5 seconds and stay there.
 */
package js.js.TeamPj.ojs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import js.js.TeamPj.R;

@RunWith(RobolectricTestRunner.class)
public class JigsawPuzzleTest {

	@Test
	public void findPairsWrongPairTurnsBackAndTheTimeIsTold() {
		JigsawPuzzle game = Robolectric.setupActivity(JigsawPuzzle.class);
		game.findViewById(R.id.btnstart).performClick();
		int[] faces = game.mFaces;

		// Two different cards turn back after a moment.
		int other = faces[1] != faces[0] ? 1 : 2;
		card(game, 0).performClick();
		card(game, other).performClick();
		assertEquals(faces[other], shadowOf(card(game, other).getDrawable()).getCreatedFromResId());
		// Idling one second runs the delayed turn-back, so both cards show box_normal again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(R.drawable.box_normal, shadowOf(card(game, 0).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.box_normal, shadowOf(card(game, other).getDrawable()).getCreatedFromResId());

		// One second plus four puts the clock at 5 seconds before any pair is matched.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		for (int i = 0; i < faces.length; i++) {
			for (int j = i + 1; j < faces.length; j++) {
				if (faces[i] == faces[j]) {
					// No toast may appear before the last pair is matched.
					assertNull(ShadowToast.getTextOfLatestToast());
					card(game, i).performClick();
					card(game, j).performClick();
				}
			}
		}
		for (int i = 0; i < faces.length; i++) {
			assertEquals(faces[i], shadowOf(card(game, i).getDrawable()).getCreatedFromResId());
		}
		assertEquals("5", ((TextView) game.findViewById(R.id.ellapse)).getText().toString());
		assertTrue(ShadowToast.getTextOfLatestToast().contains("5초"));
		// Three more idle seconds leave the display at 5, so the clock stops once the game is
		// done.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("5", ((TextView) game.findViewById(R.id.ellapse)).getText().toString());
	}

	private static ImageButton card(JigsawPuzzle game, int index) {
		// CARD_IDS[index] is the button whose face is mFaces[index].
		return (ImageButton) game.findViewById(JigsawPuzzle.CARD_IDS[index]);
	}
}
