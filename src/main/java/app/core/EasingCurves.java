package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Compose animation-core easings (EasingKt) under the name their callers use. */
public final class EasingCurves {
    /** FastOutSlowInEasing, the default easing of tween. */
    public static final Easing defaultEasing = EasingKt.getFastOutSlowInEasing();

    private EasingCurves() {
    }
}
