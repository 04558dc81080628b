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

    // ComposeBlock's title and caption weights (settings cards): SemiBold for titles, Medium for captions.
    public static final FontWeight ON_PRIMARY = SEMI_BOLD;
    public static final FontWeight ON_SURFACE = MEDIUM;
    public static final FontWeight ON_MUTED = MEDIUM;

    private ColorPalette() {
    }

    public static final FontWeight regularWeight = FontWeight.Companion.getNormal();

    public static final FontWeight mediumWeight = FontWeight.Companion.getMedium();
    public static final FontWeight boldWeight = FontWeight.Companion.getBold();


    /** The TV guide's weights: the TIMELINE header and the NOW badge bold, the slot times medium. */
    public static final FontWeight weightHeader = BOLD;
    public static final FontWeight weightSlot = MEDIUM;
    public static final FontWeight weightBadge = BOLD;

    /** The playlist card's name and its server-code badge. */
    public static final FontWeight TITLE_WEIGHT = SEMI_BOLD;
    public static final FontWeight BADGE_WEIGHT = BOLD;

    /** The playlists card's title weight. */
    public static final FontWeight EMPHASIS = BOLD;

    public static final FontWeight weightBlack = FontWeight.Companion.getBlack();
    public static final FontWeight weightBold = BOLD;
    public static final FontWeight weightMedium = MEDIUM;

    public static final FontWeight bodyWeight = SEMI_BOLD;
    public static final FontWeight normalWeight = BOLD;

    /** The update card's title weight. */
    public static final FontWeight textPrimary = BOLD;
}
