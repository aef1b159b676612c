/*
 * Matching game on twenty image buttons. The start button calls deal, which gives each button a
 * shuffled face, and each click goes to turn, which keeps its state in mFirst, mSecond, mOpen and
 * mFound. Two Runnables share one Handler: mTick redraws the elapsed seconds every second, and
 * mTurnBack hides a mismatched pair after 700 ms. deal and onDestroy clear the handler, so neither
 * Runnable outlives a round or the screen.
 */
package js.js.TeamPj.ojs;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;

import js.js.TeamPj.GameActivity;
import js.js.TeamPj.R;

/**
 * Pairs game: 20 cards lie face down, 10 pairs of pictures. Two cards are turned at a time; a pair
 * stays face up, two different cards turn back.
 */
public class JigsawPuzzle extends GameActivity {
	static final int[] CARD_IDS = { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5,
			R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12,
			R.id.btn13, R.id.btn14, R.id.btn15, R.id.btn16, R.id.btn17, R.id.btn18, R.id.btn19,
			R.id.btn20 };
	/**
	 * Ten faces, each dealt twice, must exactly fill the twenty buttons.
	 */
	static final int[] FACES = { R.drawable.box_click_1, R.drawable.box_click_2,
			R.drawable.box_click_3, R.drawable.box_click_4, R.drawable.box_click_5,
			R.drawable.box_click_6, R.drawable.box_click_7, R.drawable.box_click_8,
			R.drawable.box_click_9, R.drawable.box_click_10 };

	private ImageButton[] mCards = new ImageButton[CARD_IDS.length];
	int[] mFaces = new int[CARD_IDS.length];
	private boolean[] mOpen = new boolean[CARD_IDS.length];
	private int mFirst = -1;	// the turned card still waiting for its pair
	private int mSecond = -1;	// the second card of a wrong pair, until both turn back
	/**
	 * Cards in found pairs; the round ends when this reaches 20.
	 */
	private int mFound;
	/**
	 * False before the first deal and after a win, so clicks at those times do nothing.
	 */
	private boolean mPlaying = false;
	private long mStart;
	private TextView tvEllapse;
	private Handler mHandler = new Handler();

	private Runnable mTick = new Runnable() {
		public void run() {
			tvEllapse.setText(Long.toString(seconds()));
			mHandler.postDelayed(this, 1000);
		}
	};

	private Runnable mTurnBack = new Runnable() {
		public void run() {
			close(mFirst);
			close(mSecond);
			mFirst = -1;
			mSecond = -1;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jigsawpuzzle);
		tvEllapse = (TextView) findViewById(R.id.ellapse);

		for (int i = 0; i < CARD_IDS.length; i++) {
			final int card = i;
			mCards[i] = (ImageButton) findViewById(CARD_IDS[i]);
			mCards[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					turn(card);
				}
			});
		}

		Button btnStart = (Button) findViewById(R.id.btnstart);
		btnStart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				deal();
			}
		});
	}

	/**
	 * Lays the 10 pairs face down in random places and starts the count.
	 */
	private void deal() {
		ArrayList<Integer> faces = new ArrayList<Integer>();
		for (int face : FACES) {
			faces.add(face);
			faces.add(face);
		}
		// Shuffling the doubled list keeps exactly two of each face.
		Collections.shuffle(faces);
		for (int i = 0; i < mCards.length; i++) {
			mFaces[i] = faces.get(i);
			close(i);
		}
		mFirst = -1;
		mSecond = -1;
		mFound = 0;
		// Drops a pending tick and turn-back from an earlier round, so restarting mid-game neither
		// runs two clocks nor hides cards of the new deal.
		mHandler.removeCallbacksAndMessages(null);
		mStart = SystemClock.elapsedRealtime();
		mPlaying = true;
		// Shows 0 at once; mTick then reposts itself every second.
		mTick.run();
	}

	private void turn(int card) {
		// Ignores clicks before a deal, on face-up cards (so a card cannot pair with itself) and
		// while a wrong pair waits to turn back.
		if (!mPlaying || mOpen[card] || mSecond >= 0) {
			return;
		}
		mOpen[card] = true;
		mCards[card].setImageResource(mFaces[card]);
		if (mFirst < 0) {
			mFirst = card;
		} else if (mFaces[mFirst] == mFaces[card]) {
			// Matched cards stay open, so later clicks on them are ignored.
			mFirst = -1;
			mFound += 2;
			if (mFound == mCards.length) {
				mPlaying = false;
				// Stops the clock so the shown time stays at the final count.
				mHandler.removeCallbacks(mTick);
				tvEllapse.setText(Long.toString(seconds()));
				Toast.makeText(this, "모두 맞췄습니다! " + seconds() + "초 걸렸습니다.", Toast.LENGTH_LONG).show();
			}
		} else {
			// While mSecond is set, further clicks are blocked until mTurnBack clears both
			// indexes.
			mSecond = card;
			mHandler.postDelayed(mTurnBack, 700);
		}
	}

	private void close(int card) {
		mOpen[card] = false;
		mCards[card].setImageResource(R.drawable.box_normal);
	}

	private long seconds() {
		// Whole seconds since the deal, rounded down: 2999 ms gives 2.
		return (SystemClock.elapsedRealtime() - mStart) / 1000;
	}

	@Override
	protected void onDestroy() {
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
