/*
 * Turns Android key-down events on the player screen into playback actions and returns whether
 * each event was consumed. Each press first refreshes the shared controls-visible and counter
 * state, then a switch on the key code seeks, switches live channels, runs next or previous
 * callbacks, stops, toggles play, cycles the aspect ratio or opens the audio and subtitle panel.
 * The Compose state objects are owned by the caller and shared with it, so every write here is
 * seen by the composition that created them. Keys the handler declines return false so other key
 * handlers still receive them.
 */
package app.core;

import android.view.KeyEvent;

import com.selsara.app.data.model.AspectRatioMode;
import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlaybackKeyHandler implements Function1 {
    public final PlayerController controller;

    public final PlaybackRequest request;

    public final boolean seekable;

    public final Function0 previousHandler;

    public final Function0 nextHandler;

    public final Function0 skipHandler;

    public final PlayerSettings playerSettings;

    public final Function1 aspectRatioHandler;

    public final boolean isLocked;

    /**
     * Holds a Boolean saying whether the on-screen controls are shown; many keys act only while it
     * is false.
     */
    public final MutableState controlsVisible;

    /**
     * Raised by one whenever controls are visible and a key goes down, and again whenever a branch
     * here shows the controls.
     */
    public final MutableIntState counter;

    /**
     * Holds a nullable three-argument callback that receives the request, the position and the
     * duration when playback is stopped.
     */
    public final MutableState progressListener;

    /**
     * Holds the callback run after a stop; it is invoked without a null check, so it must never
     * hold null.
     */
    public final MutableState onPaused;

    public final MutableLongState positionState;

    public final MutableIntState positionCounter;

    public final MutableLongState bufferState;

    public final MutableLongState errorState;

    public final MutableLongState stateFlag;

    public final MutableState seekingState;

    public final MutableIntState seekCounter;

    /**
     * Holds a nullable one-argument callback that takes -1 or 1 to move between live channels; it
     * is used only when the request is live.
     */
    public final MutableState liveHandler;

    /**
     * Holds the current PlaybackPhase; most navigation keys are ignored unless it is NONE.
     */
    public final MutableState phaseState;

    /**
     * Stores references only, so the state objects stay shared with the caller rather than copied.
     */
    public PlaybackKeyHandler(PlayerController controller, PlaybackRequest request, boolean seekable, Function0 previousHandler, Function0 nextHandler, Function0 skipHandler, PlayerSettings playerSettings, Function1 aspectRatioHandler, boolean isLocked, MutableState controlsVisible, MutableIntState counter, MutableState progressListener, MutableState onPaused, MutableLongState positionState, MutableIntState positionCounter, MutableLongState bufferState, MutableLongState errorState, MutableLongState stateFlag, MutableState seekingState, MutableIntState seekCounter, MutableState liveHandler, MutableState phaseState) {
        this.controller = controller;
        this.request = request;
        this.seekable = seekable;
        this.previousHandler = previousHandler;
        this.nextHandler = nextHandler;
        this.skipHandler = skipHandler;
        this.playerSettings = playerSettings;
        this.aspectRatioHandler = aspectRatioHandler;
        this.isLocked = isLocked;
        this.controlsVisible = controlsVisible;
        this.counter = counter;
        this.progressListener = progressListener;
        this.onPaused = onPaused;
        this.positionState = positionState;
        this.positionCounter = positionCounter;
        this.bufferState = bufferState;
        this.errorState = errorState;
        this.stateFlag = stateFlag;
        this.seekingState = seekingState;
        this.seekCounter = seekCounter;
        this.liveHandler = liveHandler;
        this.phaseState = phaseState;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Checks.checkParameterNotNull(nativeKeyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-keyEvent$0");
        // Only action 0, key-down, is handled; every other action returns false at once, so a
        // press and its release do not trigger the action twice.
        if (nativeKeyEvent.getAction() != 0) {
            return Boolean.FALSE;
        }
        MutableState booleanState = this.controlsVisible;
        boolean booleanValue = ((Boolean) booleanState.getValue()).booleanValue();
        MutableIntState observableLong = this.counter;
        // The counter bump happens before dispatch, using the visibility seen before any branch
        // below changes it.
        if (booleanValue) {
            FlagHolder.setCounterValue(observableLong.getValue() + 1, observableLong);
        }
        int keyCode = nativeKeyEvent.getKeyCode();
        PlaybackRequest playbackRequest = this.request;
        State stateFlowSource = this.liveHandler;
        // Starts as true so that each branch only has to clear it when it declines the key.
        boolean handled = true;
        switch (keyCode) {
            case 19:
                // Vertical keys act only when the controls are hidden and no panel phase is
                // active; otherwise they are left for other handlers. On a live stream with a
                // channel callback, this key moves by -1, and the key below moves by +1.
                if (!((Boolean) booleanState.getValue()).booleanValue() && ((PlaybackPhase) this.phaseState.getValue()) == PlaybackPhase.NONE) {
                    if (playbackRequest.isLive() && stateFlowSource.getValue() != null) {
                        Function1 value = (Function1) stateFlowSource.getValue();
                        if (value != null) {
                            value.invoke(-1);
                        }
                    }
                    FlagHolder.beginBuffering(booleanState, observableLong);
                } else {
                    handled = false;
                }
                break;
            case 20:
                if (!((Boolean) booleanState.getValue()).booleanValue() && ((PlaybackPhase) this.phaseState.getValue()) == PlaybackPhase.NONE) {
                    if (playbackRequest.isLive() && stateFlowSource.getValue() != null) {
                        Function1 value = (Function1) stateFlowSource.getValue();
                        if (value != null) {
                            value.invoke(1);
                        }
                    }
                    FlagHolder.beginBuffering(booleanState, observableLong);
                } else {
                    handled = false;
                }
                break;
            case 21:
                if (!((Boolean) booleanState.getValue()).booleanValue() && ((PlaybackPhase) this.phaseState.getValue()) == PlaybackPhase.NONE) {
                    // Horizontal keys seek by 10000 backward or forward when the stream is
                    // seekable; otherwise they only take the same follow-up call as the other
                    // handled keys.
                    if (this.seekable) {
                        FlagHolder.handleStatusUpdate(this.controller, this.positionState, this.positionCounter, this.bufferState, this.errorState, this.stateFlag, this.seekingState, this.seekCounter, -10000L);
                    } else {
                        FlagHolder.beginBuffering(booleanState, observableLong);
                    }
                } else {
                    handled = false;
                }
                break;
            case 22:
                if (!((Boolean) booleanState.getValue()).booleanValue() && ((PlaybackPhase) this.phaseState.getValue()) == PlaybackPhase.NONE) {
                    if (this.seekable) {
                        FlagHolder.handleStatusUpdate(this.controller, this.positionState, this.positionCounter, this.bufferState, this.errorState, this.stateFlag, this.seekingState, this.seekCounter, 10000L);
                    } else {
                        FlagHolder.beginBuffering(booleanState, observableLong);
                    }
                } else {
                    handled = false;
                }
                break;
            case 23:
            case 66:
            case 96:
            case 109:
            case 160:
                // The confirm-style keys also require the player not to be locked, unlike the
                // directional keys above.
                if (!((Boolean) booleanState.getValue()).booleanValue() && ((PlaybackPhase) this.phaseState.getValue()) == PlaybackPhase.NONE && !this.isLocked) {
                    FlagHolder.beginBuffering(booleanState, observableLong);
                } else {
                    handled = false;
                }
                break;
            case 82:
            case 165:
            case 226:
            case 257:
                // Menu-style keys toggle the controls whenever no phase is active. The value is
                // read again after the toggle, so the counter only rises when the controls have
                // just been shown, not when they have been hidden.
                if (((PlaybackPhase) this.phaseState.getValue()) == PlaybackPhase.NONE) {
                    booleanState.setValue(Boolean.valueOf(!((Boolean) booleanState.getValue()).booleanValue()));
                    if (((Boolean) booleanState.getValue()).booleanValue()) {
                        FlagHolder.setCounterValue(observableLong.getValue() + 1, observableLong);
                    }
                } else {
                    handled = false;
                }
                break;
            case 85:
                this.controller.togglePlayPause();
                FlagHolder.beginBuffering(booleanState, observableLong);
                break;
            case 86: {
                // Stop pauses first, then reports progress only for non-live content with a
                // position and a duration above zero, so a stop at position 0 is not saved.
                // onPaused runs afterwards in every case.
                PlayerController playerController = this.controller;
                playerController.pause();
                StreamTelemetry telemetry = (StreamTelemetry) playerController.telemetryState.getValue();
                if (!playbackRequest.isLive() && telemetry.getCurrentPositionMs() > 0 && telemetry.getDurationMs() > 0) {
                    Function3 progressCallback = (Function3) this.progressListener.getValue();
                    if (progressCallback != null) {
                        progressCallback.invoke(playbackRequest, telemetry.getCurrentPositionMs(), telemetry.getDurationMs());
                    }
                }
                ((Function0) this.onPaused.getValue()).invoke();
                break;
            }
            case 87:
                // Next tries each option in turn and takes the first that applies: a live channel
                // step of +1, then nextHandler, then skipHandler, then a forward seek of 10000. If
                // none applies, the key is not handled.
                if (playbackRequest.isLive() && stateFlowSource.getValue() != null) {
                    Function1 channelChange = (Function1) stateFlowSource.getValue();
                    if (channelChange != null) {
                        channelChange.invoke(1);
                    }
                    FlagHolder.beginBuffering(booleanState, observableLong);
                    break;
                }
                Function0 nextSource = this.nextHandler;
                if (nextSource != null) {
                    nextSource.invoke();
                    FlagHolder.beginBuffering(booleanState, observableLong);
                    break;
                }
                Function0 skipSource = this.skipHandler;
                if (skipSource != null) {
                    skipSource.invoke();
                    FlagHolder.beginBuffering(booleanState, observableLong);
                    break;
                }
                if (this.seekable) {
                    FlagHolder.handleStatusUpdate(this.controller, this.positionState, this.positionCounter, this.bufferState, this.errorState, this.stateFlag, this.seekingState, this.seekCounter, 10000L);
                } else {
                    handled = false;
                }
                break;
            case 88:
                // Previous follows the same chain as next, but with -1, previousHandler and a
                // backward seek. It has no skip fallback.
                if (playbackRequest.isLive() && stateFlowSource.getValue() != null) {
                    Function1 channelChange = (Function1) stateFlowSource.getValue();
                    if (channelChange != null) {
                        channelChange.invoke(-1);
                    }
                    FlagHolder.beginBuffering(booleanState, observableLong);
                    break;
                }
                Function0 previousSource = this.previousHandler;
                if (previousSource != null) {
                    previousSource.invoke();
                    FlagHolder.beginBuffering(booleanState, observableLong);
                    break;
                }
                if (this.seekable) {
                    FlagHolder.handleStatusUpdate(this.controller, this.positionState, this.positionCounter, this.bufferState, this.errorState, this.stateFlag, this.seekingState, this.seekCounter, -10000L);
                } else {
                    handled = false;
                }
                break;
            case 89:
            case 273:
            case 275:
                // Seek keys in these groups ignore controls visibility and phase; they only need
                // the stream to be seekable.
                if (this.seekable) {
                    FlagHolder.handleStatusUpdate(this.controller, this.positionState, this.positionCounter, this.bufferState, this.errorState, this.stateFlag, this.seekingState, this.seekCounter, -10000L);
                } else {
                    handled = false;
                }
                break;
            case 90:
            case 272:
            case 274:
                if (this.seekable) {
                    FlagHolder.handleStatusUpdate(this.controller, this.positionState, this.positionCounter, this.bufferState, this.errorState, this.stateFlag, this.seekingState, this.seekCounter, 10000L);
                } else {
                    handled = false;
                }
                break;
            case 92:
            case 166:
                // These channel keys do something only on a live stream with a channel callback.
                // Otherwise they return false instead of falling back to a seek.
                if (playbackRequest.isLive() && stateFlowSource.getValue() != null) {
                    Function1 channelChange = (Function1) stateFlowSource.getValue();
                    if (channelChange != null) {
                        channelChange.invoke(-1);
                    }
                    FlagHolder.beginBuffering(booleanState, observableLong);
                } else {
                    handled = false;
                }
                break;
            case 93:
            case 167:
                if (playbackRequest.isLive() && stateFlowSource.getValue() != null) {
                    Function1 channelChange = (Function1) stateFlowSource.getValue();
                    if (channelChange != null) {
                        channelChange.invoke(1);
                    }
                    FlagHolder.beginBuffering(booleanState, observableLong);
                } else {
                    handled = false;
                }
                break;
            case 126:
                this.controller.play();
                FlagHolder.beginBuffering(booleanState, observableLong);
                break;
            case 127:
                this.controller.pause();
                FlagHolder.beginBuffering(booleanState, observableLong);
                break;
            case 171:
            case 186:
            case 255: {
                // cycle to the next aspect ratio
                Object entries = AspectRatioMode.getEntries();
                AspectRatioMode aspectRatio = this.playerSettings.getAspectRatio();
                EnumEntries enumValueList = (EnumEntries) entries;
                int indexOf = enumValueList.indexOf(aspectRatio);
                // An aspect ratio missing from the entries counts as index 0, so the next pick is
                // entry 1.
                if (indexOf < 0) {
                    indexOf = 0;
                }
                // The modulo wraps the last entry around to the first: with three entries, index 2
                // gives (2 + 1) % 3 = 0.
                this.aspectRatioHandler.invoke(enumValueList.get((indexOf + 1) % enumValueList.size()));
                FlagHolder.beginBuffering(booleanState, observableLong);
                break;
            }
            case 175:
            case 184:
            case 185:
            case 222: {
                // This group always shows the controls, whatever the phase. It then flips the
                // phase: AUDIO_SUBS becomes NONE, and any other phase becomes AUDIO_SUBS.
                booleanState.setValue(Boolean.TRUE);
                FlagHolder.setCounterValue(observableLong.getValue() + 1, observableLong);
                MutableState phase = this.phaseState;
                PlaybackPhase playbackPhase = (PlaybackPhase) phase.getValue();
                PlaybackPhase audioSubs = PlaybackPhase.AUDIO_SUBS;
                phase.setValue(playbackPhase == audioSubs ? PlaybackPhase.NONE : audioSubs);
                break;
            }
            default:
                handled = false;
                break;
        }
        // Returning true consumes the event; returning false lets it pass on to other key
        // handlers.
        return Boolean.valueOf(handled);
    }
}
