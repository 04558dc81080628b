/*
 * Value wrapper around an OutputSurface whose equality, hash and text depend only on the wrapped
 * value.
 */
package app.core;

public final class SurfaceEvent {
    public final OutputSurface value;

    public SurfaceEvent(OutputSurface value) {
        this.value = value;
    }

    /**
     * A null value would make equals and hashCode throw, since both call methods on it.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SurfaceEvent) {
                SurfaceEvent other = (SurfaceEvent) obj;
                if (this.value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // XOR with a fixed constant keeps equal values mapping to equal hashes.
        return this.value.hashCode() ^ 0xd5009d89;
    }

    public final String toString() {
        // The event code printed is always 0.
        return "Event{eventCode=0, surfaceOutput=" + this.value + "}";
    }
}
