/*
 * Basic game control whose collision checks go to its group's checkCollision; with no group, the
 * first returns null and the second does nothing.
 */
package js.js.TeamPj.lgh;

public class GameControl extends GameControlBase {
    public GameControl(GameControlGroup gameControlGroup) { super(gameControlGroup); }

    public GameControl checkCollision(GameControl gameControl) {
        GameControl control = null;
        if(_GameControlGroup != null) {
            control = _GameControlGroup.checkCollision(gameControl);
        }
        return control;
    }

    public void checkCollision(GameControl gameControl, OnNotifyEventListener onCollision) {
        if(_GameControlGroup != null) {
            _GameControlGroup.checkCollision(gameControl, onCollision);
        }
    }
}
