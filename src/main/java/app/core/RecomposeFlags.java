package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** androidx.compose.runtime.RecomposeScopeImplKt under the name its callers use; hands on to it. */
public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
