/*
 * Scene that rebuilds the number board each time it is entered and clears its controls when it is
 * left.
 */
package js.js.TeamPj.lgh;

/**
 * The number puzzle's scene: a board of numbered blocks, built from the values handed in and
 * shuffled.
 */
public class NumberScene extends GameControlGroup implements IScene {

    private SceneManager _SceneManager = null;
    Board _Board = null;

    public NumberScene() { super(null); }

    @Override
    public void setSceneManager(SceneManager value) { _SceneManager = value; }

    @Override
    public void actionIn(IScene prevScene, ValueList values) {
        int blockSize = values.getInt("BlockSize");
        int width = values.getInt("Width");
        int height = values.getInt("Height");
        // Clearing first keeps a re-entered scene from holding controls left over from an earlier
        // visit.
        clearControls();
        _Board = new Board(this);
        _Board.setBlockSize(blockSize);
        _Board.setBoardSize(width, height);
        // The board covers width by height blocks from the origin, for example 4 * 270 = 1080
        // pixels a side.
        _Board.getBoundary().setBoundary(0, 0, width * blockSize, height * blockSize);
        _Board.shuffle();
    }

    @Override
    public void actionOut(IScene nextScene) {
        clearControls();
    }
}
