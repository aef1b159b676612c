/*
 * Acts as the game menu. Five image buttons each open one game activity from a separate package,
 * apply the fade/hold transition and finish the menu. The sixth button opens a help dialog that
 * describes the games. The back key is intercepted to ask for confirmation, and the activity
 * finishes only when the user chooses Yes.
 */
package js.js.TeamPj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

public class TeamPjActivity extends Activity {
	/**
	 * btn1 to btn5 start games and btn6 shows help. Each is looked up in onCreate after
	 * setContentView, because findViewById needs the inflated main layout.
	 */
	private ImageButton btn1, btn2, btn3, btn4, btn5,btn6;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		btn1 = (ImageButton) findViewById(R.id.btn1);
		btn2 = (ImageButton) findViewById(R.id.btn2);
		btn3 = (ImageButton) findViewById(R.id.btn3);
		btn4 = (ImageButton) findViewById(R.id.btn4);
		btn5 = (ImageButton) findViewById(R.id.btn5);
		btn6 = (ImageButton) findViewById(R.id.btn6);

		// Every game button follows the same pattern: start the game, request the fade/hold
		// animation for that start, then finish so back from the game does not land on this menu.
		btn1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(TeamPjActivity.this,
						js.js.TeamPj.ojs2.PuzzleGame.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
				finish();
			}
		});

		btn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TeamPjActivity.this,
						js.js.TeamPj.hms.ImagePuzzleMain.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
				finish();
			}
		});

		btn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TeamPjActivity.this,
						js.js.TeamPj.lgh.NumberGame.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
				finish();
			}
		});

		btn4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TeamPjActivity.this,
						js.js.TeamPj.ojs.JigsawPuzzle.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
				finish();
			}
		});

		btn5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TeamPjActivity.this,
						js.js.TeamPj.yjg.BingoActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fade, R.anim.hold);
				finish();
			}
		});

		btn6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Help();
				overridePendingTransition(R.anim.fade, R.anim.hold);
			}
		});
		
	}

	/**
	 * Builds and shows the help dialog. The empty first message is overwritten by the HTML
	 * message, and the title and body colours come from the font tags that Html.fromHtml renders.
	 */
	private void Help() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("")
				.setTitle(Html.fromHtml("<font color=#00FFFF>미니게임랜드 도움말</font><br>"))
				.setIcon(R.drawable.iconsmall)
				.setMessage(
						Html.fromHtml("<font color=#FFD700>★ 그림퍼즐1</font> = 그림 중간의 선을 처음부터 끝까지 이어서 맞추는 게임입니다."+
								"<br><br><font color=#FFD700>★ 그림퍼즐2</font> = 완벽한 이미지형태를 갖추기 위해 이동해가며 맞추는 게임입니다."+
								"<br><br><font color=#FFD700>★ 숫자퍼즐</font> = 숫자 1~15까지 일렬로 맞추는 게임입니다."+
								"<br><br><font color=#FFD700>★ 같은그림맞추기</font> = 2개의 같은 그림을 뒤집어 가면서 맞추는 게임입니다."+
								"<br><br><font color=#FFD700>★ BINGO게임</font> = 컴퓨터를 상대로 5줄의 빙고를 먼저 완성시키면 승리하는 게임입니다."+
								"<br><br><font color=#FF4500>p.s</font> 부족하지만 열심히 만들었습니다. 더욱 간편하고 유용하도록 업데이트 지속적으로 하겠습니다. <font color=#FFFF00>감사합니다^^</font><br>"))

				.setNegativeButton("확인",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Confirm only closes the dialog; the menu stays open.
								dialog.dismiss(); // 닫기
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Returning true for the back key consumes it, so the default back handling that would close
	 * the activity does not run and the dialog decides instead. Any other key goes to the
	 * superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) // 시스템의 뒤로가기 키
		{
			// A null listener on No only closes the dialog and leaves the menu running; Yes
			// finishes the activity.
			new AlertDialog.Builder(TeamPjActivity.this)
					.setIcon(R.drawable.iconsmall).setTitle("Quit")
					.setMessage("종료하시겠습니까?")
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									overridePendingTransition(R.anim.fade, R.anim.hold);
									finish();
								}
							}).setNegativeButton("No", null).show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
