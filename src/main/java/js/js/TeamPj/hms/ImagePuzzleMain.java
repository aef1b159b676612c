/*
 * Shows the puzzle game's title screen, records the display size for later screens, and sends the
 * user onward. onCreate must run before the puzzle screen opens, because MyPuzzle copies the
 * static mHei, mWid and mLen that are set here. The start button opens SelectTab and closes this
 * screen. The back key opens a three-way dialog instead of leaving at once.
 */
package js.js.TeamPj.hms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import js.js.TeamPj.R;
import js.js.TeamPj.TeamPjActivity;

public class ImagePuzzleMain extends Activity {
	Uri returnImage;
	TextView tvTitle;
	LinearLayout main;

	private Intent main2;		//메인메뉴 이동
	
	static int mHei;
	static int mWid;
	/**
	 * Shorter side of the display in pixels, so a square board fits in either orientation.
	 */
	static int mLen;

	View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			
			case R.id.btStart: // 게임선택
				Intent intent = new Intent(ImagePuzzleMain.this, SelectTab.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
				// Finishing here keeps the title screen off the back stack once image selection
				// opens.
				ImagePuzzleMain.this.finish();

				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagemain);

		main2 = new Intent(this, TeamPjActivity.class);	//메인메뉴 이동
		
		main = (LinearLayout) findViewById(R.id.mainLinear);
		tvTitle = (TextView) findViewById(R.id.tvGameTitle);
		tvTitle.setText("Image Piece Puzzle Game"); // 사진 퍼즐 게임

		Button btStart = (Button) findViewById(R.id.btStart); // 게임시작(선택)
		btStart.setOnClickListener(mClickListener);
		
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		mHei = display.getHeight();
		mWid = display.getWidth();
		// For example, a 480x800 portrait screen gives mLen 480, and the same screen in landscape
		// also gives 480.
		mLen = mWid > mHei ? mHei : mWid;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(ImagePuzzleMain.this)
			
			.setIcon(R.drawable.iconsmall)

			.setTitle("Select")
			.setMessage("다음중 선택하세요")

			.setPositiveButton("Main Menu",

			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// BUTTON1 is the older name for the positive button constant, so this branch
					// matches the "Main Menu" choice.
					if (whichButton == DialogInterface.BUTTON1) {
						startActivity(main2);
						overridePendingTransition(R.anim.fade, R.anim.hold);
						ImagePuzzleMain.this.finish();
					}
				}
			})

			.setNeutralButton("Exit",

			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					ImagePuzzleMain.this.finish();
				}
			})
			
			.setNegativeButton("cancel",

					null)

			.show();
			// Returning true consumes the back press so the default handling does not close the
			// activity; the null cancel listener only dismisses the dialog.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
