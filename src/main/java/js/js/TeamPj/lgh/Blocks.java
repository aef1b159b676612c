/*
 * Owns the grid of Block tiles and a reference to the blank one. align rebuilds the grid in solved
 * order with the bottom-right cell blank. The move methods swap a tile with its neighbour in both
 * the array and the tiles' positions. A tap on any tile is passed back to the board's block
 * control to slide.
 */
package js.js.TeamPj.lgh;

import android.graphics.Point;

public class Blocks implements IBlocks {

    private IBoard _Board = null;

    private Block _Blank = null;
    private Block[][] _Blocks = null;

    private int _Width = 0;
    private int _Height = 0;

    public Blocks(IBoard board) {
        _Board = board;
    }

    public void setSize(int width, int height) {
        _Width = width;
        _Height = height;
        align();
    }

    @Override
    public void align() {
        // Clears the group's controls first, so the old tiles are dropped before the new ones
        // register themselves in their constructors.
        _Blocks = new Block[_Width][_Height];
        ((GameControlGroup) _Board).clearControls();
        for(int y = 0; y < _Height; y++) {
            for(int x = 0; x < _Width; x++) {
                _Blocks[x][y] = new Block((GameControlGroup) _Board);
                // Numbers run row by row from 1: on a 4-wide grid, cell (2,1) gets 4*1+2+1 = 7.
                _Blocks[x][y].setNo(_Width * y + x + 1);
                _Blocks[x][y].setSize(_Board.getBlockSize());
                _Blocks[x][y].setPosition(x, y);
                _Blocks[x][y].setIsBlankBlock(false);
                _Blocks[x][y].setOnClick(_OnBlockClick);
            }
        }
        // 공백블럭 지정
        _Blank = _Blocks[_Width - 1][_Height - 1];
        // A zero width or height makes the blank's index -1, which throws.
        _Blank.setIsBlankBlock(true);
    }

    @Override
    public int getWidth() { return _Width; }

    @Override
    public int getHeight() { return _Height; }

    @Override
    public Block getBlock(Point point) {
        return _Blocks[point.x][point.y];
    }

    @Override
    public Direction getBlankDirection(Point point) {
        Direction result = Direction.NoWhere;
        // In the same column, a cell below the blank slides up and any other cell slides down. In
        // the same row, a cell right of the blank slides left and any other slides right.
        if(point.x == _Blank.getPosition().x) {
            if(point.y > _Blank.getPosition().y) result = Direction.Up;
            else result = Direction.Down;
        } else if(point.y == _Blank.getPosition().y) {
            if(point.x > _Blank.getPosition().x) result = Direction.Left;
            else result = Direction.Right;
        }
        return result;
    }

    @Override
    public Point getBlankPosition() {
        return _Blank.getPosition();
    }

    private void swapBlocks(Block src, Block dest) {
        // Array slots swap first, then positions. x and y are saved because setPosition overwrites
        // src's Point, which getPosition returns live.
        _Blocks[src.getPosition().x][src.getPosition().y] = dest;
        _Blocks[dest.getPosition().x][dest.getPosition().y] = src;
        int x = src.getPosition().x;
        int y = src.getPosition().y;
        src.setPosition(dest.getPosition());
        dest.setPosition(x, y);
    }

    @Override
    public void moveBlockLeft(int x, int y) {
        // Swaps with whatever tile is on the left, blank or not; a cell in the edge column is left
        // alone.
        if(x > 0) swapBlocks(_Blocks[x][y], _Blocks[x - 1][y]);
    }

    @Override
    public void moveBlockRight(int x, int y) {
        if(x < _Width - 1) swapBlocks(_Blocks[x][y], _Blocks[x + 1][y]);
    }

    @Override
    public void moveBlockUp(int x, int y) {
        if(y > 0) swapBlocks(_Blocks[x][y], _Blocks[x][y - 1]);
    }

    @Override
    public void moveBlockDown(int x, int y) {
        if(y < _Height - 1) swapBlocks(_Blocks[x][y], _Blocks[x][y + 1]);
    }

    private OnNotifyEventListener _OnBlockClick = new OnNotifyEventListener() {
        @Override
        public void onNotify(Object sender) {
            Block block = (Block) sender;
            _Board.getBlockControl().slide(block.getPosition());
        }
    };


}
