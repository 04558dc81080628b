package app.core;

import kotlin.Unit;

/** kotlin.Unit under the name its callers use: INSTANCE and UNIT are Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit UNIT = Unit.INSTANCE;

    private UnitValue() {
    }
}
