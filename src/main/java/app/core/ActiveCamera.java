/*
 * Tracks one opened camera: it reference-counts session holders, keeps the current capture session
 * and waits for the camera state to reach a matching value. The constructor starts a release job
 * inside the ref counter and a separate coroutine bound to this object. acquireSession hands out
 * handles, and switchSession replaces the current session and attaches a handle to it. close shuts
 * down the counter and then the camera state.
 */
package app.core;

import java.util.Set;

public final class ActiveCamera {
    public final CameraStateObserver cameraState;
    public final Set cameraIds;
    public final ExecutorOwner refCounter;
    /**
     * Replaced by switchSession, which disconnects the previous value.
     */
    public CameraSession currentSession;

    public ActiveCamera(CameraStateObserver androidCameraState, Set set, CoroutineScope coroutineScope, FunctionHandler cameraPipelineJobs) {
        Checks.checkParameterNotNull(androidCameraState, "androidCameraState");
        Checks.checkParameterNotNull(coroutineScope, "scope");
        this.cameraState = androidCameraState;
        this.cameraIds = set;
        // Invoked by the counter when its count falls to zero, passing the pipeline jobs and this
        // camera.
        CameraReleaseCallback onZeroCameras = new CameraReleaseCallback(cameraPipelineJobs, this, 1);
        Checks.checkParameterNotNull(coroutineScope, "scope");
        ExecutorOwner refCounter = new ExecutorOwner();
        refCounter.scope = coroutineScope;
        refCounter.onZero = onZeroCameras;
        Object obj = new Object();
        refCounter.lock = obj;
        // The pending job is assigned under the counter's lock, so acquireSession never sees a
        // half-built counter.
        synchronized (obj) {
            refCounter.pendingJob = CoroutineLauncher.launch(coroutineScope, null, null, new CameraCoroutineBlock(refCounter, null, 28), 3);
        }
        this.refCounter = refCounter;
        CoroutineLauncher.launch(coroutineScope, null, null, new CameraCoroutineBlock(this, null, 0), 3);
    }

    /**
     * Returns null only when the counter is closed. The first holder, moving the count from 0 to
     * 1, cancels any pending release job and clears it.
     */
    public final RefHandle acquireSession() {
        ExecutorOwner refCounter2 = this.refCounter;
        synchronized (refCounter2.lock) {
            if (refCounter2.closed) {
                return null;
            }
            int i = refCounter2.refCount + 1;
            refCounter2.refCount = i;
            // The first holder cancels any pending release job
            if (i == 1) {
                Job job = (CoroutineJob) refCounter2.pendingJob;
                if (job != null) {
                    job.cancel(null);
                }
                refCounter2.pendingJob = null;
            }
            return new RefHandle(refCounter2);
        }
    }

    public final Object awaitOpened(Continuation2 continuation) {
        // Suspends until the state flow emits a value accepted by CameraOpenedPredicate.
        Object objI = FlowCollector2.firstMatching(this.cameraState.stateFlow, new CameraOpenedPredicate(2, 1, null), continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // Any non-suspended result is replaced by Unit, so callers get either Unit or the
        // suspension marker.
        if (objI != coroutineSingletons) {
            objI = unit;
        }
        if (objI != coroutineSingletons) {
            return unit;
        }
        return objI;
    }

    public final void close() {
        this.refCounter.close();
        this.cameraState.close();
    }

    /**
     * The new session is stored before the old one is disconnected, so currentSession always
     * points at the newest session.
     */
    public final Unit switchSession(CameraSession newSession, RefHandle handle) {
        Unit unit = Unit.INSTANCE;
        CameraSession oldSession = this.currentSession;
        this.currentSession = newSession;
        if (oldSession != null) {
            oldSession.disconnect(null);
        }
        CameraStateFlow stateFlow = this.cameraState.stateFlow;
        synchronized (newSession.lock) {
            // A session closed in the meantime gets no job; the handle is released at once, so the
            // reference count is not left raised.
            if (newSession.closed) {
                handle.release();
                return unit;
            }
            // Starts collecting camera state in the session's own scope and keeps the handle on
            // the session for later release.
            newSession.job = CoroutineLauncher.launch(newSession.scope, null, null, new MultiCaseSuspendLambda(stateFlow, newSession, null, 3), 3);
            newSession.handle = handle;
            return unit;
        }
    }

    @Override
    public final String toString() {
        String cameraIdValue = String.valueOf(CameraId.describe(this.cameraState.cameraId));
        int hashCode = hashCode();
        FutureUtils.checkRadix(16);
        // The hash is printed in base 16, e.g. 255 becomes "ff".
        String hashCodeHex = Integer.toString(hashCode, 16);
        Checks.checkNotNullNamed(hashCodeHex, "toString(...)");
        return "ActiveCamera(cameraId=" + cameraIdValue + ")@" + hashCodeHex;
    }
}
