package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/** Compose ui platform composition locals for Java callers. */
public final class PlatformLocals {
    private PlatformLocals() {
    }

    public static final ProvidableCompositionLocal FOCUS_MANAGER = CompositionLocalsKt.getLocalFocusManager();
    public static final ProvidableCompositionLocal LAYOUT_DIRECTION = CompositionLocalsKt.getLocalLayoutDirection();
}
