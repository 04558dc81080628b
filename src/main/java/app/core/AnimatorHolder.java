/*
 * Picks the animation backend by platform level. API 30 and above wraps AnimationBuilder.build;
 * older levels use WindowInsetsAnimationUtil with the same arguments.
 */
package app.core;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimatorHolder {

    public AnimationCompat animator;

    public AnimatorHolder(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.animator = new AnimationCompatApi30(AnimationBuilder.build(i, interpolator, j));
        } else {
            this.animator = new WindowInsetsAnimationUtil(i, interpolator, j);
        }
    }
}
