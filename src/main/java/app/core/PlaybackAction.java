/*
 * No-argument callback that does one thing per call, using Compose state holders shared with its
 * creator. If the loading phase is not NONE it advances that state machine. Otherwise, if the flag
 * is set, it clears the flag. Otherwise it either stores the request id and moves focus, or
 * reports playback progress and runs the next action. Each holder is read at call time, so results
 * follow the latest state values.
 */
package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.StreamTelemetry;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PlaybackAction
implements Function0 {
    /**
     * When true, the last case stores the request id and requests focus instead of reporting
     * progress and running nextAction.
     */
    public final boolean resumeFromId;
    public final PlaybackRequest playbackRequest;
    public final PlayerController viewState;
    public final MutableState loadingState;
    public final MutableState pendingState;
    public final MutableState flagState;
    public final MutableIntState scope;
    public final MutableState idState;
    public final FocusRequester job;
    public final MutableState progressCallbackState;
    public final MutableState nextAction;

    public PlaybackAction(boolean bl, PlaybackRequest playbackRequest, PlayerController playerController, MutableState stateHolder, MutableState stateHolder2, MutableState stateHolder3, MutableIntState observableLong, MutableState stateHolder4, FocusRequester callback, MutableState stateHolder5, MutableState stateHolder6) {
        this.resumeFromId = bl;
        this.playbackRequest = playbackRequest;
        this.viewState = playerController;
        this.loadingState = stateHolder;
        this.pendingState = stateHolder2;
        this.flagState = stateHolder3;
        this.scope = observableLong;
        this.idState = stateHolder4;
        this.job = callback;
        this.progressCallbackState = stateHolder5;
        this.nextAction = stateHolder6;
    }

    @Override
    public final Object invoke() {
        FocusRequester callback = this.job;
        Object object = this.loadingState.getValue();
        MutableState stateHolder = this.flagState;
        // The order sets priority: an active phase is handled first, then a set flag, and the
        // request-specific step runs only when both are idle.
        if (object != PlaybackPhase.NONE) {
            PlayerUi.advanceState(this.loadingState, this.pendingState, stateHolder, this.scope);
        } else if (((Boolean)stateHolder.getValue()).booleanValue()) {
            stateHolder.setValue(Boolean.FALSE);
        } else {
            if (this.resumeFromId) {
                String string = this.playbackRequest.getId();
                this.idState.setValue(string);
                // A throw from requestFocus is caught here, so it does not leave invoke.
                try {
                    FocusRequests.requestFocus(callback);
                }
                catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                }
            } else {
                StreamTelemetry telemetry = (StreamTelemetry)this.viewState.telemetryState.getValue();
                // Progress is reported only for non-live requests with a positive position and
                // duration. For example, position 0 at start skips the report, while position
                // 120000 of 3600000 ms passes both values to the callback.
                if (!this.playbackRequest.isLive() && telemetry.getCurrentPositionMs() > 0L && telemetry.getDurationMs() > 0L) {
                    Function3 progressCallback = (Function3)this.progressCallbackState.getValue();
                    if (progressCallback != null) {
                        progressCallback.invoke(this.playbackRequest, telemetry.getCurrentPositionMs(), telemetry.getDurationMs());
                    }
                }
                ((Function0)this.nextAction.getValue()).invoke();
            }
        }
        return UnitValue.INSTANCE;
    }
}
