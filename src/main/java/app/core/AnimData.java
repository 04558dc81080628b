/*
 * Pairs a SizeAnimation with a start size packed into a long, giving value equality, hashing and a
 * readable string through PackedSize helpers.
 */
package app.core;

public final class AnimData {
    public final SizeAnimation anim;
    public long startSize; // PackedSize

    public AnimData(SizeAnimation anim, long startSize) {
        this.anim = anim;
        this.startSize = startSize;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AnimData)) {
            return false;
        }

        AnimData o = (AnimData) other;

        if (!this.anim.equals(o.anim)) return false;
        // Compare PackedSize values
        return PackedSize.sizesEqual(this.startSize, o.startSize);
    }

    @Override
    public int hashCode() {
        int result = this.anim.hashCode() * 31;
        long tmp = this.startSize;
        // Folds the 64-bit value into 32 bits as Long.hashCode does: 0x0000000100000002 gives 1 ^
        // 2 = 3. Because startSize is mutable, reassigning it changes the hash.
        int hash = (int) (tmp ^ (tmp >>> 32));
        return result + hash;
    }

    @Override
    public String toString() {
        return "AnimData(anim=" + this.anim + ", startSize=" + PackedSize.formatSize(startSize) + ")";
    }
}
