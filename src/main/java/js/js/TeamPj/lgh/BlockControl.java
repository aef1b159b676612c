/*
 * Moves tiles on the board's grid. slide shifts every tile between a tapped cell and the blank one
 * cell toward the blank, and shuffle repeats such slides from random cells. All changes go through
 * the board's IBlocks.
 */
package js.js.TeamPj.lgh;

import android.graphics.Point;

import java.util.Random;

public class BlockControl implements IBlockControl {

    protected IBoard _Board = null;
    private Random _Random = new Random();

    public BlockControl(IBoard board) {
        _Board = board;
    }

    @Override
    public void shuffle() {
        Point point = new Point();
        // Makes 1000 random picks; picks that land on the blank are skipped, so fewer slides
        // happen. Only legal slides are made, so the shuffled grid stays solvable.
        for(int i = 0; i < 1000; i++) {
            point.set(_Random.nextInt(_Board.getBlocks().getWidth()), _Random.nextInt(_Board.getBlocks().getHeight()));
            if(_Board.getBlocks().getBlock(point).isBlankBlock() == false) {
                slide(point);
            }
        }
    }

    @Override
    public void slide(Point point) {
        // A cell sharing neither row nor column with the blank gets NoWhere and nothing moves. The
        // blank's own cell gets Down with length zero, so nothing moves then either.
        switch(_Board.getBlocks().getBlankDirection(point)) {
            case Left: moveBlockLeft(point); break;
            case Right: moveBlockRight(point); break;
            case Up: moveBlockUp(point); break;
            case Down: moveBlockDown(point); break;
            default: break;
        }
    }

    private void moveBlockLeft(Point point) {
        Point blankPosition = _Board.getBlocks().getBlankPosition();
        int x = blankPosition.x;
        int y = blankPosition.y;
        // Example: blank at x=1 and tapped x=4 give length 3; the tiles at x=2, 3 and 4 each step
        // left in turn, which carries the blank to x=4.
        int length = point.x - x;
        for(int i = 1; i <= length; i++)
            _Board.getBlocks().moveBlockLeft(x + i, y);
    }

    private void moveBlockRight(Point point) {
        Point blankPosition = _Board.getBlocks().getBlankPosition();
        int x = blankPosition.x;
        int y = blankPosition.y;
        // Mirror of the left case: the tile nearest the blank moves first, so the blank walks
        // toward the tapped cell.
        int length = x - point.x;
        for(int i = 1; i <= length; i++)
            _Board.getBlocks().moveBlockRight(x - i, y);
    }

    private void moveBlockUp(Point point) {
        Point blankPosition = _Board.getBlocks().getBlankPosition();
        int x = blankPosition.x;
        int y = blankPosition.y;
        int length = point.y - y;
        for(int i = 1; i <= length; i++)
            _Board.getBlocks().moveBlockUp(x, y + i);
    }
    private void moveBlockDown(Point point) {
        Point blankPosition = _Board.getBlocks().getBlankPosition();
        int x = blankPosition.x;
        int y = blankPosition.y;
        int length = y - point.y;
        for(int i = 1; i <= length; i++)
            _Board.getBlocks().moveBlockDown(x, y - i);
    }
}
