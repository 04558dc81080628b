/*
 * Runnable that runs perform on its target for kind 0. For any other kind it cancels the target's
 * future, with interruption of a running task allowed.
 */
package app.core;

public final class CleanupTask implements Runnable {
    public final int kind;
    public final CleanupTarget target;

    public CleanupTask(CleanupTarget cleanupTarget, int kind) {
        this.kind = kind;
        this.target = cleanupTarget;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.perform();
                return;
            default:
                this.target.future.cancel(true);
                return;
        }
    }
}
