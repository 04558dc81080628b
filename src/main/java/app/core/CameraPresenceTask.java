/*
 * Runnable with two modes chosen by kind. Kind 0 runs one retry step for the owning controller;
 * any other kind re-posts a kind-0 copy of itself onto the controller's executor. The retry step
 * acts only while the controller's active flag is set and its currentKey still equals the captured
 * list. In that case it posts a closer for any pending callback and schedules the next retry.
 */
package app.core;

import java.util.List;

public final class CameraPresenceTask implements Runnable {
    public final int kind;
    public final CameraPresenceController owner;
    public final Object entities;
    public final int attempt;

    public CameraPresenceTask(CameraPresenceController cameraPresenceController, List list, int attempt, int kind) {
        this.kind = kind;
        this.owner = cameraPresenceController;
        this.entities = list;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraPresenceController cameraPresenceController = this.owner;
                Object list = this.entities;
                int attempt2 = this.attempt;
                // A task is stale when the controller is inactive or its key was replaced by a
                // newer list, and then it falls through with no effect.
                if (cameraPresenceController.isActive.get()) {
                    if (cameraPresenceController.currentKey.equals(list)) {
                        CinemaUiUtils.logDebugTag("CameraPresencePrvdr");
                        PresenceHandle presenceHandle = cameraPresenceController.pendingCallback;
                        if (presenceHandle != null) {
                            ComposedKt.post(new ChannelCloser(19, presenceHandle));
                        }
                        // The attempt count drops by one on each step, e.g. 3 schedules a retry
                        // with 2.
                        cameraPresenceController.scheduleRetry(attempt2 - 1, (List) list);
                    }
                }
                break;
            }
            default: {
                CameraPresenceController cameraPresenceController2 = this.owner;
                Object list2 = this.entities;
                int attempt3 = this.attempt;
                // Hands the kind-0 check to the executor, so it runs there and not on the calling
                // thread.
                cameraPresenceController2.executor.execute(new CameraPresenceTask(cameraPresenceController2, (List) list2, attempt3, 0));
                break;
            }
        }
    }
}
