/*
 * Collects a player name, then hands the screen to a bingo game view. onCreate sets up a
 * title-less translucent window and opens the name dialog. Pressing Enter in its text field closes
 * the dialog and replaces the content with a PlayView built from that name. The Back key opens a
 * chooser that returns to TeamPjActivity, exits, or cancels.
 */
package js.js.TeamPj.yjg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import js.js.TeamPj.R;
import js.js.TeamPj.TeamPjActivity;

public class BingoActivity extends Activity {
    private Dialog m_input_dlg = null;
    /**
     * Built once in onCreate so the Back chooser's "Main Menu" button can launch TeamPjActivity
     * without rebuilding the intent.
     */
    private Intent main;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content view is set, which is why it comes ahead of the dialog and
        // goPlay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        main = new Intent(this, TeamPjActivity.class);

        ShowDialog();
    }
    private void goPlay(String sPlayerName) {
        // Replaces whatever content the activity had; PlayView starts its own drawing thread once
        // its surface exists.
        setContentView(new PlayView(this, sPlayerName));
    }
    public void ShowDialog() {
        m_input_dlg = new Dialog(this);
        m_input_dlg.setContentView(R.layout.bingo_input_dialog);
        m_input_dlg.setTitle("ID를 입력하세요");

        final EditText et = (EditText) m_input_dlg.findViewById(R.id.etName);
        // Enter is caught by this key listener rather than a button, so the dialog layout only
        // needs the etName field.
        et.setOnKeyListener(on_key);

        m_input_dlg.show();
    }

    public View.OnKeyListener on_key = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            boolean bRet = false;
            String sPlayerName = "";

            // Only the press is handled; without this check the release of the same Enter key
            // would fire again after the dialog is gone.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        try {
                            EditText et = (EditText) m_input_dlg.findViewById(R.id.etName);
                            sPlayerName = et.getText().toString();
                            // An empty field falls back to a fixed placeholder name, so PlayView
                            // never receives an empty name from here.
                            if (sPlayerName == null || sPlayerName.length() == 0) {
                                sPlayerName = "Unknown Player";
                            }
                        } catch (Exception e) {
                        }

                        // Dismissed before goPlay so the dialog does not stay over the game view.
                        m_input_dlg.dismiss();

                        goPlay(sPlayerName);
                        // Returning true consumes Enter so the EditText does not also act on it.
                        bRet = true;
                        break;
                }
            }
            return bRet;
        }
    };

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean retcode = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.iconsmall)
                        .setTitle("Select")
                        .setMessage("다음중 선택하세요")
                        .setPositiveButton("Main Menu", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (whichButton == dialog.BUTTON_POSITIVE) {
                                    startActivity(main);
                                    overridePendingTransition(R.anim.fade, R.anim.hold);
                                    finish();
                                }
                            }
                        })
                        .setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setNegativeButton("cancel", null)
                        .show();
                // Back is consumed so its default handling does not run; every other key goes to
                // the superclass below.
                retcode = true;
                break;
            default:
                retcode = super.onKeyDown(keyCode, event);
        }
        return retcode;
    }
}
