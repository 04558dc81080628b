package app.core;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** animateFloatAsState for Java callers. */
public final class FloatAnimations {
    private FloatAnimations() {
    }

    /** animateFloatAsState(target, spec, label = label); the caller's changed bits are not handed on. */
    public static State animateFloat(float target, AnimationSpec spec, String label, Composer composer, int changed) {
        return AnimateAsStateKt.animateFloatAsState(target, spec, 0.01f, label, null, composer, 0, 0);
    }
}
