/*
 * Forwards animation settings to a View's property animator through a weak reference, so holding
 * this object does not keep the view alive. Each method reads the reference again and does nothing
 * once the view has been collected, so calls made after that are dropped without notice.
 */
package app.core;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorRef {
    public final WeakReference<View> viewRef;

    public ViewAnimatorRef(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * animate() returns the same ViewPropertyAnimator for a given view, so alpha, duration,
     * listener and translation set through separate calls all apply to one animation.
     */
    public final void setAlpha(float alpha) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().alpha(alpha);
        }
    }

    public final void cancel() {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration(long durationMs) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(durationMs);
        }
    }

    public final void setListener(AnimatorEventListener listener) {
        View view = this.viewRef.get();
        if (view != null) {
            if (listener != null) {
                // Wraps the listener together with the view; passing null instead clears any
                // listener on the animator.
                view.animate().setListener(new AnimatorListenerBridge(listener, view, 0));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float translationY) {
        View view = this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }
}
