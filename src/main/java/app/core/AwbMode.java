/*
 * Wraps an int mode value with value-based equality and hashing, and exposes a fixed list of eight
 * instances created once at class load.
 */
package app.core;

import java.util.List;

public final class AwbMode {
    /**
     * The list order is 0, 1, 6, 5, 2, 3, 8, 7 rather than numeric order, so an instance's
     * position in VALUES differs from its value.
     */
    public static final List VALUES = ChannelFactory.listOf(new AwbMode[]{new AwbMode(0), new AwbMode(1), new AwbMode(6), new AwbMode(5), new AwbMode(2), new AwbMode(3), new AwbMode(8), new AwbMode(7)});
    public final int value;

    public AwbMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AwbMode)) {
            return false;
        }
        return this.value == ((AwbMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return HashUtils.concat("AwbMode(value=", this.value, ')');
    }
}
