/*
 * Gives tiles access to the board's grid, mover and tile size.
 */
package js.js.TeamPj.lgh;

public interface IBoard {
    IBlockControl getBlockControl();
    IBlocks getBlocks();
    int getBlockSize();
}
