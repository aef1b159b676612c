/*
 * Base for the game screens: only the Back key is taken over, every other key falls through to the
 * default handling, and what Back does is left to a dialog.
 */
package js.js.TeamPj;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

/**
 * A game screen whose Back key offers Main Menu (opens TeamPjActivity), Exit (closes the game) or
 * cancel (only closes the dialog).
 */
public class GameActivity extends Activity {

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.iconsmall)
				.setTitle("Select")
				.setMessage("다음중 선택하세요")
				.setPositiveButton("Main Menu", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						startActivity(new Intent(GameActivity.this, TeamPjActivity.class));
						overridePendingTransition(R.anim.fade, R.anim.hold);
						// Finishing right after the start takes this game off the back stack, so
						// Back on the menu does not return here.
						finish();
					}
				})
				.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton("cancel", null)
				.show();
		// Returning true marks Back as handled, so the activity stays open until a dialog button
		// acts.
		return true;
	}
}
