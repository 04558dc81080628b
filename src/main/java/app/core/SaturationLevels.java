/*
 * Typed record holding two levels next to the code passed to TypedRecord; out-of-range values make
 * the constructor throw, so no instance ever holds them.
 */
package app.core;

public final class SaturationLevels extends TypedRecord {
    public final int levelX;
    public final int levelY;

    public SaturationLevels(int code, int levelX, int levelY) throws CachedCancellationException {
        super(code);
        // both levels must lie within 0..10
        if (levelX < 0 || levelX > 10 || levelY < 0 || levelY > 10) {
            throw CachedCancellationException.a();
        }
        this.levelX = levelX;
        this.levelY = levelY;
    }
}
