/*
 * Starts the number puzzle. onCreate hands the board settings to the scene through SceneManager,
 * so the board exists before GameView first draws. GameView then forwards every frame and touch to
 * that one scene.
 */
package js.js.TeamPj.lgh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import js.js.TeamPj.GameActivity;

/**
 * Number puzzle: a 4 by 4 board of blocks 1 to 15 and a blank, shuffled; a tap slides the blocks
 * between the tapped one and the blank.
 */
public class NumberGame extends GameActivity {

    private SceneManager _SceneManager = new SceneManager();
    NumberScene _Scene = new NumberScene();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ValueList values = new ValueList();
        // Four columns fill the screen width: a 1080 pixel screen gives 270 pixel blocks.
        values.put("BlockSize", getResources().getDisplayMetrics().widthPixels / 4);
        values.put("Width", 4);
        values.put("Height", 4);
        _SceneManager.setScene(_Scene, values);
        setContentView(new GameView(this));
    }

    /**
     * Draws the scene on each frame and hands it the touches.
     */
    class GameView extends View {
        private Paint _Paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public GameView(Context context) { super(context); }

        @Override
        protected void onDraw(Canvas canvas) {
            _Scene.draw(new GamePlatformInfo(canvas, _Paint));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Redraws only when the scene reports the touch as handled; touch handlers get only
            // the paint, since the canvas is null.
            if(_Scene.touch(new GamePlatformInfo(null, _Paint), event)) invalidate();
            // True keeps the rest of the gesture coming to this view.
            return true;
        }
    }
}
