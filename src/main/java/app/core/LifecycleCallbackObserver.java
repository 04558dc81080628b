/*
 * Lifecycle observer with two behaviours, chosen by kind when it is built. Kind 1, built from a
 * ContinuationHandle, resumes that continuation with UnitValue.INSTANCE each time onStart fires.
 * Kind 0, built with a LifecycleOwnerState, posts a DeferredLoadTask to the main looper 500 ms
 * after the first resume and then unregisters itself, so this happens once. The remaining
 * callbacks only read kind and do nothing.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class LifecycleCallbackObserver implements LifecycleObserver2 {
    /**
     * Either 0 or 1, fixed by the constructor; it selects the branch in onStart and onResume.
     */
    public final int kind;
    /**
     * Holds the LifecycleOwnerState for kind 0 and the ContinuationHandle for kind 1, and each
     * branch casts it to match.
     */
    public final Object target;

    public LifecycleCallbackObserver(ContinuationHandle continuationHandle) {
        this.kind = 1;
        this.target = continuationHandle;
    }

    @Override
    public final void onCreate(LifecycleHolder lifecycleHolder) {
        int i = this.kind;
    }

    @Override
    public final void onStart(LifecycleHolder lifecycleHolder) {
        int i = this.kind;
        switch (i) {
            case 0:
                break;
            default:
                ContinuationHandle continuationHandle = (ContinuationHandle) this.target;
                continuationHandle.resumeWith(UnitValue.INSTANCE);
                break;
        }
    }

    @Override
    public final void onResume(LifecycleHolder lifecycleHolder) {
        switch (this.kind) {
            case 0:
                // On API 28 and above the handler comes from AsyncHandlers.createAsync; below that
                // it is a plain Handler on the main looper.
                Handler mainHandler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new DeferredLoadTask(0), 500L);
                ((LifecycleOwnerState) this.target).removeObserver(this);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPause(LifecycleHolder lifecycleHolder) {
        int i = this.kind;
    }

    @Override
    public final void onStop(LifecycleHolder lifecycleHolder) {
        int i = this.kind;
    }

    @Override
    public final void onDestroy(LifecycleHolder lifecycleHolder) {
        int i = this.kind;
    }

    /**
     * Only the owner state is stored, for the removal in onResume; the initializer argument is not
     * kept.
     */
    public LifecycleCallbackObserver(EmojiCompatInitializer emojiCompatInitializer, LifecycleOwnerState lifecycleOwnerState) {
        this.kind = 0;
        this.target = lifecycleOwnerState;
    }
}
