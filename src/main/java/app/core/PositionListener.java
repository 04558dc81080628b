/*
 * Callback receiving the selected PositionInfo together with an int.
 */
package app.core;

public interface PositionListener {
    void onPositionSelected(PositionInfo positionInfo, int i);
}
