/*
 * Dispatches window-insets animation events through a view tree, depth first, to callbacks found
 * in each view's tag. Prepare, progress and end stop descending below any callback whose
 * dispatchMode is 0. Start always visits the whole subtree, but uses a flag to decide which
 * callbacks get finish. A callback's progress result replaces the insets handed to its
 * descendants. The class also holds shared interpolator constants and a constructor that forwards
 * to InsetsAnimationBase.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.selsara.app.R;

import java.util.List;

import app.core.u45;

public final class WindowInsetsAnimationUtil extends InsetsAnimationBase {
    public static final PathInterpolator FAST_OUT_SLOW_IN;
    public static final DefaultInterpolator DEFAULT_INTERPOLATOR;
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR;
    public static final AccelerateInterpolator ACCELERATE_INTERPOLATOR;
    
    static {
        
        FAST_OUT_SLOW_IN = new PathInterpolator(0f, 1.1f, 0f, 1f);
        
        DEFAULT_INTERPOLATOR = new DefaultInterpolator(DefaultInterpolator.CURVE);
        DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1.5f);
        
        ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1.5f);
        
    }
    
    
    public WindowInsetsAnimationUtil(int durationMillis, Interpolator animator, long constraintSet) {
        super(durationMillis, animator, constraintSet);
    }
    
    public static void dispatchPrepare(View view, AnimatorHolder insetsAnimation) {
        InsetsAnimationCallback callback = getCallback(view);
        boolean dispatchDeeper = true;
        if (callback != null) {
            callback.prepare(insetsAnimation);
            // A callback with dispatchMode 0 consumes the event, so its children are not visited.
            if (callback.dispatchMode == 0) {
                dispatchDeeper = false;
            }
        }
        if (!dispatchDeeper) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchPrepare(group.getChildAt(i), insetsAnimation);
            }
        }
    }
    
    public static void dispatchStart(View view, AnimatorHolder animation, u45 in, boolean invoke) {
        InsetsAnimationCallback callback = getCallback(view);
        if (callback != null) {
            callback.currentInsets = in;
            // When invoke is false, this callback gets finish. A dispatchMode 0 callback then
            // flips invoke to true, so its descendants receive only currentInsets.
            if (!invoke) {
                callback.finish();
                invoke = (callback.dispatchMode == 0);
            }
        }
        // Unlike the other dispatchers, start always recurses into the children.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), animation, in, invoke);
            }
        }
    }
    
    public static void dispatchProgress(View view, u45 in, List list) {
        InsetsAnimationCallback callback = getCallback(view);
        boolean dispatchDeeper = true;
        if (callback != null) {
            // The callback's result replaces in, so descendants see the insets as this callback
            // adjusted them; this is passed on only when dispatchMode is not 0.
            u45 progress = callback.progress(in, list);
            if (callback.dispatchMode == 0) {
                dispatchDeeper = false;
            }
            in = progress;
        }
        if (!dispatchDeeper) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchProgress(group.getChildAt(i), in, list);
            }
        }
    }
    
    public static void dispatchEnd(View view, AnimatorHolder animation, DispatchHolder invoke) {
        
        InsetsAnimationCallback callback = getCallback(view);
        boolean dispatchDeeper = true;
        if (callback != null) {
            callback.end(animation, invoke);
            if (callback.dispatchMode == 0) {
                dispatchDeeper = false;
            }
        }
        if (!dispatchDeeper) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchEnd(group.getChildAt(i), animation, invoke);
            }
        }
    }
    
    public static WindowInsets dispatchApplyWindowInsets(View v, WindowInsets in) {
        WindowInsets insets = in;
        // A view tagged with its own apply listener is skipped, and the incoming insets are
        // returned unchanged. Otherwise the view's own result is returned.
        if (v.getTag(R.id.tag_on_apply_window_listener) == null) {
            
            insets = v.onApplyWindowInsets(in);
        }
        return insets;
    }
    
    public static InsetsAnimationCallback getCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        // Any other tag type, or no tag at all, yields null, and the view is treated as having no
        // callback.
        if (tag instanceof WindowInsetsListenerImpl) {
            return ((WindowInsetsListenerImpl) tag).viewHolder;
        }
        return null;
    }
}
