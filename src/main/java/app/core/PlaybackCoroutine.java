/*
 * Runs one of four coroutine bodies, chosen by resumeState. They launch two child coroutines into
 * a scope, reset a PlayerController and prepare a new stream, match the display refresh rate to
 * the stream's frame rate, or cast a stream to a UPnP device through Stop, SetAVTransportURI and
 * Play actions. The four value slots hold each body's captured arguments. For bodies 0 and 3,
 * create stores the CoroutineScope in firstValue after construction. invoke always builds a fresh
 * copy through create and runs it once with Unit; no body returns the suspended marker, so each
 * finishes within that call.
 */
package app.core;

import android.app.Activity;
import android.os.SystemClock;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerEngineMode;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;

import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class PlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the four coroutine bodies this instance runs
    public final int resumeState;
    /**
     * Not final because create assigns the scope here after building bodies 0 and 3; bodies 1 and
     * 2 set it in their constructors.
     */
    public Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;

    /**
     * Builds body 2, the frame-rate matcher, capturing the settings, controller, activity and
     * telemetry State.
     */
    public PlaybackCoroutine(PlayerSettings playerSettings, PlayerController playerController, Activity activity, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.resumeState = 2;
        this.firstValue = playerSettings;
        this.secondValue = playerController;
        this.thirdValue = activity;
        this.fourthValue = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch copies the captured values into a new instance with the given continuation.
        // Bodies 0 and 3 put the incoming value, the scope, into firstValue because their
        // constructor leaves it unset; bodies 1 and 2 ignore it.
        int i = this.resumeState;
        if (i == 0) {
            Object second = this.secondValue;
            Object third = this.thirdValue;
            Object fourth = this.fourthValue;
            PlaybackCoroutine collectorCoroutine = new PlaybackCoroutine(second, third, fourth, continuation, 0);
            collectorCoroutine.firstValue = value;
            return collectorCoroutine;
        }
        if (i == 1) {
            return new PlaybackCoroutine(continuation, (PlayerController) this.firstValue, (String) this.secondValue, (PlayerSettings) this.thirdValue, (PlaybackRequest) this.fourthValue);
        }
        if (i == 2) {
            return new PlaybackCoroutine((PlayerSettings) this.firstValue, (PlayerController) this.secondValue, (Activity) this.thirdValue, (State) this.fourthValue, continuation);
        }
        Object request = this.secondValue;
        Object client = this.thirdValue;
        Object device = this.fourthValue;
        PlaybackCoroutine castCoroutine = new PlaybackCoroutine((PlaybackRequest) request, (UpnpCastClient) client, (CastDevice) device, continuation, 3);
        castCoroutine.firstValue = value;
        return castCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int i = this.resumeState;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Bodies 0 to 2 discard invokeSuspend's result and return Unit. The cast body returns its
        // FailureExtractor, so the caller can see whether casting failed.
        switch (i) {
            case 0: {
                PlaybackCoroutine coroutine = (PlaybackCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                PlaybackCoroutine coroutine = (PlaybackCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                PlaybackCoroutine coroutine = (PlaybackCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default:
                return ((PlaybackCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.resumeState;
        Object outcome = Unit.INSTANCE;
        Object fourthValue = this.fourthValue;
        Object thirdValue = this.thirdValue;
        Object secondValue = this.secondValue;
        CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
        switch (i) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CoroutineScope scope = (CoroutineScope) this.firstValue;
                // Both children are launched with UNDISPATCHED, which in kotlinx starts each one
                // at once in the calling thread until its first suspension.
                CoroutineLauncher.launch(scope, null, coroutineStart, new CollectorCoroutine(secondValue, thirdValue, null, 0), 1);
                CoroutineLauncher.launch(scope, null, coroutineStart, new IndexedCoroutine(secondValue, fourthValue, null, 16), 1);
                return outcome;
            }
            case 1: {
                PlayerSettings playerSettings = (PlayerSettings) thirdValue;
                PlaybackRequest playbackRequest = (PlaybackRequest) fourthValue;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PlayerController playerController = (PlayerController) this.firstValue;
                // A released controller is left untouched, and the body just returns Unit.
                if (!playerController.released) {
                    playerController.paused = false;
                    // Any job left over from an earlier request is cancelled and cleared before
                    // the new stream state is written.
                    Job job = playerController.pendingJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    playerController.pendingJob = null;
                    // The explicit URL in secondValue wins after trimming. If it is blank, for
                    // example only spaces, the trimmed stream URL from the request is used
                    // instead.
                    String streamName = StringUtils.trim((String) secondValue).toString();
                    if (StringUtils.isBlank(streamName)) {
                        streamName = StringUtils.trim(playbackRequest.getStreamUrl()).toString();
                    }
                    String str = streamName;
                    // Per-stream state is reset before prepareSource runs, so it starts with a
                    // zero retry count, cleared failure flags, fresh timestamps and empty track
                    // labels and ids.
                    playerController.settings = playerSettings;
                    playerController.requestState.setValue(playbackRequest);
                    playerController.currentUrl = str;
                    playerController.resolvedUrl = str;
                    playerController.engineStartTime = SystemClock.elapsedRealtime();
                    playerController.errorReported = false;
                    playerController.retryCount = 0;
                    playerController.tunnelingFallback = false;
                    playerController.codecFailed = false;
                    playerController.loadStartTime = SystemClock.elapsedRealtime();
                    playerController.stallStartTime = 0L;
                    playerController.videoLabel = "";
                    playerController.audioLabel = "";
                    playerController.subtitleTrackId = "";
                    playerController.audioTrackId = "";
                    long startPositionMs = 0;
                    // Live requests always start at 0. A non-live request with start 90000 resumes
                    // at 90000, and a zero or negative start also gives 0.
                    if (!playbackRequest.isLive() && playbackRequest.getStartPositionMs() > 0) {
                        startPositionMs = playbackRequest.getStartPositionMs();
                    }
                    playerController.lastSeekMs = startPositionMs;
                    // The seek time is stamped only when a resume position was chosen; otherwise
                    // it stays 0.
                    playerController.lastSeekTime = startPositionMs > 0 ? SystemClock.elapsedRealtime() : 0L;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // Track option lists are emptied before preparing, so none from the previous
                    // stream remain listed at this point.
                    playerController.videoOptionsState.setValue(emptyList);
                    playerController.audioOptionsState.setValue(emptyList);
                    playerController.subtitleOptionsState.setValue(emptyList);
                    PlayerEngineMode mode;
                    // AUTO_HYBRID resolves to EXOPLAYER_TURBO, just like EXOPLAYER_TURBO itself;
                    // any other mode throws IllegalStateFactory.
                    switch (playerSettings.getEngineMode()) {
                        case LIBVLC_CINEMA:
                            mode = PlayerEngineMode.LIBVLC_CINEMA;
                            break;
                        case EXOPLAYER_TURBO:
                        case AUTO_HYBRID:
                            mode = PlayerEngineMode.EXOPLAYER_TURBO;
                            break;
                        default:
                            throw new IllegalStateFactory(0);
                    }
                    // Telemetry is seeded with the resolved mode and start position before
                    // prepareSource receives the same URL, start and mode.
                    playerController.telemetryState.setValue(new StreamTelemetry(mode, 0, 0, 0.0f, "", "", 0, true, false, 0L, 0L, startPositionMs, 0L, null, null));
                    playerController.prepareSource(playbackRequest, str, startPositionMs, mode);
                }
                return outcome;
            }
            case 2: {
                State telemetryState = (State) fourthValue;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PlayerSettings playerSettings = (PlayerSettings) this.firstValue;
                // Matching happens only when auto frame rate is on and the telemetry rate is above
                // 1. For example, 25 fps calls matchRefreshRate, while 0 leaves the display as it
                // is.
                if (playerSettings.getAutoFrameRate()) {
                    int frameRateDefault = android.view.Surface.FRAME_RATE_COMPATIBILITY_DEFAULT;
                    if (((StreamTelemetry) telemetryState.getValue()).getFps() > 1.0f) {
                        ((PlayerController) secondValue).matchRefreshRate((Activity) thirdValue, ((StreamTelemetry) telemetryState.getValue()).getFps());
                    }
                }
                return outcome;
            }
            default: {
                final UpnpCastClient conditClient = (UpnpCastClient) thirdValue;
                kotlinx.coroutines.flow.MutableStateFlow castErrorState = conditClient.errorState;
                CoroutineScope scope = (CoroutineScope) this.firstValue;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                PlaybackRequest request = (PlaybackRequest) secondValue;
                // For live requests whose fallback URL ends in .m3u8, compared ignoring case, the
                // fallback is cast instead of the primary stream URL.
                String selectedUrl = (request.isLive() && StringUtils.endsWith(request.getFallbackStreamUrl(), ".m3u8", true)) ? request.getFallbackStreamUrl() : request.getStreamUrl();
                String streamUrl = StringUtils.trim(selectedUrl).toString();
                FailureExtractor castResult;
                // An empty URL after trimming yields a failure result without contacting the
                // device or changing errorState.
                if (streamUrl.length() == 0) {
                    Object failure = ResultKt.createFailure(new IllegalArgumentException("No stream URL available to cast"));
                    castResult = new FailureExtractor(failure);
                } else {
                    String escapedUrl = UpnpCastClient.escapeXml(conditClient, streamUrl);
                    String title = request.getTitle();
                    // Both URL and title are XML-escaped before being placed in markup; a blank
                    // title is replaced by a fixed default.
                    String escapedTitle = UpnpCastClient.escapeXml(conditClient, StringUtils.isBlank(title) ? "TiviMates Stream" : title);
                    // The protocol info is chosen from the URL suffix, ignoring case: .m3u8, .mp4
                    // and .mkv get their own types, and anything else is sent as MPEG transport
                    // stream.
                    String mimeType = StringUtils.endsWith(streamUrl, ".m3u8", true) ? "http-get:*:application/vnd.apple.mpegurl:*" : StringUtils.endsWith(streamUrl, ".mp4", true) ? "http-get:*:video/mp4:*" : StringUtils.endsWith(streamUrl, ".mkv", true) ? "http-get:*:video/x-matroska:*" : "http-get:*:video/MP2T:*";
                    String metadata = StringsKt.trimIndent(TextBuilders.concat("\n            <DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">\n              <item id=\"0\" parentID=\"-1\" restricted=\"1\">\n                <dc:title>", escapedTitle, "</dc:title>\n                <upnp:class>object.item.videoItem</upnp:class>\n                <res protocolInfo=\"", mimeType, "\">").append(escapedUrl).append("</res>\n              </item>\n            </DIDL-Lite>\n        ").toString());
                    // The DIDL-Lite metadata is escaped a second time because it travels as text
                    // inside the CurrentURIMetaData element.
                    String uriBody = "\n                <InstanceID>0</InstanceID>\n                <CurrentURI>" + escapedUrl + "</CurrentURI>\n                <CurrentURIMetaData>" + UpnpCastClient.escapeXml(conditClient, metadata) + "</CurrentURIMetaData>\n            ";
                    String setAvUriEnvelope = UpnpCastClient.buildEnvelope(conditClient, "SetAVTransportURI", StringsKt.trimIndent(uriBody));
                    String playEnvelope = UpnpCastClient.buildEnvelope(conditClient, "Play", "<InstanceID>0</InstanceID>\n<Speed>1</Speed>");
                    CastDevice device = (CastDevice) fourthValue;
                    // Actions go to the device's controlUrl in the order Stop, SetAVTransportURI,
                    // Play. Anything thrown by the last two becomes a failure outcome.
                    try {
                        try {
                            UpnpCastClient.sendAction(conditClient, device.controlUrl, "Stop", UpnpCastClient.buildEnvelope(conditClient, "Stop", "<InstanceID>0</InstanceID>"));
                        } catch (Throwable stopError) {
                            // A failed Stop does not prevent the new URI from being sent
                            ResultKt.createFailure(stopError);
                        }
                        // Only a false reply to SetAVTransportURI counts as a rejection; the
                        // boolean returned for Play is not checked.
                        if (!UpnpCastClient.sendAction(conditClient, device.controlUrl, "SetAVTransportURI", setAvUriEnvelope)) {
                            throw new IllegalStateException(device.friendlyName.concat(" rejected SetAVTransportURI"));
                        }
                        UpnpCastClient.sendAction(conditClient, device.controlUrl, "Play", playEnvelope);
                        // On success the device becomes the selected one, and the status text also
                        // goes into errorState, so that flow carries both progress and failure
                        // messages.
                        conditClient.selectedState.setValue(device);
                        castErrorState.setValue("Casting \"" + request.getTitle() + "\" to " + device.friendlyName);
                    } catch (Throwable error) {
                        // outcome changes from Unit to a failure value here, which the check below
                        // detects.
                        outcome = ResultKt.createFailure(error);
                    }
                    Throwable castError = FailureExtractor.exceptionOrNull(outcome);
                    if (castError != null) {
                        String message = castError.getMessage();
                        // A failure with no message still produces text, using a fixed fallback
                        // phrase.
                        castErrorState.setValue("Cast failed: ".concat(message != null ? message : "Unsupported TV format"));
                    }
                    // On success this wraps Unit, so callers tell the cases apart through the
                    // wrapper rather than through an exception.
                    castResult = new FailureExtractor(outcome);
                }
                return castResult;
            }
        }
    }

    /**
     * Shared constructor for bodies 0 and 3; firstValue stays null until create stores the scope.
     */
    public PlaybackCoroutine(Object second, Object third, Object fourth, Continuation continuation, int index) {
        super(2, continuation);
        this.resumeState = index;
        this.secondValue = second;
        this.thirdValue = third;
        this.fourthValue = fourth;
    }

    /**
     * Builds body 1, the stream starter, with the URL text to try before the request's own stream
     * URL.
     */
    public PlaybackCoroutine(Continuation continuation, PlayerController playerController, String str, PlayerSettings playerSettings, PlaybackRequest playbackRequest) {
        super(2, continuation);
        this.resumeState = 1;
        this.firstValue = playerController;
        this.secondValue = str;
        this.thirdValue = playerSettings;
        this.fourthValue = playbackRequest;
    }
}
