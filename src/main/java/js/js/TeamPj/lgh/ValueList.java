/*
 * String-keyed value bag; getInt unboxes, so a missing name throws NullPointerException and a
 * non-Integer value throws ClassCastException.
 */
package js.js.TeamPj.lgh;

import java.util.HashMap;

/**
 * The named values handed to a scene.
 */
public class ValueList {

    private HashMap<String, Object> _Values = new HashMap<>();

    public void put(String name, Object value) { _Values.put(name, value); }

    public int getInt(String name) { return (Integer) _Values.get(name); }
}
