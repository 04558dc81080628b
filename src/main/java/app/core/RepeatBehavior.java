package app.core;

import androidx.compose.animation.core.RepeatMode;

/** androidx.compose.animation.core.RepeatMode under the name its callers use. */
public final class RepeatBehavior {
    public static final RepeatMode Restart = RepeatMode.Restart;
    public static final RepeatMode Reverse = RepeatMode.Reverse;

    private RepeatBehavior() {
    }
}
