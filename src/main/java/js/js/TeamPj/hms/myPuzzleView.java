/*
 * Cuts the chosen picture into square tiles, scrambles them and lets the player slide them by
 * touch. The constructor must run cutImage before shuffle, because shuffle starts from the blank
 * position that cutImage sets. The board state (PuzzleMap, vtPiece, blank_x, blank_y, mMove) lives
 * on MyPuzzle and is shared with it. MyPuzzle.moveNext rules on each move, while this view records
 * the new blank and redraws.
 */
package js.js.TeamPj.hms;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.Random;
import java.util.Vector;

/**
 * MyPuzzle's board. PuzzleMap[x][y] holds the piece shown in column x, row y; piece k was cut
 * from column k / mPiece, row k % mPiece of the picture, and the last piece is the blank.
 */
public class myPuzzleView extends View {
	MyPuzzle mPuzzle;
	Handler mHandler;

	static class PuzzlePiece {
		Bitmap mImage;

		PuzzlePiece(Bitmap image) {
			mImage = image;
		}
	}

	public myPuzzleView(MyPuzzle puzzle, Handler handler) {
		super(puzzle);
		mPuzzle = puzzle;
		mHandler = handler;
		cutImage();
		shuffle();
	}

	private void cutImage() {
		Bitmap source = mPuzzle.myImage;
		// myImage takes precedence; the resource mImageID is decoded only when it is null.
		if (source == null) {
			source = BitmapFactory.decodeResource(getResources(), mPuzzle.mImageID);
		}
		Bitmap image = Bitmap.createScaledBitmap(source, mPuzzle.mLen, mPuzzle.mLen, true);
		int piece = mPuzzle.mPiece;
		int size = mPuzzle.blockSize;

		mPuzzle.vtPiece = new Vector<PuzzlePiece>();
		mPuzzle.PuzzleMap = new int[piece][piece];
		for (int x = 0; x < piece; x++) {
			for (int y = 0; y < piece; y++) {
				// The map starts solved: with mPiece 3, cell (2, 1) holds piece 7, whose bitmap is
				// cut at (2 * size, 1 * size).
				mPuzzle.PuzzleMap[x][y] = x * piece + y;
				mPuzzle.vtPiece.add(new PuzzlePiece(Bitmap.createBitmap(image, x * size, y * size, size, size)));
			}
		}
		// Piece mPiece * mPiece - 1 sits in the bottom-right cell of the solved map, so that cell
		// starts as the blank.
		mPuzzle.blank_x = piece - 1;
		mPuzzle.blank_y = piece - 1;
	}

	/**
	 * Only legal moves are made, so the shuffled board can always be solved.
	 */
	private void shuffle() {
		Random random = new Random();
		// Tries 100 random blank steps per cell, for example 900 on a 3 by 3 board; only accepted
		// steps move the blank.
		for (int i = 0; i < 100 * mPuzzle.mPiece * mPuzzle.mPiece; i++) {
			int x = mPuzzle.blank_x;
			int y = mPuzzle.blank_y;
			switch (random.nextInt(4)) {
			case 0: x--; break;
			case 1: x++; break;
			case 2: y--; break;
			default: y++; break;
			}
			move(x, y);
		}
	}

	/**
	 * Moves the tile at (x, y) into the blank if it is next to it.
	 */
	private boolean move(int x, int y) {
		if (!mPuzzle.moveNext(x, y)) {
			return false;
		}
		mPuzzle.blank_x = x;
		mPuzzle.blank_y = y;
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int size = mPuzzle.blockSize;
		// Index of the blank piece; its cell is left undrawn.
		int blank = mPuzzle.mPiece * mPuzzle.mPiece - 1;
		for (int x = 0; x < mPuzzle.mPiece; x++) {
			for (int y = 0; y < mPuzzle.mPiece; y++) {
				int piece = mPuzzle.PuzzleMap[x][y];
				if (piece != blank) {
					canvas.drawBitmap(mPuzzle.vtPiece.get(piece).mImage, x * size, y * size, null);
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& move((int) event.getX() / mPuzzle.blockSize, (int) event.getY() / mPuzzle.blockSize)) {
			mPuzzle.mMove++;
			mHandler.sendEmptyMessage(1);
			invalidate();
			if (mPuzzle.checkGameOver()) {
				Toast.makeText(getContext(), "퍼즐을 완성했습니다!", Toast.LENGTH_LONG).show();
			}
		}
		// Always true, so the view keeps receiving the gesture even when a touch moves nothing.
		return true;
	}
}
