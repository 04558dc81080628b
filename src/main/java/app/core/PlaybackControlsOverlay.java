package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content lambda for an AnimatedVisibility block. It builds the compact or expanded overlay, and
 * both share the position and seek values computed first.
 */
public final class PlaybackControlsOverlay implements Function3 {
    public final PlaybackRequest playbackRequest;
    public final boolean expanded;
    public final StateHolder telemetryState;
    public final StateHolder seekActiveState;
    public final StateHolder dragActiveState;
    public final ObservableState draggedPosition;
    public final ObservableState playbackPosition;
    public final ClickHandler seekCallback;
    public final AppContext coroutineScope;
    public final boolean isLocked;
    public final ObservableState bufferProgress;
    public final ObservableLong volumeLevel;
    public final ObservableState brightnessLevel;
    public final ObservableState speedLevel;
    public final PlayerController aspectRatioMode;
    public final StateHolder subtitleState;
    public final ObservableLong audioTrackState;
    public final Callback onPlayPause;
    public final ClickHandler onSeekStart;
    public final ClickHandler onSeekEnd;
    public final Callback onNext;
    public final Callback onPrevious;
    public final Callback onSettings;
    public final Callback onFullscreen;
    public final StateHolder chapterState;
    public final ObservableLong onChapterSelect;
    public final String titleText;
    public final StateHolder subtitleVisibleState;
    public final float overlayAlpha;
    public final String channelName;
    public final String programName;
    public final PlayerSettings playerSettings;
    public final Callback onDismiss;
    public final AnimatedState onRetry;
    public final AnimatedState onBack;

