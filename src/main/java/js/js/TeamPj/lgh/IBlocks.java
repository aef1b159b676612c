/*
 * Grid of puzzle tiles addressed by column and row, with blank-cell lookup and single-step tile
 * swaps.
 */
package js.js.TeamPj.lgh;

import android.graphics.Point;

public interface IBlocks {
    void align();

    int getWidth();

    int getHeight();

    Block getBlock(Point point);

    Point getBlankPosition();

    Direction getBlankDirection(Point point);

    void moveBlockLeft(int x, int y);

    void moveBlockRight(int x, int y);

    void moveBlockUp(int x, int y);

    void moveBlockDown(int x, int y);
}
