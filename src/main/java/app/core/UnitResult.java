package app.core;

import kotlin.Unit;

/** kotlin.Unit under the name its callers use: INSTANCE is Unit.INSTANCE. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    /** The same Unit under the name UpdateVisibilityEffect reads. */
    public static final Unit value = Unit.INSTANCE;

    private UnitResult() {
    }
}
