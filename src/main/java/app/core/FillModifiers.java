package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

/** RowScope.weight(weight, fill = true) as the element the inlined Row hands to its child. */
public final class FillModifiers {
    private FillModifiers() {
    }

    public static Modifier fill(float weight) {
        return new LayoutWeightElement(weight, true);
    }
}
