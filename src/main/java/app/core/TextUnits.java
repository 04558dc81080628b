package app.core;

import androidx.compose.ui.unit.TextUnitKt;

/** The minified name of androidx.compose.ui.unit.TextUnitKt (sp); hands on to it. Units travel packed. */
public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long spDecimal(double value) {
        return TextUnitKt.getSp(value);
    }
}
