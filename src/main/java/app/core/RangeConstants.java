/*
 * Holds one shared android.util.Range whose lower and upper bounds are both 0.
 */
package app.core;

import android.util.Range;

public abstract class RangeConstants {
    public static final Range ZERO_RANGE;

    static {
        Integer zeroValue = Integer.valueOf(0);
        ZERO_RANGE = new Range(zeroValue, zeroValue);
    }
}
