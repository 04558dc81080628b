package app.core;

import androidx.compose.ui.Alignment;

/** The alignments of androidx.compose.ui.Alignment.Companion under the names their callers use. */
public final class AlignmentConstants {
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical CENTER_VERTICALLY = centerVertically;
    public static final Alignment.Vertical verticalCenter = centerVertically;
    public static final Alignment.Vertical CENTER_VERTICAL = centerVertically;
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical verticalTop = top;
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Horizontal START = start;
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal horizontalCenter = centerHorizontally;
    public static final Alignment.Horizontal CENTER_HORIZONTAL = centerHorizontally;
    public static final Alignment center = Alignment.Companion.getCenter();
    public static final Alignment CENTER = center;
    public static final Alignment boxCenter = center;
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment TOP_START = topStart;

    private AlignmentConstants() {
    }
    public static final Alignment centerStart = Alignment.Companion.getCenterStart();

    public static final Alignment Center = Alignment.Companion.getCenter();

    public static final Alignment boxTopCenter = Alignment.Companion.getTopCenter();
    public static final Alignment boxTop = topStart;



}
