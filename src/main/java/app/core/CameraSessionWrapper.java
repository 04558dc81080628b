/*
 * Presents a camera session that reads through to a wrapped session but routes surface changes
 * elsewhere. Characteristics come straight from the delegate. Output control and settings are
 * observer objects built once in the constructor from the delegate's own output control and
 * settings. Adding, removing, attaching and detaching surfaces each require the main thread and
 * then forward to the operations handler. Capture requests, configs and release throw, and the
 * remaining setters do nothing.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

public final class CameraSessionWrapper implements CameraSession {

    public final CameraSession delegate;
    public final SessionHolder2 operationsHandler;
    public final StateObserver stateObserver;
    public final SettingsObserver settingsObserver;

    public CameraSessionWrapper(CameraSession cameraSession, SessionHolder2 sessionHolder, SessionFactory sessionFactory) {
        this.delegate = cameraSession;
        this.operationsHandler = sessionHolder;
        // Both observers wrap what the delegate returns at construction time, and the getters
        // below hand back these same instances on each call.
        this.stateObserver = new StateObserver(cameraSession.getOutputControl());
        this.settingsObserver = new SettingsObserver(cameraSession.getSettings());
    }

    @Override
    public final Characteristics getCharacteristics() {
        return this.delegate.getCharacteristics();
    }

    @Override
    public final Playable getConfiguration() {
        return this.getSettings();
    }

    @Override
    public final void addSurface(Surface surface) {
        // The main-thread check comes before the handler call, and the same pattern guards each of
        // the four surface methods.
        ComposeRuntimeUtils.checkMainThread();
        this.operationsHandler.addSurface(surface);
    }

    @Override
    public final PlaybackController getFrameRateControl() {
        return this.getOutputControl();
    }

    @Override
    public final boolean isIdle() {
        // Reads the settings observer through getConfiguration and casts it to LensInfo, so this
        // is true only when its lens facing value is 0. A settings object that is not a LensInfo
        // would throw ClassCastException here.
        return ((LensInfo) this.getConfiguration()).getLensFacing() == 0;
    }

    @Override
    public final void removeSurface(Surface surface) {
        ComposeRuntimeUtils.checkMainThread();
        this.operationsHandler.removeSurface(surface);
    }

    @Override
    public final PlaybackController getOutputControl() {
        return this.stateObserver;
    }

    @Override
    public final CameraCapabilities getCapabilities() {
        return ConfigurationDefaults.DEFAULT;
    }

    @Override
    public final void attachOutput(Surface surface) {
        ComposeRuntimeUtils.checkMainThread();
        this.operationsHandler.attachOutput(surface);
    }

    @Override
    public final void detachSurface(Surface surface) {
        ComposeRuntimeUtils.checkMainThread();
        this.operationsHandler.detachSurface(surface);
    }

    @Override
    public final void setMirroring(boolean bl) {
    }

    @Override
    public final boolean isHdr() {
        return false;
    }

    @Override
    public final void setCaptureRequests(Collection collection) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void setConfigs(ArrayList list) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void setCallback(CameraCapabilities capabilities) {
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final void setEnabled(boolean bl) {
    }

    @Override
    public final ReleaseFuture release() {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final SessionSettings getSettings() {
        return this.settingsObserver;
    }
}
