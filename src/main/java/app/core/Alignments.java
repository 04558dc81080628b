package app.core;

import androidx.compose.ui.Alignment;

/** The alignments of androidx.compose.ui.Alignment.Companion under the names their callers use. */
public final class Alignments {
    public static final Alignment.Vertical CenterVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CENTER_VERTICALLY = CenterVertically;
    public static final Alignment.Vertical centerVertically = CenterVertically;
    public static final Alignment.Horizontal CenterHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal centerHorizontally = CenterHorizontally;
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment CENTER = center;
    public static final Alignment BOX_CENTER = center;
    public static final Alignment boxCenter = center;
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment TOP_START = topStart;
    public static final Alignment boxStart = topStart;

    private Alignments() {
    }

    /** Alignment.Start and Alignment.Top (the column and row defaults). */
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();

    public static final Alignment.Horizontal start = START;

    /** The default of a library alignment local (ProviderFactory kind 24): top start, as a box places content. */
    public static final Alignment defaultAlignment = topStart;

}
