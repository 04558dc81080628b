/*
 * Press, drag-delta, finish, cancel and clear callbacks for a drag gesture.
 */
package app.core;

public interface SeekCallbacks {
    void clearHighlight();

    void clearHover();

    void onCancel();

    void onDrag(long delta);

    void onFinish();

    void onPress(long position, AdjustmentMode mode);
}
