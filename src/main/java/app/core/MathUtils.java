package app.core;

import kotlin.ranges.RangesKt;

/** kotlin.ranges coerceIn under the name its Java callers use. */
public final class MathUtils {
    private MathUtils() {
    }

    /** value.coerceIn(min, max). */
    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value.coerceIn(min, max). */
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
