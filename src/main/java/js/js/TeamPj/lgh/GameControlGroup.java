/*
 * Composite of controls kept in add order, which is both the draw order and the touch priority.
 * Collision checks compare a given control's boundary with each child's, never with the group's
 * own.
 */
package js.js.TeamPj.lgh;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * A control that holds controls. It draws itself under them, and a touch goes to the first of
 * them that takes it before it reaches the group itself.
 */
public class GameControlGroup extends GameControl {

    private ArrayList<GameControl> _Controls = new ArrayList<>();

    public GameControlGroup(GameControlGroup gameControlGroup) {
        super(gameControlGroup);
    }

    public void addControl(GameControl gameControl) { _Controls.add(gameControl); }

    public void clearControls() { _Controls.clear(); }

    @Override
    public void draw(GamePlatformInfo gameInfo) {
        super.draw(gameInfo);
        for(GameControl control : _Controls) control.draw(gameInfo);
    }

    @Override
    public boolean touch(GamePlatformInfo gameInfo, MotionEvent event) {
        // Stops at the first child that returns true, so later children never see that event.
        for(GameControl control : _Controls) {
            if(control.touch(gameInfo, event)) return true;
        }
        return super.touch(gameInfo, event);
    }

    @Override
    public GameControl checkCollision(GameControl gameControl) {
        for(GameControl control : _Controls) {
            if(control != gameControl && control.getBoundary().CheckCollision(gameControl.getBoundary())) return control;
        }
        return null;
    }

    @Override
    public void checkCollision(GameControl gameControl, OnNotifyEventListener onCollision) {
        for(GameControl control : _Controls) {
            if(control != gameControl && control.getBoundary().CheckCollision(gameControl.getBoundary())) onCollision.onNotify(control);
        }
    }
}
