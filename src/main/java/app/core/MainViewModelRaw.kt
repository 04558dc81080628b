/*
 * Holds a lifecycle observer that acts only on destroy and checks the input method manager's
 * served view while holding the helper's lock for that manager. Only a served view that is
 * detached reaches the active check, and a true result is followed by a call to imm.isActive().
 */
package app.core

import android.view.inputmethod.InputMethodManager
import com.selsara.app.MainActivity

/** Clears the input method manager's served view when the activity is destroyed. */
class ImeDestroyObserver(private val activity: MainActivity) : LifecycleStateListener {
    override fun onStateChanged(owner: LifecycleHost, event: LifecycleEvent) {
        if (event != LifecycleEvent.ON_DESTROY) return
        val imm = activity.getSystemService("input_method") as InputMethodManager
        val helper = inputMethodHelper.value as InputMethodHelper
        // A missing lock or served view, or a view still attached, ends the call with nothing more
        // done.
        val lock = helper.lockFor(imm) ?: return
        val cleared = synchronized(lock) {
            val servedView = helper.viewFor(imm) ?: return
            if (servedView.isAttachedToWindow) return
            helper.isActiveFor(imm)
        }
        if (cleared) {
            imm.isActive()
        }
    }

    companion object {
        /**
         * The helper is built once, on first use, and shared by every observer.
         */
        val inputMethodHelper = lazy(Initializers.inputMethodHelper)
    }
}
