/*
 * Static helpers around the platform's back-invoked dispatcher: find a view's dispatcher, wrap a
 * Runnable as a callback, and register or unregister it. The register and unregister methods take
 * Object parameters and cast them, so callers must pass a dispatcher and a callback of the right
 * types.
 */
package app.core;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import j$.util.Objects;

public abstract class OnBackInvokedCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createCallback(Runnable runnable) {
        // A null runnable is rejected when the callback is created, not later when back is
        // invoked.
        Objects.requireNonNull(runnable);
        return new RunnableCallback(3, runnable);
    }

    /**
     * Registers at priority 1000000, above the platform default of 0, so this callback is offered
     * the back event before default-priority ones.
     */
    public static void registerCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    /**
     * Must be given the same callback object that was registered for it to be removed.
     */
    public static void unregisterCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }
}
