// Stand-in for the member of androidx.activity.OnBackPressedDispatcher that the real library keeps
// private (updateEnabledCallbacks). ActionDelegate's library cases 14 and 15 are the function
// reference the dispatcher makes to it inside the library; the app never builds that reference, so
// those cases do not run. The first commit's copy of the dispatcher (src app/core/BackDispatcher.java)
// stands twice and is left out of the build.
package app.core;

public final class BackDispatcher {
    private BackDispatcher() {
    }

    /** The dispatcher re-reads which of its callbacks are enabled; it keeps no callbacks here. */
    public void updateEnabledCallbacks2() {
    }
}
