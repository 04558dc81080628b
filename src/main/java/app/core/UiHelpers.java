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
}
