/*
 * Listener for one RecyclerView item move run through a ViewPropertyAnimator. On cancel it resets
 * whatever translation the move used. On end it detaches itself, reports the move finished to
 * ListItemAnimator, drops the holder from moveAnimations, and lets the animator check whether all
 * work is done.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimationListener extends AnimatorListenerAdapter {
    public final ListItemAnimator itemAnimator;
    public final ViewPropertyAnimator animation;
    public final RecyclerView.ViewHolder holder;
    /**
     * Nonzero only on the axes the move actually uses; onAnimationCancel relies on this to reset
     * just those axes.
     */
    public final int translateX;
    public final int translateY;
    public final View view;

    public ItemAnimationListener(ListItemAnimator itemAnimator, RecyclerView.ViewHolder holder, int translateX, View view, int translateY, ViewPropertyAnimator animation) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.translateX = translateX;
        this.view = view;
        this.translateY = translateY;
        this.animation = animation;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // For example, translateX 0 with translateY 40 resets only Y, leaving any X translation
        // set elsewhere untouched.
        if (this.translateX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.translateY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detaching first keeps a reused ViewPropertyAnimator from calling this listener for the
        // next animation on the same view.
        this.animation.setListener(null);
        this.itemAnimator.dispatchMoveFinished(this.holder);
        // The holder leaves moveAnimations before dispatchFinishedWhenDone, so it no longer counts
        // as running when that check happens.
        this.itemAnimator.moveAnimations.remove(this.holder);
        this.itemAnimator.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The only effect is a NullPointerException when itemAnimator is null.
        this.itemAnimator.getClass();
    }
}
