/*
 * Listener for one item view animation in a RecyclerView animator: when the animation ends it
 * detaches itself, calls the animator's c with the holder, removes the holder from q (mode 0) or o
 * (mode 1), then calls i. The two constructors differ only in argument order, which selects the
 * mode.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.core.wr0;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 or 1, set by which constructor ran; only mode 1 resets alpha on cancel.
     */
    public final int mode;
    public final wr0 itemAnimator;
    public final androidx.recyclerview.widget.g viewHolder;
    public final View itemView;
    public final ViewPropertyAnimator viewAnimator;

    public ItemAnimatorListener(wr0 itemAnimator, androidx.recyclerview.widget.g viewHolder, ViewPropertyAnimator viewAnimator, View itemView) {
        super();
        mode = 0;
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.viewAnimator = viewAnimator;
    }

    public ItemAnimatorListener(wr0 itemAnimator, androidx.recyclerview.widget.g viewHolder, View itemView, ViewPropertyAnimator viewAnimator) {
        super();
        mode = 1;
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (mode) {
            // A cancelled mode-1 animation restores full opacity; onAnimationEnd still follows a
            // cancel and does the bookkeeping.
            case 1: ItemAnimatorListener.this.itemView.setAlpha(1.0F); break;
            default: super.onAnimationCancel(animator); break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0: {
                ViewPropertyAnimator animate = this.viewAnimator;
                // A view's ViewPropertyAnimator is reused by later animations on that view, so the
                // listener is cleared first to keep it from firing for them.
                animate.setListener(null);
                // Mode 0 resets alpha to 1 on every end, cancelled or not.
                ItemAnimatorListener.this.itemView.setAlpha(1.0F);
                wr0 itemAnimator = ItemAnimatorListener.this.itemAnimator;
                androidx.recyclerview.widget.g holder = ItemAnimatorListener.this.viewHolder;
                itemAnimator.c(holder);
                itemAnimator.q.remove(holder);
                itemAnimator.i();
                break;
            }
            default: {
                ViewPropertyAnimator animate = this.viewAnimator;
                animate.setListener(null);
                wr0 itemAnimator = ItemAnimatorListener.this.itemAnimator;
                androidx.recyclerview.widget.g holder = ItemAnimatorListener.this.viewHolder;
                itemAnimator.c(holder);
                itemAnimator.o.remove(holder);
                itemAnimator.i();
                break;
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0: ItemAnimatorListener.this.itemAnimator.getClass(); break;
            default: ItemAnimatorListener.this.itemAnimator.getClass(); break;
        }
    }
}
