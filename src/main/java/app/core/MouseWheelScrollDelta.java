/*
 * Immutable value pairing a scroll amount, a timestamp and an apply-now flag, with value equality
 * and a way to merge two deltas into one.
 */
package app.core;

public final class MouseWheelScrollDelta {
    
    public final long value;
    public final long timeMillis;
    
    public final boolean shouldApplyImmediately;
    
    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        super();
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }
    
    /**
     * Adds both values through Delay.plus and keeps the later timestamp; for example, times 100
     * and 140 give 140. The shouldApplyImmediately flag comes from this instance only, and the
     * argument's flag is dropped.
     */
    public final MouseWheelScrollDelta combine(MouseWheelScrollDelta delta) {
        var v2 = Math.max(this.timeMillis, delta.timeMillis);
        return new MouseWheelScrollDelta(Delay.plus(this.value, delta.value), v2, this.shouldApplyImmediately);
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof MouseWheelScrollDelta) {
            MouseWheelScrollDelta that = (MouseWheelScrollDelta) other;
            return Delay.areEqual(this.value, that.value) && this.timeMillis == that.timeMillis && this.shouldApplyImmediately == that.shouldApplyImmediately;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        int result = Delay.hash(this.value);
        result = 31 * result + Long.hashCode(this.timeMillis);
        // 1231 and 1237 are the values Boolean.hashCode returns, which keeps this hash consistent
        // with equals.
        result = 31 * result + (this.shouldApplyImmediately ? 1231 : 1237);
        return result;
    }
    
    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + Delay.describe(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ')';
    }
}
