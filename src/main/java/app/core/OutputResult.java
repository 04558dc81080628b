/*
 * Wraps one result value of any type, with equals, hashCode and toString based on that value.
 */
package app.core;

public final class OutputResult {
    public final Object result;

    public OutputResult(Object obj) {
        this.result = obj;
    }

    /**
     * A value counts as success only when it is non-null and not an OutputFailure, so null and any
     * OutputFailure both give false.
     */
    public static final boolean isSuccess(Object obj) {
        return !(obj instanceof OutputFailure) && obj != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OutputResult) {
            Object other = ((OutputResult) obj).result;
            if (ComposeSupport.areEqual(this.result, other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        // A null result hashes to 0 instead of throwing.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "OutputResult(result=" + this.result + ")";
    }
}
