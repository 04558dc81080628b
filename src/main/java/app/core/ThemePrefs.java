package app.core;

/** TextUnit helpers under the holder name the renewal reminder calls. */
public final class ThemePrefs {
    private ThemePrefs() {
    }

    /** value.sp, the letter spacing of the reminder's badge. */
    public static long scaled(double value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }
}
