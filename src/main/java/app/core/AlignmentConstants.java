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




    /** Folds the 64-bit compound key hash into an int (its two halves XOR-ed). */
    public static int toHash(long hash) {
        return (int) (hash ^ (hash >>> 32));
    }

    /** The check Layout makes before emitting its node: the composer's applier is an Applier. */
    public static boolean isApplier(Object applier) {
        return applier instanceof androidx.compose.runtime.Applier;
    }

    /** Sets a layout node's measure policy, composition locals and key hash (as Layout does); hands the composer on. */
    public static androidx.compose.runtime.Composer setPolicyAndLocals(androidx.compose.runtime.Composer composer, androidx.compose.ui.layout.MeasurePolicy policy,
            androidx.compose.runtime.Composer target, androidx.compose.runtime.CompositionLocalMap locals, int hash) {
        ComposeNodeUpdater.set(policy, composer, ComposeNodeFactories.setMeasurePolicy);
        ComposeNodeUpdater.set(locals, composer, ComposeNodeFactories.setLocalMap);
        ComposeNodeUpdater.setKeyHash(composer, hash, ComposeNodeFactories.setCompositeKeyHash);
        ComposeNodeUpdater.init(composer, ComposeNodeFactories.init);
        return target;
    }

    /** Sets the layout node's modifier, the last update of Layout's node (the other composers are the same one). */
    public static void setHashAndModifier(androidx.compose.runtime.Composer composer, androidx.compose.runtime.Composer updated,
            androidx.compose.runtime.Composer first, androidx.compose.runtime.Composer second, androidx.compose.ui.Modifier modifier) {
        ComposeNodeUpdater.set(modifier, composer, ComposeNodeFactories.setModifier);
    }

    /** Box's default content alignment. */
    public static final Alignment CONTENT_ALIGNMENT = topStart;
    /** The multi-view layout's alignments: its rows' (Top), its columns' (Start) and its slot box's (TopStart). */
    public static final Alignment.Vertical rowVertical = Alignment.Companion.getTop();
    public static final Alignment.Horizontal columnHorizontal = Alignment.Companion.getStart();
    public static final Alignment contentAlignment = Alignment.Companion.getTopStart();

    // The hero banner's (HeroBannerContent) names for these.
    public static final androidx.compose.ui.Alignment.Vertical g0 = androidx.compose.ui.Alignment.Companion.getBottom();
    public static final androidx.compose.ui.Alignment.Vertical f0 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
    public static final androidx.compose.ui.Alignment.Horizontal h0 = androidx.compose.ui.Alignment.Companion.getStart();
    public static final androidx.compose.ui.Alignment d0 = androidx.compose.ui.Alignment.Companion.getBottomEnd();
}
