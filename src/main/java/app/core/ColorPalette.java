package app.core;

import androidx.compose.ui.text.font.FontWeight;

/** The font weights of androidx.compose.ui.text.font.FontWeight.Companion under the merged names their callers use. */
public final class ColorPalette {
    public static final FontWeight BOLD = FontWeight.Companion.getBold();
    public static final FontWeight DEFAULT = BOLD;
    public static final FontWeight STRONG = BOLD;
    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
    public static final FontWeight SEMI_BOLD = FontWeight.Companion.getSemiBold();
    public static final FontWeight emphasis = SEMI_BOLD;
    public static final FontWeight titleWeight = BOLD;
    public static final FontWeight valueWeight = SEMI_BOLD;

    private ColorPalette() {
    }

    public static final FontWeight regularWeight = FontWeight.Companion.getNormal();

    public static final FontWeight mediumWeight = FontWeight.Companion.getMedium();
    public static final FontWeight boldWeight = FontWeight.Companion.getBold();

}
