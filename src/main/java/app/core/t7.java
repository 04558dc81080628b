package app.core;

import androidx.compose.ui.Alignment;

/** The minified name of androidx.compose.ui.Alignment.Companion: the alignments its callers use. */
public final class t7 {
    public static final Alignment Y = Alignment.Companion.getCenterStart();
    public static final Alignment.Vertical e0 = Alignment.Companion.getTop();
    public static final Alignment.Vertical f0 = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal h0 = Alignment.Companion.getCenterHorizontally();

    private t7() {
    }

    public static final Alignment V = Alignment.Companion.getTopStart();
    public static final Alignment X = Alignment.Companion.getTopEnd();
    public static final Alignment Z = Alignment.Companion.getCenter();
    public static final Alignment b0 = Alignment.Companion.getBottomStart();
    public static final Alignment d0 = Alignment.Companion.getBottomEnd();
    public static final Alignment.Horizontal i0 = Alignment.Companion.getCenterHorizontally();
    /** The BoxScope instance R8 merged into this class (align). */
    public static final androidx.compose.foundation.layout.BoxScope n0 = LayoutScopes.box();

}
