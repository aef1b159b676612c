/*
 * Exercises the sliding number board on four levels: touches sent to the running activity, Board's
 * IBlockControl.slide, the single-step IBlocks moves, and shuffle. newBoard builds an ordered 4 by
 * 4 board without an activity. numbers renders a whole board as one string, so a full state can be
 * compared in one assertion. assertNumbersOnceAndOneBlank checks the invariant every layout must
 * keep.
 */
package js.js.TeamPj.lgh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class NumberGameTest {

    @Test
    public void tapInLineWithBlankSlidesBlocksAndOutOfLineMovesNothing() {
        NumberGame game = Robolectric.setupActivity(NumberGame.class);
        IBlocks blocks = game._Scene._Board.getBlocks();
        assertEquals(4, blocks.getWidth());
        assertEquals(4, blocks.getHeight());
        assertNumbersOnceAndOneBlank(blocks);

        // Touches go to the content view's first child, and tap turns a cell into the pixel centre
        // of that cell.
        View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        int size = game._Scene._Board.getBlockSize();
        Point blank = new Point(blocks.getBlankPosition());
        // A block out of line with the blank: moves nothing.
        Point off = new Point((blank.x + 1) % 4, (blank.y + 1) % 4);
        String before = numbers(blocks);
        tap(view, off, size);
        assertEquals(before, numbers(blocks));

        // The block at the far end of the blank's row: it and those between slide.
        Point far = new Point(blank.x < 2 ? 3 : 0, blank.y);
        int farNo = blocks.getBlock(far).getNo();
        tap(view, far, size);
        assertEquals(far, blocks.getBlankPosition());
        // The tapped number ends one step toward the old blank; for a blank at (1,0) and a tap at
        // (3,0), step is -1 and the number lands at (2,0).
        int step = far.x > blank.x ? -1 : 1;
        assertEquals(farNo, blocks.getBlock(new Point(far.x + step, far.y)).getNo());
    }

    @Test
    public void slideMovesEveryBlockBetweenInEachDirection() {
        // A new board is ordered 1 to 15 with the blank at (3,3), as the first expected string
        // shows.
        Board board = newBoard();
        IBlocks blocks = board.getBlocks();
        IBlockControl control = board.getBlockControl();

        control.slide(new Point(0, 3));     // right: 13 14 15 _ becomes _ 13 14 15
        assertEquals("1 2 3 4|5 6 7 8|9 10 11 12|_ 13 14 15", numbers(blocks));
        control.slide(new Point(0, 0));     // down
        assertEquals("_ 2 3 4|1 6 7 8|5 10 11 12|9 13 14 15", numbers(blocks));
        control.slide(new Point(3, 0));     // left
        assertEquals("2 3 4 _|1 6 7 8|5 10 11 12|9 13 14 15", numbers(blocks));
        control.slide(new Point(3, 2));     // up
        assertEquals("2 3 4 8|1 6 7 12|5 10 11 _|9 13 14 15", numbers(blocks));
        // Tapping the blank itself and tapping a cell out of line must both leave the board
        // unchanged.
        control.slide(new Point(3, 2));     // the blank itself: nothing
        control.slide(new Point(0, 0));     // out of line: nothing
        assertEquals("2 3 4 8|1 6 7 12|5 10 11 _|9 13 14 15", numbers(blocks));
    }

    @Test
    public void movesPastTheEdgeDoNothing() {
        IBlocks blocks = newBoard().getBlocks();
        String ordered = numbers(blocks);
        // Each call targets a block on the edge it would move past, so all four must be ignored.
        blocks.moveBlockLeft(0, 1);
        blocks.moveBlockRight(3, 1);
        blocks.moveBlockUp(1, 0);
        blocks.moveBlockDown(1, 3);
        assertEquals(ordered, numbers(blocks));
    }

    @Test
    public void shuffleLeavesEachNumberOnceAndOneBlank() {
        Board board = newBoard();
        // Shuffling must keep every number once and leave exactly one blank.
        board.shuffle();
        assertNumbersOnceAndOneBlank(board.getBlocks());
    }

    private static Board newBoard() {
        // The control group gets no activity, so the board can be driven without any view.
        Board board = new Board(new GameControlGroup(null));
        board.setBlockSize(10);
        board.setBoardSize(4, 4);
        return board;
    }

    /**
     * Besides counting, each block must report the position it is stored at. The fifteen numbers
     * must be distinct, and none of them may be 16.
     */
    private static void assertNumbersOnceAndOneBlank(IBlocks blocks) {
        HashSet<Integer> numbers = new HashSet<>();
        int blanks = 0;
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                Block block = blocks.getBlock(new Point(x, y));
                assertEquals(new Point(x, y), block.getPosition());
                if (block.isBlankBlock()) blanks++;
                else assertTrue(numbers.add(block.getNo()));
            }
        }
        assertEquals(1, blanks);
        assertEquals(15, numbers.size());
        assertFalse(numbers.contains(16));
    }

    /** The board row by row, "_" for the blank. */
    private static String numbers(IBlocks blocks) {
        StringBuilder text = new StringBuilder();
        for (int y = 0; y < blocks.getHeight(); y++) {
            for (int x = 0; x < blocks.getWidth(); x++) {
                Block block = blocks.getBlock(new Point(x, y));
                text.append(block.isBlankBlock() ? "_" : Integer.toString(block.getNo()));
                // A space separates cells within a row, "|" separates rows, and nothing follows
                // the last cell, so the ordered board reads "1 2 3 4|5 6 7 8|9 10 11 12|13 14 15
                // _".
                text.append(x < blocks.getWidth() - 1 ? " " : y < blocks.getHeight() - 1 ? "|" : "");
            }
        }
        return text.toString();
    }

    private static void tap(View view, Point cell, int size) {
        long now = SystemClock.uptimeMillis();
        // With size 10, cell (2,1) is touched at pixel (25,15).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                cell.x * size + size / 2, cell.y * size + size / 2, 0));
    }
}
