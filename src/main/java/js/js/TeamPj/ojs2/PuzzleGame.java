/*
 * Runs a 3 by 3 sliding puzzle on nine image buttons. mBoard is the model, and every change goes
 * through swapWithBlank, which updates both affected buttons so the model and the screen stay in
 * step. The shuffle button mixes the board and starts the chronometer. Clicks call move, and a
 * solved board stops the clock and shows the completion dialog only while mPlaying is true.
 */
package js.js.TeamPj.ojs2;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.Random;

import js.js.TeamPj.GameActivity;
import js.js.TeamPj.R;

/**
 * Picture puzzle 1: a 3x3 sliding puzzle of eight picture tiles and a blank. Cell i is row i / 3,
 * column i % 3; mBoard[i] is the tile in it, and tile 8 is the blank.
 */
public class PuzzleGame extends GameActivity {
	static final int[] BUTTON_IDS = { R.id.image_button1, R.id.image_button2, R.id.image_button3,
			R.id.image_button4, R.id.image_button5, R.id.image_button6, R.id.image_button7,
			R.id.image_button8, R.id.image_button9 };
	static final int[] TILES = { R.drawable.image1, R.drawable.image2, R.drawable.image3,
			R.drawable.image4, R.drawable.image5, R.drawable.image6, R.drawable.image7,
			R.drawable.image8, R.drawable.blank_image };
	static final int BLANK = 8;

	/**
	 * Starts solved, and it always holds 0 to 8 once each, since moves only swap two cells.
	 */
	int[] mBoard = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
	private ImageButton[] mButtons = new ImageButton[BUTTON_IDS.length];
	private Chronometer mChronometer;
	private boolean mPlaying = false;
	private Random mRandom = new Random();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puzzlemain);
		mChronometer = (Chronometer) findViewById(R.id.chronometer);

		for (int i = 0; i < BUTTON_IDS.length; i++) {
			final int cell = i;
			mButtons[i] = (ImageButton) findViewById(BUTTON_IDS[i]);
			mButtons[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					move(cell);
				}
			});
		}

		Button shuffle = (Button) findViewById(R.id.shuffle_button);
		shuffle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				shuffle();
			}
		});
	}

	/**
	 * Mixes the tiles by legal moves only, so the puzzle can always be solved, and restarts the
	 * chronometer.
	 */
	private void shuffle() {
		for (int i = 0; i < 200; i++) {
			// Random cells that are not next to the blank are skipped, so fewer than 200 moves are
			// actually made.
			int cell = mRandom.nextInt(mBoard.length);
			if (nextToBlank(cell)) {
				swapWithBlank(cell);
			}
		}
		mChronometer.setBase(SystemClock.elapsedRealtime());
		mChronometer.start();
		mPlaying = true;
	}

	private void move(int cell) {
		if (!nextToBlank(cell)) {
			return;
		}
		swapWithBlank(cell);
		// Before the first shuffle mPlaying is false, so moving tiles on the solved board shows no
		// dialog.
		if (mPlaying && solved()) {
			mPlaying = false;
			mChronometer.stop();
			ImageView picture = new ImageView(this);
			picture.setImageResource(R.drawable.congratulations);
			new AlertDialog.Builder(this)
					.setTitle(R.string.complete_title)
					.setView(picture)
					.setPositiveButton(R.string.complete_button, null)
					.show();
		}
	}

	private int blankCell() {
		for (int i = 0; i < mBoard.length; i++) {
			if (mBoard[i] == BLANK) {
				return i;
			}
		}
		// Not reached while mBoard keeps exactly one blank.
		return -1;
	}

	private boolean nextToBlank(int cell) {
		int blank = blankCell();
		// Adjacent means a row-plus-column distance of 1: cell 5 (row 1, column 2) touches blank 8
		// (row 2, column 2), but cells 2 and 3, neighbours in the array, are 3 apart, so moves
		// never wrap between rows.
		return Math.abs(cell / 3 - blank / 3) + Math.abs(cell % 3 - blank % 3) == 1;
	}

	private void swapWithBlank(int cell) {
		int blank = blankCell();
		mBoard[blank] = mBoard[cell];
		mBoard[cell] = BLANK;
		mButtons[blank].setImageResource(TILES[mBoard[blank]]);
		// The old blank now shows the moved tile, and the clicked cell shows the blank image.
		mButtons[cell].setImageResource(TILES[BLANK]);
	}

	private boolean solved() {
		for (int i = 0; i < mBoard.length; i++) {
			if (mBoard[i] != i) {
				return false;
			}
		}
		return true;
	}
}
