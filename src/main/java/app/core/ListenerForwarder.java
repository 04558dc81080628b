/*
 * Adapts a `PositionCallback` to `PositionListener` by forwarding each `onPositioned` call with
 * the same arguments.
 */
package app.core;

public final class ListenerForwarder implements PositionListener {
    public final PositionCallback target;

    public ListenerForwarder(PositionCallback callback) {
        this.target = callback;
    }

    @Override
    public final void onPositioned(PositionSource source, int value) {
        this.target.onPositioned(source, value);
    }
}
