/*
 * Immutable image state for the loading phase that carries only a painter. Equality, hash and
 * string form all come from that painter, and a null painter hashes to zero.
 */
package app.core;

public final class LoadingState implements ImageState {
    public final ImagePainter painter;

    public LoadingState(ImagePainter painter) {
        this.painter = painter;
    }

    @Override
    public final ImagePainter getPainter() {
        return this.painter;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only LoadingState instances can match, so another ImageState holding the same painter is
        // not equal.
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        return Checks.areEqual(this.painter, loadingState.painter);
    }

    public final int hashCode() {
        ImagePainter painter = this.painter;
        return painter == null ? 0 : painter.hashCode();
    }

    public final String toString() {
        return "Loading(painter=" + this.painter + ")";
    }
}
