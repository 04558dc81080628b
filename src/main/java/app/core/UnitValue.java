package app.core;

import kotlin.Unit;

/** kotlin.Unit under the name its callers use: INSTANCE and UNIT are Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
    public static final Unit UNIT = Unit.INSTANCE;

    private UnitValue() {
    }

    /** Modifier.fillMaxWidth(fraction), merged under this name. */
    public static androidx.compose.ui.Modifier fillMaxWidth(androidx.compose.ui.Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    /** Modifier.height(dp), merged under this name. */
    public static androidx.compose.ui.Modifier heightModifier(androidx.compose.ui.Modifier modifier, float heightDp) {
        return SizeModifiers.height(modifier, heightDp);
    }
}
