/*
 * Tile moves: shuffling the grid and sliding from a given cell.
 */
package js.js.TeamPj.lgh;

import android.graphics.Point;

public interface IBlockControl {
    void shuffle();
    void slide(Point point);
}
