package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Border and back icon for Java callers (width in dp as a plain number, colour packed). */
public final class DecorHelpers {
    private DecorHelpers() {
    }

    public static Modifier border(Modifier modifier, float widthDp, long color, Shape shape) {
        return FlowCollector2.border(modifier, widthDp, color, shape);
    }

    public static ImageVector backIcon() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** A lazy row with the given item spacing (CinemaBrowse.CatalogLazyRow); the other slots are the defaults. */
    public static void flowRow(Object modifier, Object state, Object padding,
            androidx.compose.foundation.layout.Arrangement.Horizontal spacing, Object alignment, Object fling,
            boolean reverse, Object overscroll, kotlin.jvm.functions.Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        CinemaBrowse.CatalogLazyRow(spacing, content, composer, 0);
    }
}
