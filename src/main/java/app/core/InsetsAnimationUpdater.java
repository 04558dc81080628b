/*
 * Drives one window-insets animation frame by frame. On each ValueAnimator tick it pushes the
 * animator's fraction into the holder's state and builds new insets: types selected by typeMask
 * move from startInsets towards endInsets, and every other type keeps endInsets. It then
 * dispatches the result with the holder to the view.
 */
package app.core;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatorHolder animation;
    public final WindowInsetsCompat endInsets;
    public final WindowInsetsCompat startInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationUpdater(AnimatorHolder animatorHolder, WindowInsetsCompat endInsets, WindowInsetsCompat startInsets, int typeMask, View view) {
        this.animation = animatorHolder;
        this.endInsets = endInsets;
        this.startInsets = startInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        AnimatorHolder animatorHolder = animation;
        AnimatorState animatorState = animatorHolder.animator;
        animatorState.setFraction(animatedFraction);
        InsetsSet insetsSet = endInsets.insets;
        float interpolatedFraction = animatorState.getInterpolatedFraction();
        PathInterpolator pathInterpolator = WindowInsetsAnimationUtil.FAST_OUT_SLOW_IN;
        // Builder chosen by API level: 34 and up, 30–33, 29, and below 29 each get their own
        // implementation, all seeded with endInsets.
        WindowInsetsBuilderImpl builder = Build.VERSION.SDK_INT >= 34 ? new WindowInsetsBuilderApi34(endInsets) : Build.VERSION.SDK_INT >= 30 ? new WindowInsetsBuilderApi30(endInsets) : Build.VERSION.SDK_INT >= 29 ? new BuilderWindowInsets(endInsets) : new WindowInsetsBuilderBase(endInsets);
        // Types outside the mask keep the end insets; animated types move from the start insets towards them
        for (int i = 1; i <= 512; i <<= 1) {
            int i2 = typeMask;
            if ((i2 & i) == 0) {
                builder.setInsets(i, insetsSet.getInsets(i));
            } else {
                Insets insets = insetsSet.getInsets(i);
                Insets insets2 = startInsets.insets.getInsets(i);
                // The per-edge offset is (1 - interpolated fraction) × (end − start), rounded by
                // adding 0.5 and truncating. Example: end top 100, start top 20, fraction 0.25
                // gives 0.75 × 80 = 60; at fraction 1 every offset is 0.
                float f = 1.0f - interpolatedFraction;
                builder.setInsets(i, WindowInsetsCompat.interpolate(insets, (int) ((f * (insets.left - insets2.left)) + 0.5d), (int) ((f * (insets.top - insets2.top)) + 0.5d), (int) ((f * (insets.right - insets2.right)) + 0.5d), (int) ((f * (insets.bottom - insets2.bottom)) + 0.5d)));
            }
        }
        WindowInsetsCompat windowInsetsCompatBuild = builder.build();
        // The holder is passed as a one-element list because this listener serves a single
        // animation.
        WindowInsetsAnimationUtil.dispatchProgress(view, windowInsetsCompatBuild, Collections.singletonList(animatorHolder));
    }
}
