/*
 * Runnable that defers one static call on OfflineLicenseHelper, passing the stored DRM session,
 * helper and pending result. taskType decides which method runs: 0 calls e, 1 calls a, and any
 * other value calls c. The first constructor always sets type 1; the second takes the type from
 * the caller.
 */
package app.core;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

public final class OfflineLicenseTask implements Runnable {
    public final int taskType;
    public final OfflineLicenseHelper helper;
    public final DrmSession session;
    public final PendingResult result;

    public OfflineLicenseTask(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, PendingResult pendingResult) {
        this.taskType = 1;
        this.helper = offlineLicenseHelper;
        this.session = drmSession;
        this.result = pendingResult;
    }

    /**
     * Its argument order differs from the other constructor, but both store the same three objects
     * in the same fields.
     */
    public OfflineLicenseTask(OfflineLicenseHelper offlineLicenseHelper, PendingResult pendingResult, DrmSession drmSession, int taskType) {
        this.taskType = taskType;
        this.helper = offlineLicenseHelper;
        this.result = pendingResult;
        this.session = drmSession;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                OfflineLicenseHelper.e(this.session, this.helper, this.result);
                break;
            case 1:
                OfflineLicenseHelper.a(this.session, this.helper, this.result);
                break;
            default:
                OfflineLicenseHelper.c(this.session, this.helper, this.result);
                break;
        }
    }
}
