/*
 * A single puzzle tile that keeps its number, pixel size and grid cell, derives its on-screen
 * boundary from the cell, and reports presses to a click listener. Blank tiles skip drawing and
 * ignore touches.
 */
package js.js.TeamPj.lgh;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;

public class Block extends GameControl {
    private int _No = 0;
    private int _Size = 0;
    private Point _Position = new Point(0, 0);
    private boolean _IsBlankBlock = false;

    public Block(GameControlGroup gameControlGroup) {
        super(gameControlGroup);
        // Registers itself with its group, so creating a Block also adds it to that group's
        // controls.
        gameControlGroup.addControl(this);
    }

    @Override
    protected void onDraw(GamePlatformInfo gameInfo) {
        if(isBlankBlock() == false) {
            Paint paint = gameInfo.getPaint();
            Canvas canvas = gameInfo.getCanvas();
            paint.setARGB(255, 255, 255, 255);
            canvas.drawRect(getBoundary().getRect(), paint);
            paint.setARGB(255, 0, 0, 0);
            getBoundary().drawTextCenter(canvas, paint, Integer.toString(_No));
        }
    }

    @Override
    protected boolean onTouchEvent(GamePlatformInfo gameInfo, MotionEvent event) {
        boolean result = false;
        if(isBlankBlock() == false) {
            int actionX = (int) event.getX();
            int actionY = (int) event.getY();
            // Only a press that starts inside this tile counts, and the result is true for such a
            // press even when no listener is set.
            if(event.getAction() == MotionEvent.ACTION_DOWN && getBoundary().isMyArea(actionX, actionY)) {
                if(_OnClick != null) _OnClick.onNotify(this);
                result = true;
            }
        }
        return result;
    }

    private OnNotifyEventListener _OnClick = null;
    public OnNotifyEventListener getOnClick() { return _OnClick; }
    public void setOnClick(OnNotifyEventListener vlaue) { _OnClick = vlaue; }

    public void setNo(int value) {
        _No = value;
    }

    public int getNo() { return _No; }

    private void changeBoundary() {
        // Cell (2,1) with size 100 gives bounds 201, 101, 299, 199: the one-pixel inset on each
        // side leaves a gap between neighbouring tiles.
        getBoundary().setBoundary(_Position.x * _Size + 1, _Position.y * _Size + 1, (_Position.x + 1) * _Size - 1, (_Position.y + 1) * _Size - 1);
    }

    public void setSize(int value) {
        _Size = value;
        changeBoundary();
    }
    public int getSize() { return _Size; }

    public void setPosition(Point value) {
        // Copies the coordinates into this tile's own Point rather than keeping the caller's
        // object.
        _Position.set(value.x, value.y);
        changeBoundary();
    }
    public void setPosition(int x, int y) {
        _Position.set(x, y);
        changeBoundary();
    }
    /**
     * Returns the live Point, so a later setPosition changes what callers already hold.
     */
    public Point getPosition() { return _Position; }

    public void setIsBlankBlock(boolean value) { _IsBlankBlock = value; }
    public boolean isBlankBlock() { return _IsBlankBlock; }

}
