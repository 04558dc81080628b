package app.core;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** animateFloatAsState of Compose animation-core under the holder name its Java callers use. */
public final class Animations {
    private Animations() {
    }

    /** animateFloatAsState(targetValue, animationSpec, label = label): visibility threshold and listener at their defaults. */
    public static State<Float> animateFloat(float targetValue, AnimationSpec<Float> animationSpec, String label, Composer composer, int changed) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.0f, label, null, composer, changed, 20);
    }
}
