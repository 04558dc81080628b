/*
 * Wraps a camera identifier string as a value type. Two ids are equal when their strings are
 * equal, and their text form carries a CameraId- prefix.
 */
package app.core;

public final class CameraId {
    public final String value;

    public CameraId(String value) {
        this.value = value;
    }

    public static String describe(String str) {
        return StringHelpers.concat("CameraId-", str);
    }

    /**
     * Kept separate from the constructor, which stores any value. Callers must invoke it
     * themselves to reject null or blank ids.
     */
    public static void validate(String value) {
        Checks.checkParameterNotNull(value, "value");
        if (StringUtils.isBlank(value)) {
            throw new IllegalArgumentException("CameraId cannot be null or blank!");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof CameraId) && Checks.areEqual(this.value, ((CameraId) other).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // For example, an id of back prints as CameraId-back.
        return describe(this.value);
    }
}
