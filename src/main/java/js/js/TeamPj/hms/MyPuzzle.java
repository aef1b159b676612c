/*
 * Runs one round of the sliding puzzle. It reads the image, grid size and time limit from the
 * launching intent, then adds a square myPuzzleView sized to the shorter screen side. A daemon
 * BackThread posts a tick to mHandler every second; the handler runs on the UI thread and lowers
 * the time bar by one, while message 1 refreshes the move counter from mMove. PuzzleMap holds a
 * piece number for each cell, with mPiece*mPiece-1 marking the blank, and canMove, moveNext and
 * checkGameOver read and change it.
 */
package js.js.TeamPj.hms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Vector;

import js.js.TeamPj.R;

public class MyPuzzle extends Activity {

	LinearLayout puzzleLinear;
	ProgressBar pgTime;
	TextView tvMove;

	BackThread mThread;

	Bitmap myImage = null;
	Vector<myPuzzleView.PuzzlePiece> vtPiece;

	int mLen;
	int mHei;
	int mWid;

	boolean initTag;

	int blockSize;
	int[][] PuzzleMap;
	int blank_x;
	int blank_y;
	int mImageID;
	int mPiece;
	int mTime;
	int mMove;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVariable();
		setContentView(R.layout.puzzle);

		myPuzzleView mPuzzle = new myPuzzleView(this, mHandler);
		mPuzzle.setMinimumHeight(mLen);
		mPuzzle.setMinimumWidth(mLen);

		puzzleLinear = (LinearLayout) findViewById(R.id.puzzleLinear);
		puzzleLinear.addView(mPuzzle, 0);

		pgTime = (ProgressBar) findViewById(R.id.pgTimeView);
		tvMove = (TextView) findViewById(R.id.tvMoveView);

		pgTime.setMax(mTime);
		pgTime.setProgress(mTime);
		tvMove.setText(Integer.toString(mMove));

		mThread = new BackThread(mHandler);
		mThread.setDaemon(true);
		mThread.start(); // 1초마다 남은 시간을 줄이는 스레드

	}

	@Override
	protected void onDestroy() {
		mThread.interrupt();
		super.onDestroy();
	}

	void initVariable() {
		Intent intent = getIntent();
		myImage = (Bitmap) intent.getParcelableExtra("bitmapimage");
		// Defaults apply when an extra is absent: the background_a image, a 3x3 grid and a time
		// limit of 0.
		mImageID = intent.getIntExtra("image", R.drawable.background_a);

		mPiece = intent.getIntExtra("piece", 3);
		mTime = intent.getIntExtra("timelimit", 0);
		mHei = ImagePuzzleMain.mHei;
		mWid = ImagePuzzleMain.mWid;
		mLen = ImagePuzzleMain.mLen;
		
		mMove = 0;

		// Integer division, so 480 px over 3 pieces gives 160, while over 7 pieces it gives 68 and
		// leaves 4 px unused.
		blockSize = mLen / mPiece;
		

	}

	class BackThread extends Thread {
		Handler mHandler;

		public BackThread(Handler handler) {
			mHandler = handler;
		}

		public void run() {
			while (true) {
				// Message 객체가 필요하면 메소드 호출
				Message msg = Message.obtain();
				msg.what = 0;
				mHandler.sendMessage(msg);
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
					return; // onDestroy interrupts the thread when the screen closes
				}
			}

		}

	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				pgTime.incrementProgressBy(-1);
				break;
			case 1:
				tvMove.setText(Integer.toString(mMove));
				break;
			}
		}
	};
	/**
	 * Moves piece (x,y) into (sx,sy) only when both cells lie inside the grid and (sx,sy) holds
	 * the blank, swapping the two values; any out-of-range index returns false before the array is
	 * touched.
	 */
	public boolean canMove(int x, int y, int sx, int sy)
	{
		if( (x<0)||(sx<0)||(y<0)||(sy<0)||(mPiece<=x)||(mPiece<=sx)||(mPiece<=y)||(mPiece<=sy) )
		{
			return false;
		}
		if ((((mPiece*mPiece)-1) == PuzzleMap[sx][sy]) )
		{
			PuzzleMap[sx][sy] =  PuzzleMap[x][y];
			PuzzleMap[x][y] = (mPiece*mPiece)-1;
			return true;
		}
		else 
		{
			return false;
		}
	}
	
	public boolean moveNext(int x, int y)
	{
		// Tries the left, right, up and down neighbours in turn and stops at the first that holds
		// the blank, so at most one swap happens per call.
		if( (canMove(x, y, x-1, y) ) || (canMove(x, y, x+1, y)) || (canMove(x, y, x, y-1))  || (canMove(x, y, x, y+1)))
			return true;
		return false;
	}
	
	public boolean checkGameOver()
	{
		int cnt = 0;
		
		for(int i=0;i<mPiece;i++)
		{
			for(int j=0;j<mPiece;j++)
			{
				// Solved means row-major order 0,1,2 and so on; for example, a 3x3 grid must read
				// [[0,1,2],[3,4,5],[6,7,8]], with the blank value 8 in the last cell.
				if( cnt++ != PuzzleMap[i][j])
					return false;
			}
		}
		return true;
	}
}
