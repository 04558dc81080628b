/*
 * Runs the cleanup an action bar host needs when an animation ends, chosen by the mode fixed at
 * construction. Mode 0 resets translations, collapses the container, ends the action mode through
 * its callback and requests new insets on the overlay layout. Any other mode only drops the
 * finished animator and lays out the container again.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class AnimatorEndAction extends ComposeNodeUpdater {
    public final int mode;
    public final ActionBarHost owner;

    public AnimatorEndAction(ActionBarHost actionBarHost, int i) {
        super();
        this.mode = i;
        this.owner = actionBarHost;
    }

    @Override
    public final void onAnimationEnd() {
        switch (this.mode) {
            case 0:
                // Translations are reset only for the overlay transition and only when an overlay
                // view exists, so the container is not left shifted after it collapses.
                if (this.owner.useOverlayTransition) {
                    View view = this.owner.overlayView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        this.owner.container.setTranslationY(0.0f);
                    }
                }
                // 8 is View.GONE, so the container stops taking layout space.
                this.owner.container.setVisibility(8);
                this.owner.container.setTransitioning(false);
                this.owner.currentAnimator = null;
                if (this.owner.callback != null) {
                    // The callback and action mode are read before both are cleared, so onDestroy
                    // runs once with the mode that was active.
                    ActionModeCallback callback = this.owner.callback;
                    callback.onDestroy(this.owner.actionMode);
                    this.owner.actionMode = null;
                    this.owner.callback = null;
                }
                ActionBarOverlayLayout overlayLayout = this.owner.overlayLayout;
                if (overlayLayout != null) {
                    WeakHashMap viewTags = ViewCompatStore.viewTags;
                    DragStarter.requestApplyInsets(overlayLayout);
                    return;
                }
                return;
            default:
                // Every mode other than 0 lands here.
                this.owner.currentAnimator = null;
                this.owner.container.requestLayout();
                return;
        }
    }
}
