/*
 * Starts and cancels a set of ViewAnimator objects as one unit, first applying the group's shared
 * settings to each. The running flag guards both calls, so a repeated start2, or a cancel before
 * any start, does nothing.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimatorGroup {
    public Interpolator interpolator;
    public GroupAnimationListener listener;
    public boolean running;
    public long startDelay;
    public final GroupListenerAdapter updateListener;
    public final ArrayList animators;

    public AnimatorGroup() {
        super();
        // A value of -1 means no value is set: start2 passes this value through setDuration2 only
        // when it is zero or more.
        this.startDelay = -1L;
        final GroupListenerAdapter uiState;
        uiState = new GroupListenerAdapter(this);
        this.updateListener = uiState;
        this.animators = new ArrayList();
    }

    public final void cancel() {
        if (!this.running) {
            return;
        }
        final ArrayList animators = this.animators;
        for (int size =animators.size(),  i = 0; i < size; ++i) {
            ((ViewAnimator)animators.get(i)).cancel2();
        }
        this.running = false;
    }

    public final void start2() {
        if (this.running) {
            return;
        }
        final ArrayList animators = this.animators;
        for (int size =animators.size(),  i = 0; i < size; ++i) {
            final ViewAnimator viewAnimator = (ViewAnimator)animators.get(i);
            final long startDelay = this.startDelay;
            if (startDelay >= 0L) {
                viewAnimator.setDuration2(startDelay);
            }
            final Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // The view is held through viewRef and may already be gone. A cleared reference
                // skips both the interpolator and the start for that animator.
                final View view = (View)viewAnimator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The shared adapter is attached only when a group listener is set.
            if (this.listener != null) {
                viewAnimator.setListener2(this.updateListener);
            }
            final View view2 = (View)viewAnimator.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.running = true;
    }
}
