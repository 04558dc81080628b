package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.ranges.RangesKt;

/** Small merged UI helpers under the name their callers use; each hands on to the real API. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static int coerceIn(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static ImageVector searchIcon() {
        return SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    /** ComposedModifierKt.materializeModifier. */
    public static androidx.compose.ui.Modifier materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Icons.Rounded.PlayArrow: the movie play and resume buttons. */
    public static ImageVector getPlayIcon() {
        return androidx.compose.material.icons.rounded.PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE);
    }

    /** Icons.Rounded.Cast: the movie detail's cast button. */
    public static ImageVector getExtraActionIcon() {
        return androidx.compose.material.icons.rounded.CastKt.getCast(Icons.Rounded.INSTANCE);
    }
}
