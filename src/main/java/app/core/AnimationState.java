/*
 * Holds the running state of one animated value: the current value in a mutable state object, a
 * velocity vector, the last frame and finish timestamps and a running flag. getValue reads through
 * the mutable state, and toString turns the velocity back into a value with the converter's
 * fromVector.
 */
package app.core;

public final class AnimationState implements ReadableState {
    public final ValueConverter typeConverter;
    public final MutableValueState valueState;
    public ValueVector velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(ValueConverter converter, Object initialValue, ValueVector initialVelocity, int defaults) {
        // Bit 4 of defaults drops the given velocity, so the full constructor builds a zero
        // velocity from the initial value. Both timestamps start at Long.MIN_VALUE and isRunning
        // starts at false.
        this(converter, initialValue, (defaults & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        return "AnimationState(value=" + this.valueState.getValue() + ", velocity=" + this.typeConverter.fromVector.invoke(this.velocityVector) + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }

    public AnimationState(ValueConverter converter, Object initialValue, ValueVector initialVelocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.typeConverter = converter;
        this.valueState = States.mutableState(initialValue);
        ValueVector vector;
        if (initialVelocity != null) {
            vector = Vectors.copy(initialVelocity);
        } else {
            // zero vector shaped like the initial value
            vector = (ValueVector) converter.toVector.invoke(initialValue);
            vector.reset();
        }
        this.velocityVector = vector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }
}
