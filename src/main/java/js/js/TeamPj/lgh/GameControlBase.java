/*
 * Base control: draw and touch forward to the onDraw and onTouchEvent hooks, which subclasses
 * override; by default nothing is drawn and touches are declined with false.
 */
package js.js.TeamPj.lgh;

import android.view.MotionEvent;

public class GameControlBase {

    protected GameControlGroup _GameControlGroup = null;
    /**
     * Each control owns its own boundary, empty until set.
     */
    private Boundary _Boundary = new Boundary();

    public GameControlBase(GameControlGroup gameControlGroup) {
        _GameControlGroup = gameControlGroup;
    }

    public Boundary getBoundary() { return _Boundary; }

    public void draw(GamePlatformInfo gameInfo) {
        onDraw(gameInfo);
    }

    public boolean touch(GamePlatformInfo gameInfo, MotionEvent event) {
        return onTouchEvent(gameInfo, event);
    }

    protected void onDraw(GamePlatformInfo gameInfo) {
    }

    protected boolean onTouchEvent(GamePlatformInfo gameInfo, MotionEvent event) {
        return false;
    }
}
