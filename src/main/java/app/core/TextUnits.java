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

    /** A packed TextUnit: the unit type (1L << 32 sp, 2L << 32 em) with the value's float bits below. */
    public static long pack(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** value.sp, packed. */
    public static long toSp(float value) {
        return TextUnitKt.getSp(value);
    }

    /** value.em, packed. */
    public static long em(double value) {
        return TextUnitKt.getEm(value);
    }

    /** Icons.AutoMirrored.Filled.KeyboardArrowRight, the chevron of a card. */
    public static androidx.compose.ui.graphics.vector.ImageVector icon() {
        return androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }

}
