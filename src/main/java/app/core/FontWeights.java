/*
 * Gathers font weight lookups in one place: a string-keyed map of CSS font-weight values, filled
 * once at class load, and Compose FontWeight constants published under several alias names.
 */
package app.core;

import java.util.HashMap;

public abstract class FontWeights {
    /**
     * Maps CSS font-weight keywords and numbers to weights; "bolder" maps to 1 and "lighter" to -1.
     */
    public static final HashMap WEIGHTS = new HashMap<>(13);

    static {
        // Keyword and numeric entries share values, so normal and 400 both give 400, and bold and
        // 700 both give 700.
        FontWeights.WEIGHTS.put("normal", 400);
        FontWeights.WEIGHTS.put("bold", 700);
        // Each putPair call stores two key-value pairs in one step; thirteen entries are stored in
        // total, matching the initial capacity given above.
        FormatHelper.putPair(1, FontWeights.WEIGHTS, "bolder", -1, "lighter");
        FormatHelper.putPair(100, FontWeights.WEIGHTS, "100", 200, "200");
        FontWeights.WEIGHTS.put("300", 300);
        FontWeights.WEIGHTS.put("400", 400);
        FormatHelper.putPair(500, FontWeights.WEIGHTS, "500", 600, "600");
        FontWeights.WEIGHTS.put("700", 700);
        FontWeights.WEIGHTS.put("800", 800);
        FontWeights.WEIGHTS.put("900", 900);
    }

    // The Compose font weights that the screens name through this class.
    public static final androidx.compose.ui.text.font.FontWeight light = androidx.compose.ui.text.font.FontWeight.Companion.getLight();
    /**
     * Each alternate or upper-case name below refers to the same FontWeight object as its
     * lower-case constant, so regular, NORMAL and normal are interchangeable, even under ==.
     */
    public static final androidx.compose.ui.text.font.FontWeight normal = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
    public static final androidx.compose.ui.text.font.FontWeight regular = normal;
    public static final androidx.compose.ui.text.font.FontWeight NORMAL = normal;
    public static final androidx.compose.ui.text.font.FontWeight medium = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
    public static final androidx.compose.ui.text.font.FontWeight MEDIUM = medium;
    public static final androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
    public static final androidx.compose.ui.text.font.FontWeight SEMI_BOLD = semiBold;
    public static final androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
    public static final androidx.compose.ui.text.font.FontWeight BOLD = bold;
    public static final androidx.compose.ui.text.font.FontWeight extraBold = androidx.compose.ui.text.font.FontWeight.Companion.getExtraBold();
    public static final androidx.compose.ui.text.font.FontWeight EXTRA_BOLD = extraBold;
}
