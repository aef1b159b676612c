/*
 * Plays bingo against the computer on a landscape 800 by 480 dp screen. The first test answers the
 * name dialog, then drives PlayView with touches and reads its private state through the
 * reflective field helper. The other tests build Player boards directly to check line counting,
 * the mapping of pixels to cells, and the computer's choice. A board's cells are stored as
 * m_Items[x][y].
 */
package js.js.TeamPj.yjg;

import static js.js.TeamPj.MenuTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import js.js.TeamPj.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class BingoTest {

    @Test
    public void nameThenPlayAgainstTheComputerUntilFiveLines() throws Exception {
        // An empty name gives the default "Unknown Player".
        assertEquals("Unknown Player", user(start("")).getPlayerName());

        PlayView view = start("Kim");
        Player[] players = (Player[]) field(view, "m_Player");
        assertEquals("Kim", players[0].getPlayerName());
        // The fake surface is never created by Robolectric, so each registered callback gets
        // surfaceCreated by hand.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }

        // The top left cell: checked on both boards, then the computer answers.
        int number = cell(players[0], 0, 0).getNumber();
        // The user's board starts at (50,80) with 60-pixel cells, so (80,110) is the centre of
        // cell (0,0).
        touch(view, 50 + 30, 80 + 30);
        assertTrue(cell(players[0], 0, 0).isChecked());
        assertTrue(checked(players[1], number));
        // Two cells are checked on each board: the user's pick and the computer's answer.
        assertEquals(2, checkedCount(players[0]));
        assertEquals(2, checkedCount(players[1]));

        // Columns 0 to 3 alone are lines; the last cell of row 0 makes the fifth.
        for (int x = 0; x < 5; x++) {
            // setCheck bypasses touches. Checking columns 0 to 3 completely leaves only column 4
            // unchecked.
            for (int y = 0; y < 5; y++) cell(players[0], x, y).setCheck(x < 4);
        }
        // The centre of cell (4,0) is 50 + 240 + 30 = 320 across and 110 down.
        touch(view, 50 + 4 * 60 + 30, 80 + 30);
        long end = System.currentTimeMillis() + 5000;
        while (field(view, "m_Thread") != null && System.currentTimeMillis() < end) Thread.sleep(20);
        assertNull(field(view, "m_Thread"));
        assertTrue(players[0].isSucc());

        // A touch after the win resets the user's board, leaving nothing checked and no success.
        touch(view, 50 + 30, 80 + 30);
        assertEquals(0, checkedCount(players[0]));
        assertFalse(players[0].isSucc());
    }

    @Test
    public void linesCountOverRowsColumnsAndDiagonals() {
        // With origin (0,0) and 10-pixel cells, pixel 5 + 10 * n hits the centre of cell n.
        Player player = new Player(true, new GraphicUtil(null), 0, 0, 10);
        // Each entry is start x, start y, step x, step y: column 0, row 0, the main diagonal, the
        // diagonal from (4,0), and row 4. The mission count rises by one for each line.
        int[][] lines = { { 0, 0, 0, 1 }, { 0, 0, 1, 0 }, { 0, 0, 1, 1 }, { 4, 0, -1, 1 }, { 0, 4, 1, 0 } };
        for (int i = 0; i < lines.length; i++) {
            assertFalse(player.isSucc());
            for (int step = 0; step < 5; step++) {
                player.setCheckByPos(5 + 10 * (lines[i][0] + step * lines[i][2]), 5 + 10 * (lines[i][1] + step * lines[i][3]));
            }
            player.checkGameMisssion();
            assertEquals(i + 1, player.getMissionCnt());
        }
        assertTrue(player.isSucc());
    }

    @Test
    public void checkByPositionOnlyOnFreeCellsOfTheUsersBoard() {
        Player player = new Player(true, new GraphicUtil(null), 50, 80, 60);
        // Pixel 49 lies left of the board, and 350 and 380 lie past its right and bottom edges at
        // 50 + 300 and 80 + 300, so each call returns 0.
        assertEquals(0, player.setCheckByPos(49, 100));
        assertEquals(0, player.setCheckByPos(350, 100));
        assertEquals(0, player.setCheckByPos(100, 380));
        // (169 - 50) / 60 is below 2, so the touch lands in column 1 of row 0.
        int number = player.setCheckByPos(169, 80);
        assertEquals(cell(player, 1, 0).getNumber(), number);
        // A cell that is already checked returns 0.
        assertEquals(0, player.setCheckByPos(169, 80));

        Player computer = new Player(false, new GraphicUtil(null), 380, 80, 60);
        // The point lies inside the computer's board, but a non-user board refuses checks by
        // position.
        assertEquals(0, computer.setCheckByPos(400, 100));
    }

    @Test
    public void computerChecksTheBestFreeCell() {
        Player computer = new Player(false, new GraphicUtil(null), 380, 80, 60);
        int center = cell(computer, 2, 2).getNumber();
        // On an empty board the computer picks the centre cell, and its next pick must be a
        // different number.
        assertEquals(center, computer.doAIPlay());
        assertTrue(cell(computer, 2, 2).isChecked());
        assertNotEquals(center, computer.doAIPlay());
    }

    /** Opens Bingo and answers the name dialog with Enter. */
    private static PlayView start(String name) {
        BingoActivity bingo = Robolectric.setupActivity(BingoActivity.class);
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText etName = (EditText) ask.findViewById(R.id.etName);
        etName.setText(name);
        // Pressing Enter in the name field must close the dialog.
        etName.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(ask.isShowing());
        return (PlayView) ((ViewGroup) bingo.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static Player user(PlayView view) {
        return ((Player[]) field(view, "m_Player"))[0];
    }

    private static void touch(PlayView view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static Item cell(Player player, int x, int y) {
        return ((Item[][]) field(player, "m_Items"))[x][y];
    }

    /**
     * Returns false when no cell holds the number.
     */
    private static boolean checked(Player player, int number) {
        for (Item[] column : (Item[][]) field(player, "m_Items")) {
            for (Item item : column) {
                if (item.getNumber() == number) return item.isChecked();
            }
        }
        return false;
    }

    private static int checkedCount(Player player) {
        int count = 0;
        for (Item[] column : (Item[][]) field(player, "m_Items")) {
            for (Item item : column) {
                if (item.isChecked()) count++;
            }
        }
        return count;
    }
}
