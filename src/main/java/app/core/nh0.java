package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The minified name of androidx.compose.ui.platform.CompositionLocalsKt: h LocalDensity, n LocalLayoutDirection. */
public final class nh0 {
    public static final ProvidableCompositionLocal<androidx.compose.ui.unit.Density> h = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<androidx.compose.ui.unit.LayoutDirection> n = androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection();

    private nh0() {
    }
}
