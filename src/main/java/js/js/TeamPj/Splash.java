/*
 * Shows the splash screen, then pops a notice dialog. Pressing the dialog's confirm button
 * dismisses it and plays the animation loaded from R.anim.alpha on the image view. Touching
 * anywhere on the root layout shows a welcome toast, opens TeamPjActivity with the fade/hold
 * transition and finishes this screen, so the splash comes before the game menu.
 */
package js.js.TeamPj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Splash extends Activity {

	private ImageView iv1;
	private LinearLayout ll;
    private Animation an1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		setTitle("MiniGameLand");
		// 애니메이션
		an1 = AnimationUtils.loadAnimation(this, R.anim.alpha);
		iv1 = (ImageView) findViewById(R.id.iv1);

		// The first setMessage is replaced by the later HTML message, so only the second one is
		// shown.
		AlertDialog.Builder builder = new AlertDialog.Builder(Splash.this);
			builder.setMessage("")
			.setTitle(Html.fromHtml("<font color=#00FFFF>미니게임랜드 공지사항</font>"))
			.setIcon(R.drawable.iconsmall)
			.setMessage(Html.fromHtml("<font color=#FFD400>※ 2011.11.8자 업데이트</font><br><br>"
					+"　-어플리케이션 릴리즈!"))
			.setNegativeButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// The image animation waits until the notice is confirmed; iv1 and an1 are
					// both assigned earlier in onCreate.
					iv1.startAnimation(an1);
					dialog.dismiss();
				}
			});
		AlertDialog alert = builder.create();
		alert.show();

		// 화면아무데나터치시액티비티전환
		ll = (LinearLayout) findViewById(R.id.ll);
		ll.setOnTouchListener(new LinearLayout.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				Toast.makeText(Splash.this, "미니게임랜드에 오신것을 환영합니다!",
						Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(Splash.this, TeamPjActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
				// Finishing here means back from the menu does not return to the splash.
				finish();
				return false;
			}
		});
		
		
	}
}
