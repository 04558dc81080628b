/*
 * Invalidates the parent of an animated view on each animation frame, so that the parent redraws
 * while the animation runs.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHolder holder;
    public final View view;

    public ParentInvalidateListener(AnimationHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    /**
     * Reads targetView through holder.impl on every frame instead of caching it.
     */
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((AnimatedViewState) this.holder.impl).targetView.getParent()).invalidate();
    }
}
