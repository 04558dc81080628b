/*
 * Adapts platform window-insets animation callbacks to an InsetsDispatcher. Each platform
 * animation gets an AnimatorHolder, created on first sight in stateFor, kept in animationStates
 * and removed in onEnd. The platform calls onPrepare, then onStart, then onProgress repeatedly,
 * then onEnd, and each one forwards to the matching dispatcher method. onProgress refills one
 * reused list, and the dispatcher sees it through a read-only view.
 */
package app.core;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    public final InsetsDispatcher dispatcher;
    public List<AnimatorHolder> runningAnimations;
    public ArrayList<AnimatorHolder> mutableAnimations;
    public final HashMap<WindowInsetsAnimation, AnimatorHolder> animationStates = new HashMap<>();

    public InsetsAnimationCallback(InsetsDispatcher dispatcher) {
        // The dispatcher's dispatchMode is passed to the platform callback constructor.
        super(dispatcher.dispatchMode);
        this.dispatcher = dispatcher;
    }

    /**
     * Returns the existing holder or creates and stores one, so prepare, start, progress and end
     * for one animation share the same holder.
     */
    public final AnimatorHolder stateFor(WindowInsetsAnimation animation) {
        AnimatorHolder state = this.animationStates.get(animation);
        if (state == null) {
            state = new AnimatorHolder(0, null, 0L);
            // The AnimatorBridge wrapper is only attached on API 30 and above.
            if (Build.VERSION.SDK_INT >= 30) {
                state.animator = new AnimatorBridge(animation);
            }
            this.animationStates.put(animation, state);
        }
        return state;
    }

    public final void onEnd(WindowInsetsAnimation animation) {
        this.dispatcher.dispatchEnd(stateFor(animation));
        // Removal comes after dispatchEnd so the dispatcher still gets the same holder; without
        // it, finished animations would stay in the map.
        this.animationStates.remove(animation);
    }

    public final void onPrepare(WindowInsetsAnimation animation) {
        stateFor(animation);
        this.dispatcher.dispatchPrepare();
    }

    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        AnimatorHolder state = stateFor(animation);
        DispatchHolder bounds2 = new DispatchHolder(bounds);
        DispatchHolder bounds3 = this.dispatcher.dispatchStart(state, bounds2);
        // BoundsFactory.init runs before create, and the returned bounds come from the
        // dispatcher's possibly changed result.
        BoundsFactory.init();
        return BoundsFactory.create(((BoundsHolder) bounds3.primary).toBounds(), ((BoundsHolder) bounds3.secondary).toBounds());
    }

    public final WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> list) {
        // The first call allocates the list and its unmodifiable view once. Later calls clear and
        // reuse it, so runningAnimations always reflects the latest frame.
        if (this.mutableAnimations == null) {
            this.runningAnimations = DesugarCollections.unmodifiableList(this.mutableAnimations = new ArrayList<>(list.size()));
        } else {
            this.mutableAnimations.clear();
        }
        // Walks the platform list backwards, so the dispatched list is reversed: platform [a, b]
        // becomes [b, a].
        for (int i = list.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation animation = list.get(i);
            AnimatorHolder state = stateFor(animation);
            float fraction = animation.getFraction();
            // Copies the platform's current fraction into the holder before dispatch.
            state.animator.setFraction(fraction);
            this.mutableAnimations.add(state);
        }
        return this.dispatcher.dispatchProgress(InsetsCompat.fromPlatform(null, insets), this.runningAnimations).toPlatform();
    }
}
