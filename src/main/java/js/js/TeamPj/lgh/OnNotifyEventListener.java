/*
 * Callback that receives the reported object, such as an overlapping control.
 */
package js.js.TeamPj.lgh;

public interface OnNotifyEventListener {
    void onNotify(Object sender);
}
