/*
 * Shared autofill callback that can be attached to, and removed from, the autofill manager held by
 * an AutofillTarget.
 */
package app.core;

import android.view.autofill.AutofillManager;

public final class AutofillStateCallback extends AutofillManager.AutofillCallback {
    /**
     * A single shared instance, so that register and unregister hand the same callback object to
     * the manager.
     */
    public static final AutofillStateCallback instance = new AutofillStateCallback();

    public final void register(AutofillTarget autofillTarget) {
        autofillTarget.manager.registerCallback(this);
    }

    public final void unregister(AutofillTarget autofillTarget) {
        autofillTarget.manager.unregisterCallback(this);
    }
}