    public PlaybackControlsOverlay(PlaybackRequest playbackRequest, boolean expanded, StateHolder telemetryState, StateHolder seekActiveState, StateHolder dragActiveState, ObservableState draggedPosition, ObservableState playbackPosition, ClickHandler seekCallback, AppContext coroutineScope, boolean isLocked, ObservableState bufferProgress, ObservableLong volumeLevel, ObservableState brightnessLevel, ObservableState speedLevel, PlayerController aspectRatioMode, StateHolder subtitleState, ObservableLong audioTrackState, Callback onPlayPause, ClickHandler onSeekStart, ClickHandler onSeekEnd, Callback onNext, Callback onPrevious, Callback onSettings, Callback onFullscreen, StateHolder chapterState, ObservableLong onChapterSelect, String titleText, StateHolder subtitleVisibleState, float overlayAlpha, String channelName, String programName, PlayerSettings playerSettings, Callback onDismiss, StateHolder onRetry, StateHolder onBack) {
        this.playbackRequest = playbackRequest;
        this.expanded = expanded;
        this.telemetryState = telemetryState;
        this.seekActiveState = seekActiveState;
        this.dragActiveState = dragActiveState;
        this.draggedPosition = draggedPosition;
        this.playbackPosition = playbackPosition;
        this.seekCallback = seekCallback;
        this.coroutineScope = coroutineScope;
        this.isLocked = isLocked;
        this.bufferProgress = bufferProgress;
        this.volumeLevel = volumeLevel;
        this.brightnessLevel = brightnessLevel;
        this.speedLevel = speedLevel;
        this.aspectRatioMode = aspectRatioMode;
        this.subtitleState = subtitleState;
        this.audioTrackState = audioTrackState;
        this.onPlayPause = onPlayPause;
        this.onSeekStart = onSeekStart;
        this.onSeekEnd = onSeekEnd;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSettings = onSettings;
        this.onFullscreen = onFullscreen;
        this.chapterState = chapterState;
        this.onChapterSelect = onChapterSelect;
        this.titleText = titleText;
        this.subtitleVisibleState = subtitleVisibleState;
        this.overlayAlpha = overlayAlpha;
        this.channelName = channelName;
        this.programName = programName;
        this.playerSettings = playerSettings;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        VisibilityScope visibilityScope = (VisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        Alignment alignment = AlignmentConstants.CONTENT_ALIGNMENT;
        Checks.checkParameterNotNull(visibilityScope, "$this$AnimatedVisibility");
        StateHolder telemetryState = this.telemetryState;
        // Duration is raised to at least 1 ms, so the clamp range [0, max] never collapses or
        // inverts. A duration of 0 gives max = 1.
        long max = Math.max(((StreamTelemetry) telemetryState.getValue()).getDurationMs(), 1L);
        PlaybackRequest playbackRequest = this.playbackRequest;
        // Seeking is offered only for non-live (or catch-up) streams longer than one second
        boolean seekable = !(playbackRequest.isLive() && !playbackRequest.isCatchup())
                && ((StreamTelemetry) telemetryState.getValue()).getDurationMs() > 1000L;
        // Read once per composition, and reused both for picking the position source and for the
        // child overlay.
        StateHolder seekActiveState = this.seekActiveState;
        boolean seekActive = (Boolean) seekActiveState.getValue();
        StateHolder dragActiveState = this.dragActiveState;
        ObservableState draggedPosition = this.draggedPosition;
        ObservableState playbackPosition = this.playbackPosition;
        // Position source by priority: the dragged position while seek and drag are both active,
        // then playbackPosition if non-negative, then telemetry. Each is clamped into [0, max].
        // With max 60000, a drag to 75000 shows 60000 and -5 shows 0.
        long position = seekActive && ((Boolean) dragActiveState.getValue()) ? RangeUtil.clamp(draggedPosition.getLongValue(), 0L, max) : playbackPosition.getLongValue() >= 0 ? RangeUtil.clamp(playbackPosition.getLongValue(), 0L, max) : RangeUtil.clamp(((StreamTelemetry) telemetryState.getValue()).getCurrentPositionMs(), 0L, max);
        // Time left for display. With max 60000 and position 45000 this is 15000.
        long remaining = max - position;
        // Keeps the remaining time from ever reaching the child overlays as a negative value.
        if (remaining < 0) {
            remaining = 0;
        }
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Expanded uses a two-stop gradient, small padding and the default shape. Compact uses a
        // three-stop gradient, a 24 inset and matching rounded corners, and passes channel,
        // program, settings and retry/back state as well.
        if (this.expanded) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each branch passes its own distinct key here, so the two layouts are not mixed when
            // expanded changes.
            composerImpl.c0(-735403607);
            Modifier background = ColorUtils.background(ModifierUtils.fill(modifierCompanion, 1.0f), ComposerEmpty2.verticalGradient(ListUtils.listOf(new Color2[]{new Color2(Color2.TRANSPARENT), new Color2(Color2.withAlpha(ThemePalettes.getPalette().translucentWhite, 0.82f))}), 0.0f, 14), null, 6);
            Modifier padded = ModifierUtil.padding(background, 10, 5);
            MeasurePolicy measurePolicy = BoxAlignment.measurePolicy(alignment, false);
            long compoundKey = composerImpl.T;
            LocalValueMap localValues = composerImpl.l();
            Modifier materialized = ComposedKt.materialize(composerImpl, padded);
            AnimationDefaults.COMPANION.getClass();
            ComposeNode constructor = ComposeNodeFactories.CONSTRUCTOR;
            composerImpl.f0();
            // Folds the 64-bit key into 32 bits by XORing the high half into the low half.
            // 0x0000000100000002 becomes 3.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            ComposeNodeUpdater.set(measurePolicy, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(localValues, composerImpl, ComposeNodeFactories.SET_LOCALS);
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, ComposeNodeFactories.SET_KEY_HASH);
            ComposeNodeUpdater.apply(composerImpl, ComposeNodeFactories.APPLY);
            ComposeNodeUpdater.set(materialized, composerImpl, ComposeNodeFactories.SET_MODIFIER);
            CornerShapes shape = ShapeDefaults.createDefaultShape();
            long containerColor = ThemePalettes.getPrimaryContainerColor();
            OutlineStroke border = ListUtils.border(ThemePalettes.getLightPrimaryColor(), 0.8f);
            // The child lambda captures position, seekable, max and remaining as plain values.
            // They update only when this block recomposes.
            Surfaces.surface(ModifierUtils.fill(modifierCompanion, 1.0f), shape, containerColor, border, ComposableLambdaKt.K(-570670513, new PlayerControlsOverlay(this.seekCallback, this.coroutineScope, this.isLocked, this.bufferProgress, this.volumeLevel, this.brightnessLevel, this.speedLevel, playbackPosition, this.aspectRatioMode, this.subtitleState, this.audioTrackState, this.onPlayPause, this.onSeekStart, playbackRequest, this.onSeekEnd, this.onNext, this.onPrevious, this.onSettings, this.onFullscreen, this.chapterState, this.onChapterSelect, telemetryState, position, seekable, max, seekActiveState, dragActiveState, draggedPosition, remaining, this.titleText, this.subtitleVisibleState), composerImpl), composerImpl, 12582918, 56);
            composerImpl.p(true);
            composerImpl.p(false);
        } else {
            ComposerImpl composerImpl2 = (ComposerImpl) composer;
            composerImpl2.c0(-722446909);
            Modifier background2 = ColorUtils.background(ModifierUtils.fill(modifierCompanion, 1.0f), ComposerEmpty2.verticalGradient(ListUtils.listOf(new Color2[]{new Color2(Color2.TRANSPARENT), new Color2(Color2.withAlpha(ThemePalettes.getPalette().translucentWhite, 0.72f)), new Color2(Color2.withAlpha(ThemePalettes.getPalette().translucentWhite, 0.95f))}), 0.0f, 14), null, 6);
            // The same inset serves as horizontal padding here and as the corner radius below, so
            // the two stay in step.
            float inset = 24;
            Modifier padded2 = ModifierUtil.padding(background2, inset, 18);
            MeasurePolicy measurePolicy2 = BoxAlignment.measurePolicy(alignment, false);
            long compoundKey2 = composerImpl2.T;
            LocalValueMap localValues2 = composerImpl2.l();
            Modifier materialized2 = ComposedKt.materialize(composerImpl2, padded2);
            AnimationDefaults.COMPANION.getClass();
            ComposeNode constructor2 = ComposeNodeFactories.CONSTRUCTOR;
            composerImpl2.f0();
            int keyHash2 = (int) (compoundKey2 ^ compoundKey2 >>> 32);
            if (composerImpl2.S) {
                composerImpl2.k(constructor2);
            } else {
                composerImpl2.p0();
            }
            ComposeNodeUpdater.set(measurePolicy2, composerImpl2, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(localValues2, composerImpl2, ComposeNodeFactories.SET_LOCALS);
            ComposeNodeUpdater.setKeyHash(composerImpl2, keyHash2, ComposeNodeFactories.SET_KEY_HASH);
            ComposeNodeUpdater.apply(composerImpl2, ComposeNodeFactories.APPLY);
            ComposeNodeUpdater.set(materialized2, composerImpl2, ComposeNodeFactories.SET_MODIFIER);
            CornerShapes roundedShape = ShapeDefaults.roundedShape(inset);
            long containerColor2 = ThemePalettes.getPrimaryContainerColor();
            OutlineStroke border2 = ListUtils.border(ThemePalettes.getLightPrimaryColor(), 1.0f);
            // This list is longer than the expanded one and in a different order. Keep the
            // arguments aligned with the PlaybackOverlay constructor.
            Surfaces.surface(ModifierUtils.fill(modifierCompanion, 1.0f), roundedShape, containerColor2, border2, ComposableLambdaKt.K(-1537334184, new PlaybackOverlay(playbackRequest, position, seekable, max, this.bufferProgress, this.volumeLevel, this.brightnessLevel, this.speedLevel, playbackPosition, this.aspectRatioMode, this.subtitleState, this.audioTrackState, seekActiveState, dragActiveState, draggedPosition, remaining, this.chapterState, this.onChapterSelect, this.overlayAlpha, this.channelName, this.titleText, telemetryState, this.programName, this.isLocked, this.onPlayPause, this.playerSettings, this.onFullscreen, this.onPrevious, this.onNext, this.onDismiss, this.onSettings, this.subtitleVisibleState, this.onRetry, this.onBack), composerImpl2), composerImpl2, 12582918, 56);
            composerImpl2.p(true);
            composerImpl2.p(false);
        }
        return Unit.a;
    }
}
