/*
 * Exposes the bounds of the wrapped path as its state holder value on each call.
 */
package app.core;

public final class SessionHolder extends FutureUtils {

    public final Path2 source;

    public SessionHolder(Path2 targetRef) {
        this.source = targetRef;
    }

    @Override
    public final RectF2 stateHolder() {
        return this.source.getBounds();
    }
}
