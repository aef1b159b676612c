/*
 * A set of Boundary rectangles treated as one hit region: two areas collide when any pair of their
 * rectangles overlaps, and a point is inside when any rectangle contains it.
 */
package js.js.TeamPj.lgh;

import java.util.ArrayList;

public class HitArea {

    private ArrayList<Boundary> _List = new ArrayList<>();

    public boolean checkCollision(HitArea hitArea) {
        boolean result = false;
        for(Boundary sRect : _List) {
            // Returns at the first overlapping pair; an empty list on either side yields false.
            for(Boundary dRect : hitArea._List) {
                if(sRect.CheckCollision(dRect)) {
                    return true;
                }
            }
        }
        return result;
    }

    public boolean getIsMyArea(int x, int y) {
        boolean result = false;
        for(Boundary block : _List) {
            if(block.isMyArea(x, y)) {
                result = true;
                break;
            }
        }
        return result;
    }
    public void clear() { _List.clear(); }
    public void add(Boundary boundary) { _List.add(boundary); }
    public void remove(Boundary boundary) { _List.remove(boundary); }

    public ArrayList<Boundary> getArrayList() {
        return _List;
    }
}
