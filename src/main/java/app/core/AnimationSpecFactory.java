/*
 * Returns an outline for a fixed Path2: createOutline ignores size, direction and density, and
 * wraps the stored path in a new SessionHolder on every call.
 */
package app.core;

public final class AnimationSpecFactory implements OutlineShape {
    public final Path2 source;

    public AnimationSpecFactory(Path2 path2) {
        this.source = path2;
    }

    @Override
    public final ChannelDetailContent createOutline(long size, Direction direction, DensityScope density) {
        return new SessionHolder(this.source);
    }
}
