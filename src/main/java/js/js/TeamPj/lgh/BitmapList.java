/*
 * Holds a lazily loaded bitmap array: subclasses fill _Bitmaps in loadBitmaps, which runs on first
 * access; an out-of-range index returns null.
 */
package js.js.TeamPj.lgh;

import android.graphics.Bitmap;

public abstract class BitmapList {

    protected Bitmap[] _Bitmaps = null;

    protected abstract void loadBitmaps();

    public Bitmap getBitmap(int rcIndex) {
        if(_Bitmaps == null) loadBitmaps();
        return (rcIndex >= 0 && rcIndex < _Bitmaps.length) ? _Bitmaps[rcIndex] : null;
    }

    public int getCount() {
        if(_Bitmaps == null) loadBitmaps();
        return _Bitmaps.length;
    }
}
