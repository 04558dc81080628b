package app.core;

/** TextAlign.Unspecified (no alignment; TextKt.text takes null for it), under the name the renewal reminder reads. */
public final class BoxAlignmentHolder {
    private BoxAlignmentHolder() {
    }

    public static Object none() {
        return null;
    }
}
