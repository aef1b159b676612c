/*
 * Wraps a SurfaceHolder and one shared Paint for simple drawing. A frame is lock(), then the draw
 * calls, then unlock(), which posts the canvas and forgets it. Every draw call first checks for a
 * locked canvas. Colour, text size and the stroke width of 3 stay set on the paint across calls.
 */
package js.js.TeamPj.yjg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.SurfaceHolder;

/**
 * Draws on the holder's canvas between lock() and unlock(). While no canvas is locked (the
 * surface is not ready), drawing does nothing.
 */
public class GraphicUtil {
    private SurfaceHolder m_sHolder;
    private Canvas m_Canvas = null;
    private Paint m_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicUtil(SurfaceHolder sHolder) {
        m_sHolder = sHolder;
        m_Paint.setStrokeWidth(3);
    }

    public void lock() {
        m_Canvas = m_sHolder.lockCanvas();
    }

    public void unlock() {
        // lockCanvas can return null, so unlock posts only a canvas that was actually obtained.
        if (m_Canvas != null) {
            m_sHolder.unlockCanvasAndPost(m_Canvas);
            m_Canvas = null;
        }
    }

    public void setFontSize(int nSize) {
        m_Paint.setTextSize(nSize);
    }

    public void setColor(int nColor) {
        m_Paint.setColor(nColor);
    }

    public void drawStringCenter(String str, int x, int y) {
        drawString(str, x, y, Paint.Align.CENTER);
    }

    public void drawStringLeft(String str, int x, int y) {
        drawString(str, x, y, Paint.Align.LEFT);
    }

    private void drawString(String str, int x, int y, Paint.Align align) {
        if (m_Canvas != null) {
            // Alignment is set on every call because the paint is shared with the other methods.
            m_Paint.setTextAlign(align);
            m_Canvas.drawText(str, x, y, m_Paint);
        }
    }

    public void drawBitmap(Bitmap bitmap, int x, int y) {
        if (m_Canvas != null) m_Canvas.drawBitmap(bitmap, x, y, null);
    }

    /**
     * Draws the icon within the bounds set on it.
     */
    public void drawIcon(Drawable icon) {
        if (m_Canvas != null) icon.draw(m_Canvas);
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        if (m_Canvas != null) m_Canvas.drawLine(x1, y1, x2, y2, m_Paint);
    }

    /**
     * The outline of the oval in the given box: the check mark.
     */
    public void drawOval(int left, int top, int right, int bottom) {
        if (m_Canvas != null) {
            // The paint goes back to FILL afterwards, so text and later shapes are not drawn as
            // outlines.
            m_Paint.setStyle(Paint.Style.STROKE);
            m_Canvas.drawOval(left, top, right, bottom, m_Paint);
            m_Paint.setStyle(Paint.Style.FILL);
        }
    }
}
