/*
 * Emulates window-insets animations for a view by comparing each newly applied set of insets with
 * the last one it recorded. For each single-bit inset type from 1 to 512, it checks whether that
 * type's bounds grew or shrank. When any type changed, it builds an AnimatorHolder, a
 * ValueAnimator and a pre-draw listener that carry the view from the old insets to the new ones.
 * Every path ends by forwarding the platform insets to the view, and lastInsets tracks the newest
 * insets for the next comparison.
 */
package app.core;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import j$.util.Objects;

import java.util.WeakHashMap;

public final class WindowInsetsListenerImpl implements View.OnApplyWindowInsetsListener {
    public final InsetsHolder viewHolder;
    public WindowInsetsCompat lastInsets;

    /**
     * Seeds lastInsets from the view's root insets, rebuilt through the builder for the running
     * API level (34+, 30+, 29+ or base). It stays null when the root insets are unavailable.
     */
    public WindowInsetsListenerImpl(View view, InsetsHolder reg) {
        this.viewHolder = reg;
        WeakHashMap weakHashMap = DragStarter.viewMap;
        WindowInsetsCompat windowInsetsCompatA = RootInsetsHelper.getRootInsets(view);
        WindowInsetsCompat insetsCompatB;
        if (windowInsetsCompatA != null) {
            int i = Build.VERSION.SDK_INT;
            insetsCompatB = (i >= 34 ? new InsetsApi34Impl(windowInsetsCompatA)
                    : i >= 30 ? new InsetsApi30Impl(windowInsetsCompatA)
                    : i >= 29 ? new InsetsApi29Impl(windowInsetsCompatA)
                    : new InsetsBaseImpl(windowInsetsCompatA)).build();
        } else {
            insetsCompatB = null;
        }
        lastInsets = insetsCompatB;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets platformInsets) {
        // Not laid out yet: only remember the insets
        if (!view.isLaidOut()) {
            lastInsets = WindowInsetsCompat.fromPlatform(view, platformInsets);
            return WindowInsetsAnimationUtil.forwardToView(view, platformInsets);
        }
        final WindowInsetsCompat newInsets = WindowInsetsCompat.fromPlatform(view, platformInsets);
        InsetsData insetsDataImpl = newInsets.impl;
        // Falls back to the root insets when nothing has been recorded yet. If that is still null,
        // there is nothing to compare, so the new insets just become the baseline.
        if (lastInsets == null) {
            WeakHashMap weakHashMap = DragStarter.viewMap;
            lastInsets = RootInsetsHelper.getRootInsets(view);
        }
        if (lastInsets == null) {
            lastInsets = newInsets;
            return WindowInsetsAnimationUtil.forwardToView(view, platformInsets);
        }
        InsetsHolder reg = WindowInsetsAnimationUtil.findHolder(view);
        // Skips animation when the holder registered on the view already carries these same
        // insets.
        if (reg != null && Objects.equals((WindowInsetsCompat) reg.insets, newInsets)) {
            return WindowInsetsAnimationUtil.forwardToView(view, platformInsets);
        }

        final int[] startingTypeMask = new int[1];
        final int[] endingTypeMask = new int[1];
        // Compare and determine insets that need animation
        final WindowInsetsCompat oldInsets = lastInsets;
        // Walks single-bit masks 1, 2, 4 up to 512. A type appears when some side grew and none
        // shrank, and disappears when some side shrank and none grew. Mixed or absent movement
        // leaves both flags equal, so the type is ignored. Example: top going from 0 to 24 makes
        // newVisible true, putting the bit in startingTypeMask.
        for (int i = 1; i <= 512; i <<= 1) {
            Insets newBounds = insetsDataImpl.getInsets(i);
            Insets oldBounds = oldInsets.impl.getInsets(i);
            final boolean oldVisible = oldBounds.left > newBounds.left
                    || oldBounds.right > newBounds.right
                    || oldBounds.top > newBounds.top
                    || oldBounds.bottom > newBounds.bottom;
            final boolean newVisible = newBounds.left > oldBounds.left
                    || newBounds.right > oldBounds.right
                    || newBounds.top > oldBounds.top
                    || newBounds.bottom > oldBounds.bottom;
            if (oldVisible != newVisible) {
                if (newVisible) {
                    startingTypeMask[0] |= i;
                } else {
                    endingTypeMask[0] |= i;
                }
            }
        }

        int typeMask = startingTypeMask[0] | endingTypeMask[0];
        // No type appeared or disappeared, so only the baseline moves.
        if (typeMask == 0) {
            lastInsets = newInsets;
            return WindowInsetsAnimationUtil.forwardToView(view, platformInsets);
        }
        final WindowInsetsCompat startingInsets = oldInsets;
        // The interpolator depends on which inset types appear or disappear
        Interpolator interpolator = null;
        // Bit 8 is checked first and sets the curve whenever it changes. Otherwise, mask 0x207
        // (bits 1, 2, 4 and 512) picks decelerate for appearing and accelerate for disappearing.
        // Any other bits leave the interpolator null.
        if ((startingTypeMask[0] & 8) != 0) {
            interpolator = WindowInsetsAnimationUtil.FAST_OUT_SLOW_IN;
        } else if ((endingTypeMask[0] & 8) != 0) {
            interpolator = WindowInsetsAnimationUtil.DEFAULT_INTERPOLATOR;
        } else if ((startingTypeMask[0] & 0x207) != 0) {
            interpolator = WindowInsetsAnimationUtil.DECELERATE_INTERPOLATOR;
        } else if ((endingTypeMask[0] & 0x207) != 0) {
            interpolator = WindowInsetsAnimationUtil.ACCELERATE_INTERPOLATOR;
        }
        // Duration is 160 ms when bit 8 is in the change, otherwise 250 ms.
        final AnimatorHolder d = new AnimatorHolder(typeMask, interpolator,
                (typeMask & 8) != 0 ? 160L : 250L);
        d.animator.setFraction(0.0f);
        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f)
                .setDuration(d.animator.getDuration());
        final Insets startBounds = startingInsets.impl.getInsets(typeMask);
        final Insets endBounds = newInsets.impl.getInsets(typeMask);
        // Start and end bounds are read for the combined mask; lower and upper take the per-side
        // minimum and maximum. Example: top going from 0 to 24 gives lower top 0 and upper top 24.
        final Insets lower = Insets.of(Math.min(endBounds.left, startBounds.left),
                Math.min(endBounds.top, startBounds.top), Math.min(endBounds.right, startBounds.right),
                Math.min(endBounds.bottom, startBounds.bottom));
        final Insets upper = Insets.of(Math.max(endBounds.left, startBounds.left),
                Math.max(endBounds.top, startBounds.top), Math.max(endBounds.right, startBounds.right),
                Math.max(endBounds.bottom, startBounds.bottom));
        final DispatchHolder callback = new DispatchHolder(10, lower, upper, false);

        // Prepare is dispatched before the animator listeners and the pre-draw hook are attached.
        WindowInsetsAnimationUtil.dispatchPrepare(view, d, newInsets, false);

        // For each frame, the update listener receives the holder, both inset sets, the mask and
        // the view.
        anim.addUpdateListener(new InsetsAnimationUpdater(d, newInsets, startingInsets, typeMask, view));
        anim.addListener(new InsetsAnimationListener(d, view, 1));
        InsetsAnimationSession session = new InsetsAnimationSession(view, d, callback, anim);
        // The session goes into a listener registered on the view both for pre-draw and for
        // attach-state changes.
        InsetsPreDrawListener listener = new InsetsPreDrawListener(view, session);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
        // The baseline moves to the target right away, so the next dispatch compares against it
        // rather than against in-flight values.
        lastInsets = newInsets;

        return WindowInsetsAnimationUtil.forwardToView(view, platformInsets);
    }
}
