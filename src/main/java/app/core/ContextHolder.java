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

}
