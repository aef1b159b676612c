/*
 * Rectangle behind each control's hit test, overlap test and centred label; it starts empty at
 * zero until setBoundary is called.
 */
package js.js.TeamPj.lgh;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Boundary {

    private Rect _Rect = new Rect();

    public void setBoundary(int left, int top, int right, int bottom) {
        _Rect.set(left, top, right, bottom);
    }

    public Rect getRect() { return _Rect; }

    /**
     * Rect.contains counts the left and top edges but not the right and bottom ones.
     */
    public boolean isMyArea(int x, int y) {
        return _Rect.contains(x, y);
    }

    /**
     * True where the two areas overlap.
     */
    public boolean CheckCollision(Boundary boundary) {
        return Rect.intersects(_Rect, boundary._Rect);
    }

    public void drawTextCenter(Canvas canvas, Paint paint, String text) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(_Rect.height() / 2);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so moving the baseline by -(ascent + descent) / 2 centres the glyphs
        // on the box; the paint keeps this size and alignment for later users.
        canvas.drawText(text, _Rect.exactCenterX(), _Rect.exactCenterY() - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
