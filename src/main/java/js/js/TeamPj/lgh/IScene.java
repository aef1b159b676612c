/*
 * Scene switched by a SceneManager; actionIn receives the previous scene and values.
 */
package js.js.TeamPj.lgh;

public interface IScene {

    void setSceneManager(SceneManager value);

    void actionIn(IScene prevScene, ValueList values);

    void actionOut(IScene nextScene);
}
