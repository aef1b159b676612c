/*
 * Holds one current scene; setScene gives the new scene this manager before actionIn, so the scene
 * can already switch scenes from there.
 */
package js.js.TeamPj.lgh;

public class SceneManager {

    private IScene _Scene = null;

    /**
     * Makes scene the current one: the scene left is told first, then the new one gets the values.
     */
    public void setScene(IScene scene, ValueList values) {
        IScene prevScene = _Scene;
        if(prevScene != null) prevScene.actionOut(scene);
        _Scene = scene;
        scene.setSceneManager(this);
        scene.actionIn(prevScene, values);
    }

    public IScene getScene() { return _Scene; }
}
