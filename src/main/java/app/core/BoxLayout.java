/*
 * The measure policy of a hand-emitted Box in the home sections (BoxKt.maybeCachedBoxMeasurePolicy).
 */
package app.core;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return fv.d(alignment, propagateMinConstraints);
    }
}
