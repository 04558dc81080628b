/*
 * Immutable record of one capture event, holding an id, a timestamp, a type and an optional
 * structure, with equals, hashCode and toString based on all four values. equals checks id,
 * timestamp, type and structure in that order and returns false at the first field that differs.
 */
package app.core;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final CaptureEventType type;
    public final StructureCompat structureCompat;

    public ContentCaptureEvent(int id, long timestamp, CaptureEventType type, StructureCompat structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentCaptureEvent)) {
            return false;
        }
        ContentCaptureEvent other = (ContentCaptureEvent) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.timestamp != other.timestamp) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        // structureCompat may be null, unlike type, which hashCode dereferences unconditionally.
        if (!Checks.areEqual(this.structureCompat, other.structureCompat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.id * 31;
        long j = this.timestamp;
        // Computes ((id*31 + foldedTimestamp)*31 + type hash)*31 and then adds the structure hash.
        // The timestamp is folded by XORing its high and low 32 bits, so 0x100000002 folds to 1 ^
        // 2 = 3.
        int result = (this.type.hashCode() + (hash + ((int) (j ^ (j >>> 32)))) * 31) * 31;
        StructureCompat structure = this.structureCompat;
        return result + (structure == null ? 0 : structure.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
