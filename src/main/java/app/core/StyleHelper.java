/*
 * Returns an sr3 for a horizontal arrangement and vertical alignment, reusing a shared instance
 * for the default pair and otherwise remembering one in a composer slot until either argument is
 * flagged as changed.
 */
package app.core;

import app.core.og0;
import app.core.sr3;
import app.core.wg0;

public abstract class StyleHelper {
    public static final sr3 defaultSpec;

    static {
        defaultSpec = new sr3(ArrangementKt.horizontalDefault, AlignmentConstants.verticalDefault);
    }

    public static final sr3 rememberSpec(
            HorizontalArrangement horizontalArrangement,
            VerticalBias verticalAlignment,
            og0 composer,
            int changed
    ) {
        // Both branches call c0 with a distinct key and finish with p(false).
        if (ComposeSupport.areEqual(horizontalArrangement, ArrangementKt.horizontalDefault) &&
                ComposeSupport.areEqual(verticalAlignment, AlignmentConstants.verticalDefault)) {
            wg0 impl = (wg0) composer;
            impl.c0(-1073830487);
            impl.p(false);
            return defaultSpec;
        }
        wg0 impl = (wg0) composer;
        impl.c0(-1073779616);
        // Each argument is dirty when its bits in changed mark it changed (4 for the first, 32 for
        // the second) or, when those bits do not settle it, impl.f reports it; for changed = 4 the
        // first argument is dirty without asking impl.f.
        int dirty = ((changed & 0xe ^ 6) > 4 && impl.f(horizontalArrangement) || (changed & 6) == 4 ? 1 : 0) |
                ((((changed & 0x70 ^ 0x30) <= 32) || !impl.f(verticalAlignment)) && (changed & 0x30) != 32 ? 0 : 1);
        Object value = impl.Q();
        if (dirty != 0 || value == ComposerEmpty.value) {
            value = new sr3(horizontalArrangement, verticalAlignment);
            impl.m0(value);
        }
        sr3 policy = (sr3) value;
        impl.p(false);
        return policy;
    }
}
