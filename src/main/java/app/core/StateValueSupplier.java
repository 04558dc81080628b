/*
 * Reads the current value of a state source and returns it as a fresh object whose form depends on
 * kind: a Float, a copy of a PackedOffset, or a Boolean that is true when the value is above zero.
 */
package app.core;

public final class StateValueSupplier implements ContentValueSource {
    public final int kind;
    public final StateFlowSource valueState;

    public StateValueSupplier(StateFlowSource valueState, int i) {
        this.kind = i;
        this.valueState = valueState;
    }

    @Override
    public final Object computeValue() {
        switch (this.kind) {
            case 0:
                // The source value must be a Number; its float value is boxed again as a Float.
                return Float.valueOf(((Number) this.valueState.getValue()).floatValue());
            case 1:
                long j = ((PackedOffset) this.valueState.getValue()).packed;
                return new PackedOffset(j);
            case 2:
                MotionSpec spec = MotionSpecs.DEFAULT;
                // Like kind 1, this returns a new PackedOffset holding the same packed long, not
                // the stored instance.
                return new PackedOffset(((PackedOffset) this.valueState.getValue()).packed);
            case 3:
                // True only for values strictly above zero; 0, negatives and NaN all give false.
                // The default branch behaves the same.
                return Boolean.valueOf(((Number) this.valueState.getValue()).floatValue() > 0.0f);
            default:
                return Boolean.valueOf(((Number) this.valueState.getValue()).floatValue() > 0.0f);
        }
    }
}
