package app.core;

import androidx.compose.ui.Modifier;

/**
 * The parts of foundation-layout's Row, Column and Box scopes that inlined layout code reaches without its
 * scope: the weight element and the scope instances (internal to foundation-layout, public to Java).
 */
public final class LayoutScopes {
    private LayoutScopes() {
    }

    /** Modifier.weight(weight, fill) of a Row or Column child. */
    public static Modifier weight(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }

    /** The BoxScope of an inlined Box. */
    public static androidx.compose.foundation.layout.BoxScope box() {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
    }

    /** The ColumnScope of an inlined Column. */
    public static androidx.compose.foundation.layout.ColumnScope column() {
        return androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
    }

    /** The RowScope of an inlined Row. */
    public static androidx.compose.foundation.layout.RowScope row() {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
    }
}
