/*
 * Animation start and end callbacks for popup animators, where kind selects how target is read:
 * kinds 0 and 1 run a fade-in whose end restores full alpha, and any other kind handles the end of
 * a hide. onStart sets the view's visibility before the animation plays. onEnd detaches this
 * listener from the animation and clears the animator's animation field, so each animator must
 * hold a non-null animation when onEnd runs.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class AnimationListener extends ComposeNodeUpdater {
    public final int kind;
    public final Object target;

    public AnimationListener(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 1 also requests insets on the view's parent when that parent is a View. Kind 0 only
     * changes visibility, and any other kind does nothing at start.
     */
    @Override
    public void onStart() {
        switch (this.kind) {
            case 0:
                ((PopupHolder) this.target).popup.view.setVisibility(0);
                return;
            case 1:
                PopupAnimator animator = (PopupAnimator) this.target;
                animator.view.setVisibility(0);
                if (animator.view.getParent() instanceof View) {
                    View parent = (View) animator.view.getParent();
                    WeakHashMap tags = DragStarter.viewMap;
                    ViewHelper.requestApplyInsets(parent);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onEnd() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PopupAnimator animator = ((PopupHolder) obj).popup;
                animator.view.setAlpha(1.0f);
                // The listener is removed before the field is cleared, because this call needs the
                // animation object that the next line drops.
                animator.animation.setListener(null);
                animator.animation = null;
                return;
            case 1:
                PopupAnimator animator2 = (PopupAnimator) obj;
                animator2.view.setAlpha(1.0f);
                animator2.animation.setListener(null);
                animator2.animation = null;
                return;
            default:
                PopupAnimator animator3 = (PopupAnimator) ((PopupState) obj).popup;
                animator3.view.setVisibility(8);
                PopupWindow popupWindow = animator3.popupWindow;
                // A popup shown in its own window is dismissed; otherwise insets are requested on
                // the view's parent. Either way the view is reset, the animation is released and
                // the anchor view is asked to apply insets last.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (animator3.view.getParent() instanceof View) {
                    View parent3 = (View) animator3.view.getParent();
                    WeakHashMap tags2 = DragStarter.viewMap;
                    ViewHelper.requestApplyInsets(parent3);
                }
                animator3.view.reset();
                animator3.animation.setListener(null);
                animator3.animation = null;
                ViewGroup viewGroup4 = animator3.anchorView;
                WeakHashMap tags3 = DragStarter.viewMap;
                ViewHelper.requestApplyInsets(viewGroup4);
                return;
        }
    }
}
