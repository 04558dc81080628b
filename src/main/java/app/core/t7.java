package app.core;

import androidx.compose.ui.Alignment;

/** The minified name of androidx.compose.ui.Alignment.Companion: the alignments its callers use. */
public final class t7 {
    public static final Alignment Y = Alignment.Companion.getTopStart();
    public static final Alignment.Vertical e0 = Alignment.Companion.getTop();
    public static final Alignment.Vertical f0 = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal h0 = Alignment.Companion.getCenterHorizontally();

    private t7() {
    }
}
