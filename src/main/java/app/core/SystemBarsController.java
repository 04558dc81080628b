package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * R8-merged statics under one name (Compose runtime's RecomposeScopeImplKt among them); each member
 * hands on to the library call its callers make.
 */
public final class SystemBarsController {
    private SystemBarsController() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags: the changed flags a restarted group passes on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int computeChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** updateChangedFlags, under the name ScreenCaller calls. */
    public static int mergeChangedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    /** updateChangedFlags, under the name RestartLabelEffect calls. */
    public static int adjustChangedFlags(int flags) {
        return updateChangedFlags(flags);
    }

}
