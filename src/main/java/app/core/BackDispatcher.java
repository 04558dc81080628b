/*
 * Sends each back press to the last enabled callback in its list, or runs a fallback runnable when
 * none is enabled. From API 33 it also builds a platform back callback and registers it with
 * platformDispatcher only while at least one callback is enabled. addCallback ties a callback to a
 * lifecycle and sets its enabled-change hook to updateEnabledCallbacks. That method recomputes
 * isEnabled and calls updatePlatformCallback only when the value flips. onBackPressed uses
 * activeCallback first when it is set and clears it before dispatching.
 */
package app.core;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class BackDispatcher {
    /**
     * Callback chosen ahead of the list search; both clearActiveCallback and onBackPressed reset
     * it to null.
     */
    public BackCallback activeCallback;
    public final CallbackList callbacks;
    /**
     * Cached result of the last updateEnabledCallbacks scan, used to detect a change between
     * scans.
     */
    public boolean isEnabled;
    /**
     * Tracks whether platformCallback is currently registered, so it is never registered or
     * unregistered twice in a row.
     */
    public boolean isRegistered;
    public final Runnable onBackFallback;
    public OnBackInvokedCallback platformCallback;
    /**
     * Not set here; until something assigns it, updatePlatformCallback returns without doing
     * anything.
     */
    public OnBackInvokedDispatcher platformDispatcher;

    /**
     * On API 34 and above the platform callback is built from four lambdas bound to this
     * dispatcher. On API 33 an adapter wraps a single invoke lambda. Below 33 platformCallback
     * stays null.
     */
    public BackDispatcher(Runnable runnable) {
        this.onBackFallback = runnable;
        this.callbacks = new CallbackList();
        if (Build.VERSION.SDK_INT >= 33) {
            final int i = 1;
            if (Build.VERSION.SDK_INT >= 34) {
                final int i2 = 0;
                OnBackInvokedCallback animationCallback = BackCallbackFactory.createAnimationCallback(new BackProgressLambda(this, i2), new BackProgressLambda(this, i), new BackInvokeLambda(this, i2), new BackInvokeLambda(this, i));
                this.platformCallback = animationCallback;
            } else {
                final int i3 = 2;
                BackInvokeLambda invokeLambda = new BackInvokeLambda(this, i3);
                this.platformCallback = new InvokedCallbackAdapter(i3, invokeLambda);
            }
        }
    }

    /**
     * Registers when z is true and not yet registered, and unregisters when z is false and
     * registered. Every other combination is a no-op, so repeated calls with the same value are
     * harmless. A null dispatcher or callback leaves isRegistered unchanged.
     */
    public final void updatePlatformCallback(boolean z) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.platformDispatcher;
        OnBackInvokedCallback onBackInvokedCallback = this.platformCallback;
        if (onBackInvokedDispatcher == null || onBackInvokedCallback == null) {
            return;
        }
        if (z && !this.isRegistered) {
            DispatcherCompat.register(onBackInvokedDispatcher, onBackInvokedCallback);
            this.isRegistered = true;
        } else {
            if (z || !this.isRegistered) {
                return;
            }
            DispatcherCompat.unregister(onBackInvokedDispatcher, onBackInvokedCallback);
            this.isRegistered = false;
        }
    }

    /**
     * Callbacks whose owner is already DESTROYED are ignored. The enabled-change hook is set last,
     * so later enable or disable toggles rerun updateEnabledCallbacks.
     */
    public final void addCallback(LifecycleOwner lifecycleOwner, BackCallback backCallback) {
        Checks.checkParameterNotNull(lifecycleOwner, "owner");
        Checks.checkParameterNotNull(backCallback, "onBackPressedCallback");
        LifecycleOwnerState lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            return;
        }
        backCallback.cancellables.add(new LifecycleBackCancellable(this, lifecycle, backCallback));
        updateEnabledCallbacks();
        backCallback.enabledChangedCallback = new MethodReferenceLambda(0, this, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 14);
    }

    /**
     * Whatever the search finds, activeCallback ends up null in every case.
     */
    public final void clearActiveCallback() {
        if (this.activeCallback == null) {
            List list = this.callbacks;
            ListIterator listIterator = list.listIterator(list.size());
            Object candidate;
            while (true) {
                if (listIterator.hasPrevious()) {
                    candidate = listIterator.previous();
                    if (((BackCallback) candidate).enabled) {
                        break;
                    }
                } else {
                    candidate = null;
                    break;
                }
            }
            BackCallback callback = (BackCallback) candidate;
        }
        this.activeCallback = null;
    }

    /**
     * With no active callback, the list is walked from the end backwards and the first enabled
     * entry wins. For [A enabled, B disabled], B is skipped and A handles the press.
     * activeCallback is cleared before the handler runs.
     */
    public final void onBackPressed() {
        BackCallback callback = this.activeCallback;
        if (callback == null) {
            CallbackList list = this.callbacks;
            ListIterator listIterator = list.listIterator(list.getSize());
            Object candidate;
            while (true) {
                if (listIterator.hasPrevious()) {
                    candidate = listIterator.previous();
                    if (((BackCallback) candidate).enabled) {
                        break;
                    }
                } else {
                    candidate = null;
                    break;
                }
            }
            callback = (BackCallback) candidate;
        }
        this.activeCallback = null;
        if (callback != null) {
            callback.handleOnBackPressed();
        } else {
            // Reached when no callback is active and none in the list is enabled, including when
            // the list is empty.
            this.onBackFallback.run();
        }
    }

    // The platform callback stays registered only while some callback is enabled.
    public final void updateEnabledCallbacks() {
        // Previous value, kept so the platform is only touched when the answer changes.
        boolean enabled = this.isEnabled;
        CallbackList list = this.callbacks;
        boolean z = false;
        // An empty list leaves z false, which unregisters the platform callback if it was
        // registered.
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (((BackCallback) it.next()).enabled) {
                    z = true;
                    break;
                }
            }
        }
        this.isEnabled = z;
        // Example: one callback goes from disabled to enabled, so z is true and enabled was false,
        // and the platform callback is registered. Below API 33 there is no platform callback to
        // update.
        if (z != enabled) {
            if (Build.VERSION.SDK_INT >= 33) {
                updatePlatformCallback(z);
            }
        }
    }
}
