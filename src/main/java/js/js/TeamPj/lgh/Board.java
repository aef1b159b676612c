/*
 * Game control that owns the puzzle's Blocks grid and BlockControl, exposes them through IBoard,
 * and draws a green rectangle over its bounds.
 */
package js.js.TeamPj.lgh;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Board extends GameControlGroup implements IBoard {
    /**
     * Both helpers get this board during field initialization and only store the reference at that
     * point.
     */
    private BlockControl _BlockControl = new BlockControl(this);
    private Blocks _Blocks = new Blocks(this);
    private int _BlockSize = 0;

    public Board(GameControlGroup gameControlGroup) {
        super(gameControlGroup);
        gameControlGroup.addControl(this);
    }

    public void align() {
        _Blocks.align();
    }

    public void shuffle() { _BlockControl.shuffle(); }

    @Override
    protected void onDraw(GamePlatformInfo gameInfo) {
        Paint paint = gameInfo.getPaint();
        Canvas canvas = gameInfo.getCanvas();
        paint.setARGB(255, 0, 255, 0);
        canvas.drawRect(getBoundary().getRect(), paint);
    }

    @Override
    public IBlockControl getBlockControl() { return _BlockControl; }

    @Override
    public IBlocks getBlocks() { return _Blocks; }

    @Override
    public int getBlockSize() { return _BlockSize; }
    /**
     * Set this before setBoardSize or align, because those build tiles with the current block
     * size.
     */
    public void setBlockSize(int value) {  _BlockSize = value; }

    public void setBoardSize(int width, int height) { _Blocks.setSize(width, height); }
}
