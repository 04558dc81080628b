package app.core;

import androidx.compose.ui.text.font.FontWeight;

/** The font weights of androidx.compose.ui.text.font.FontWeight.Companion under the names the callers use. */
public final class FontWeightSpec {
    public static final FontWeight LIGHT = FontWeight.Companion.getLight();
    public static final FontWeight NORMAL = FontWeight.Companion.getNormal();
    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
    public static final FontWeight SEMI_BOLD = FontWeight.Companion.getSemiBold();
    public static final FontWeight BOLD = FontWeight.Companion.getBold();
    public static final FontWeight EXTRA_BOLD = FontWeight.Companion.getExtraBold();
    public static final FontWeight BLACK = FontWeight.Companion.getBlack();

    private FontWeightSpec() {
    }
}
