/*
 * Carries the frame's canvas and paint into each control's draw and touch calls; on the touch path
 * NumberGame passes a null canvas.
 */
package js.js.TeamPj.lgh;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The canvas and paint of the frame being drawn.
 */
public class GamePlatformInfo {

    private Canvas _Canvas = null;
    private Paint _Paint = null;

    public GamePlatformInfo(Canvas canvas, Paint paint) {
        _Canvas = canvas;
        _Paint = paint;
    }

    public Canvas getCanvas() { return _Canvas; }

    public Paint getPaint() { return _Paint; }
}
