package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** The minified name of androidx.compose.runtime.RecomposeScopeImplKt; hands on to it. */
public final class sd3 {
    private sd3() {
    }

    /** updateChangedFlags(flags). */
    public static int u(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
