package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** The minified name of androidx.compose.animation.SingleValueAnimationKt (animateColorAsState); hands on to it. */
public final class ColorAnimations {
    private ColorAnimations() {
    }

    /** animateColorAsState(target, spec, label); the caller's changed bits are not handed on, so every input is compared. */
    @SuppressWarnings("unchecked")
    public static State animateColor(long target, AnimationSpec spec, String label, Composer composer, int changed, int mask) {
        return ComposeAnimationsKt.animateColorPacked(target, spec, label, composer, 0);
    }
}
