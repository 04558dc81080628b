/*
 * Runs one of three tasks against a CameraPresenceManager, chosen by kind. Kind 0 notifies the
 * manager once for each entry in its cameras. Kind 2, and any other value without its own case,
 * takes the manager's lock, cancels the pending future and pushes state 3 together with the camera
 * list.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import app.core.fc0;
import app.core.x30;

public final class CameraPresenceRunnable implements Runnable {
    
    public final int kind;

    public final CameraPresenceManager external;

    public CameraPresenceRunnable(CameraPresenceManager manager, int kind) {
        this.kind = kind;
        external = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterable ids = (Iterable)external.cameras;
                Iterator item = ids.iterator();
                while (item.hasNext()) {
                    external.notifyCamera(((x30)item.next()).a());
                }
                return;
            case 1:
                ((Collection) fc0.H0((Iterable)external.cameras)).isEmpty();
                return;
            default:
                Object obj = external.lock;
                synchronized (obj) {
                    Future pending = external.pendingFuture;
                    if (pending != null) {
                        // cancel(false) lets a task that is already running finish instead of
                        // interrupting it.
                        pending.cancel(false);
                    }
                    CinemaUiUtils.logDebugTag("CameraPresencePrvdr");
                    external.updateState(3, (List)external.cameras);
                }
            }
    }

    /**
     * Always sets kind 1; the DelayedStopper argument is not stored.
     */
    public CameraPresenceRunnable(CameraPresenceManager manager, DelayedStopper stateFlow) {
        this.kind = 1;
        external = manager;
    }
}
