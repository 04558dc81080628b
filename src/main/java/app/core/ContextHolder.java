package app.core;

import androidx.compose.ui.Alignment;

/** The alignments of the EPG detail card's rows and columns under the holder name their Java callers use. */
public final class ContextHolder {
    /** Alignment.Start: the columns' horizontal alignment. */
    public static final Alignment.Horizontal horizontalBias = Alignment.Companion.getStart();
    /** Alignment.CenterVertically: the rows' vertical alignment. */
    public static final Alignment.Vertical verticalBias = Alignment.Companion.getCenterVertically();
    /** Alignment.Top. */
    public static final Alignment.Vertical topBias = Alignment.Companion.getTop();

    private ContextHolder() {
    }

    public static final Alignment centerAlignment = Alignment.Companion.getCenter();
    /** Alignment.TopStart, an inlined Box's default content alignment. */
    public static final Alignment DEFAULT_ALIGNMENT = Alignment.Companion.getTopStart();


    /** The TV guide's alignments: the scroll area's box (TopStart), a header or slot cell (CenterStart), the columns (Start), the header rows (Top), the icon row (CenterVertically), the NOW badge (BottomStart) and the empty-list message (Center). */
    public static final Alignment overlayAlignment = Alignment.Companion.getTopStart();
    public static final Alignment cellAlignment = Alignment.Companion.getCenterStart();
    public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
    public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
    public static final Alignment.Vertical iconRowAlignment = Alignment.Companion.getCenterVertically();
    public static final Alignment nowAlignment = Alignment.Companion.getBottomStart();
    public static final Alignment messageAlignment = Alignment.Companion.getCenter();
    /** The BoxScope of a Box's content (foundation's BoxScopeInstance). */
    public static final androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    /** Alignment.Start, Alignment.CenterVertically and Alignment.Top under the names the settings cards use. */
    public static final Alignment.Horizontal horizontalStart = Alignment.Companion.getStart();
    public static final Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical verticalTop = Alignment.Companion.getTop();

    public static final Alignment alignmentTop = Alignment.Companion.getTopStart();
    public static final Alignment alignmentCenter = Alignment.Companion.getCenter();
    public static final Alignment.Horizontal horizontalCenter = Alignment.Companion.getCenterHorizontally();
}
