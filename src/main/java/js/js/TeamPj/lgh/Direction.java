/*
 * Where a tile slides toward the blank; NoWhere means no move.
 */
package js.js.TeamPj.lgh;

public enum Direction {
    NoWhere,
    Left,
    Right,
    Up,
    Down
}
