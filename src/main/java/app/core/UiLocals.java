package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** The composition locals of androidx.compose.ui.platform.CompositionLocalsKt under the names their callers use. */
public final class UiLocals {
    public static final ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<Density> density = localDensity;
    public static final ProvidableCompositionLocal<LayoutDirection> localLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal<LayoutDirection> layoutDirection = localLayoutDirection;
    public static final ProvidableCompositionLocal<LayoutDirection> LAYOUT_DIRECTION = localLayoutDirection;

    public static final ProvidableCompositionLocal<androidx.compose.ui.focus.FocusManager> focusController = CompositionLocalsKt.getLocalFocusManager();

    private UiLocals() {
    }
}
