package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Compose animation-core easings under the holder name their Java callers use. */
public final class Easings {
    /** FastOutSlowInEasing, the standard material curve. */
    public static final Easing standard = EasingKt.getFastOutSlowInEasing();
    /** FastOutSlowInEasing, the default easing of tween. */
    public static final Easing DEFAULT = standard;
    /** LinearEasing. */
    public static final Easing linear = EasingKt.getLinearEasing();

    private Easings() {
    }
}
