/*
 * Hosts the image selection screen, SelectStage, as the only tab of a TabActivity with a gold HTML
 * label. The back key is caught with the same three-way dialog as the title screen: Main Menu
 * opens TeamPjActivity and finishes this screen, Exit only finishes it, and cancel just dismisses
 * the dialog.
 */
package js.js.TeamPj.hms;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.TabHost;

import js.js.TeamPj.R;
import js.js.TeamPj.TeamPjActivity;

public class SelectTab extends TabActivity {
	TabHost mTab;
	
	private Intent main;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		main = new Intent(this, TeamPjActivity.class);
		
		mTab = getTabHost();
		mTab.addTab(mTab.newTabSpec("stage1").setIndicator(Html.fromHtml("<font color=#FFD700>원하시는 이미지를 선택하세요</font>"))
				.setContent(new Intent(this,SelectStage.class)));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(SelectTab.this)
			
			.setIcon(android.R.drawable.ic_dialog_alert)

			.setTitle("Select")
			.setMessage("다음중 선택하세요")

			.setPositiveButton("Main Menu",

			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					if (whichButton == DialogInterface.BUTTON1) {
						startActivity(main);
						overridePendingTransition(R.anim.fade, R.anim.hold);
						SelectTab.this.finish();
					}
				}
			})

			.setNeutralButton("Exit",

			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					SelectTab.this.finish();
				}
			})

			.setNegativeButton("cancel",

					null)

			.show();
			// Returning true stops the default back handling from closing the screen while the
			// dialog is showing.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
