/*
 * Draws the playback controls area at the bottom of an AnimatedVisibility scope, with a full or
 * compact layout chosen by expanded. From the telemetry and position states it derives a duration
 * floored at 1 ms, whether seeking is offered, the position to show and the time remaining. It
 * then emits a bottom-centred box with a gradient background that holds a bordered surface. The
 * surface's content is PlayerControlsOverlay when expanded and PlaybackOverlay otherwise, and each
 * receives the derived values plus the captured states and callbacks.
 */
package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Each field is a captured value handed on to one or both content objects; the constructor only
 * stores them.
 */
public final class PlaybackControlsOverlay implements Function3 {
    public final PlaybackRequest playbackRequest;
    public final boolean expanded;
    /**
     * Read here for duration and current position, and passed on to both layouts.
     */
    public final MutableState telemetryState;
    public final MutableState seekActiveState;
    public final MutableState dragActiveState;
    /**
     * draggedPosition is shown only while seekActiveState and dragActiveState are both true;
     * otherwise playbackPosition is shown when it is not negative.
     */
    public final MutableLongState draggedPosition;
    public final MutableLongState playbackPosition;
    /**
     * seekCallback, coroutineScope, onSeekStart and onSeekEnd reach only the expanded layout.
     */
    public final Function0 seekCallback;
    public final AppContext coroutineScope;
    public final boolean isLocked;
    public final MutableLongState bufferProgress;
    public final MutableIntState volumeLevel;
    public final MutableLongState brightnessLevel;
    public final MutableLongState speedLevel;
    public final PlayerController aspectRatioMode;
    public final MutableState subtitleState;
    public final MutableIntState audioTrackState;
    public final FocusRequester onPlayPause;
    public final Function0 onSeekStart;
    public final Function0 onSeekEnd;
    public final FocusRequester onNext;
    public final FocusRequester onPrevious;
    public final FocusRequester onSettings;
    public final FocusRequester onFullscreen;
    public final MutableState chapterState;
    public final MutableIntState onChapterSelect;
    public final String titleText;
    public final MutableState subtitleVisibleState;
    /**
     * overlayAlpha, channelName, programName, playerSettings, onDismiss, onRetry and onBack reach
     * only the compact layout.
     */
    public final float overlayAlpha;
    public final String channelName;
    public final String programName;
    public final PlayerSettings playerSettings;
    public final FocusRequester onDismiss;
    public final State onRetry;
    public final State onBack;

    /**
     * onRetry and onBack arrive as MutableState but are kept as read-only State.
     */
    public PlaybackControlsOverlay(PlaybackRequest playbackRequest, boolean expanded, MutableState telemetryState, MutableState seekActiveState, MutableState dragActiveState, MutableLongState draggedPosition, MutableLongState playbackPosition, Function0 seekCallback, AppContext coroutineScope, boolean isLocked, MutableLongState bufferProgress, MutableIntState volumeLevel, MutableLongState brightnessLevel, MutableLongState speedLevel, PlayerController aspectRatioMode, MutableState subtitleState, MutableIntState audioTrackState, FocusRequester onPlayPause, Function0 onSeekStart, Function0 onSeekEnd, FocusRequester onNext, FocusRequester onPrevious, FocusRequester onSettings, FocusRequester onFullscreen, MutableState chapterState, MutableIntState onChapterSelect, String titleText, MutableState subtitleVisibleState, float overlayAlpha, String channelName, String programName, PlayerSettings playerSettings, FocusRequester onDismiss, MutableState onRetry, MutableState onBack) {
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
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
        // The third argument is only checked through getClass, which throws NullPointerException
        // if it is null.
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        Alignment alignment = Alignment.Companion.getBottomCenter();
        // The receiver check runs after the alignment lookup, so a null scope throws before
        // anything is emitted.
        Checks.checkParameterNotNull(visibilityScope, "$this$AnimatedVisibility");
        MutableState telemetryState = this.telemetryState;
        // The duration is floored at 1 so that every coerceIn below has a valid range [0, max]: a
        // duration of 0 or -1 becomes 1.
        long max = Math.max(((StreamTelemetry) telemetryState.getValue()).getDurationMs(), 1L);
        // For seekability below, a live request without catch-up is never seekable; any other
        // request needs a duration over 1000 ms, so exactly 1000 is not enough.
        PlaybackRequest playbackRequest = this.playbackRequest;
        // Seeking is offered only for non-live (or catch-up) streams longer than one second
        boolean seekable = !(playbackRequest.isLive() && !playbackRequest.isCatchup())
                && ((StreamTelemetry) telemetryState.getValue()).getDurationMs() > 1000L;
        MutableState seekActiveState = this.seekActiveState;
        // Unboxing throws NullPointerException if the state holds null.
        boolean seekActive = (Boolean) seekActiveState.getValue();
        MutableState dragActiveState = this.dragActiveState;
        MutableLongState draggedPosition = this.draggedPosition;
        MutableLongState playbackPosition = this.playbackPosition;
        // Picks the displayed position by priority: a drag in progress shows draggedPosition,
        // otherwise a non-negative playbackPosition, otherwise the telemetry position. Each is
        // clamped to [0, max], so with max 60000 a dragged 75000 shows as 60000 and -200 shows as
        // 0.
        long position = seekActive && ((Boolean) dragActiveState.getValue()) ? RangesKt.coerceIn(draggedPosition.getLongValue(), 0L, max) : playbackPosition.getLongValue() >= 0 ? RangesKt.coerceIn(playbackPosition.getLongValue(), 0L, max) : RangesKt.coerceIn(((StreamTelemetry) telemetryState.getValue()).getCurrentPositionMs(), 0L, max);
        // Time left for display: a max of 60000 and a position of 45000 give 15000.
        long remaining = max - position;
        if (remaining < 0) {
            remaining = 0;
        }
        Modifier modifierCompanion = Modifier.Companion;
        // Each layout sits in its own replace group with its own key, so flipping expanded swaps
        // the whole subtree instead of matching slots across layouts.
        if (this.expanded) {
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(-735403607);
            // Two-stop vertical gradient from transparent to translucentWhite at 0.82 alpha.
            Modifier background = BackgroundKt.background(ModifierUtils.fillMaxWidth(modifierCompanion, 1.0f), ComposerEmpty2.verticalGradient(ListUtils.listOf(new Object[]{Color2.box(Color2.TRANSPARENT), Color2.box(Color2.withAlpha(ThemePalettes.translucentWhite, 0.82f))}), 0.0f, 14), RectangleShapeKt.getRectangleShape(), 1.0f);
            Modifier padded = ModifierUtil.padding(background, 10, 5);
            MeasurePolicy measurePolicy = BoxAlignment.measurePolicy(alignment, false);
            // The compound key and current locals are read before the node starts, then written
            // into the new or reused node below.
            long compoundKey = composerImpl.getCompositeKeyHashCode();
            CompositionLocalMap localValues = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, padded);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeNodeFactories.CONSTRUCTOR;
            // startReusableNode must be matched by endNode after the content, and the node must be
            // created or reused before any setter runs.
            composerImpl.startReusableNode();
            // Folds the 64-bit key into an int by XORing its high and low halves:
            // 0x0000000100000002 gives 3.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            // While inserting, a fresh node is built from the constructor; during recomposition
            // the existing node is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The setters run in this order: measure policy, locals, key hash, the init step, then
            // the modifier.
            ComposeNodeUpdater.set(measurePolicy, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(localValues, composerImpl, ComposeNodeFactories.SET_LOCALS);
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, ComposeNodeFactories.SET_KEY_HASH);
            ComposeNodeUpdater.init(composerImpl, ComposeNodeFactories.INIT);
            ComposeNodeUpdater.set(materialized, composerImpl, ComposeNodeFactories.SET_MODIFIER);
            Shape shape = RoundedCornerShapeKt.getCircleShape();
            long containerColor = ThemePalettes.getPrimaryContainerColor();
            // Circle-shaped surface with a 0.8 border in the light primary colour; the compact
            // surface uses a rounded shape and a 1.0 border.
            BorderStroke border = PlayerChrome.border(ThemePalettes.getLightPrimaryColor(), 0.8f);
            // A new PlayerControlsOverlay is built on each call with this pass's position,
            // seekable, max and remaining.
            PlayerChrome.surface(ModifierUtils.fillMaxWidth(modifierCompanion, 1.0f), shape, containerColor, border, ComposableLambdaKt.K(-570670513, new PlayerControlsOverlay(this.seekCallback, this.coroutineScope, this.isLocked, this.bufferProgress, this.volumeLevel, this.brightnessLevel, this.speedLevel, playbackPosition, this.aspectRatioMode, this.subtitleState, this.audioTrackState, this.onPlayPause, this.onSeekStart, playbackRequest, this.onSeekEnd, this.onNext, this.onPrevious, this.onSettings, this.onFullscreen, this.chapterState, this.onChapterSelect, telemetryState, position, seekable, max, seekActiveState, dragActiveState, draggedPosition, remaining, this.titleText, this.subtitleVisibleState), composerImpl), composerImpl, 0);
            // Closes the node, then the replace group, in the reverse order of opening.
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
        } else {
            Composer composerImpl2 = composer;
            composerImpl2.startReplaceGroup(-722446909);
            // Three stops: transparent, then translucentWhite at 0.72 and at 0.95 alpha.
            Modifier background2 = BackgroundKt.background(ModifierUtils.fillMaxWidth(modifierCompanion, 1.0f), ComposerEmpty2.verticalGradient(ListUtils.listOf(new Object[]{Color2.box(Color2.TRANSPARENT), Color2.box(Color2.withAlpha(ThemePalettes.translucentWhite, 0.72f)), Color2.box(Color2.withAlpha(ThemePalettes.translucentWhite, 0.95f))}), 0.0f, 14), RectangleShapeKt.getRectangleShape(), 1.0f);
            // 24 serves both as a padding value and as the rounded shape's size, so changing it
            // moves both.
            float inset = 24;
            Modifier padded2 = ModifierUtil.padding(background2, inset, 18);
            MeasurePolicy measurePolicy2 = BoxAlignment.measurePolicy(alignment, false);
            long compoundKey2 = composerImpl2.getCompositeKeyHashCode();
            CompositionLocalMap localValues2 = composerImpl2.getCurrentCompositionLocalMap();
            Modifier materialized2 = ComposedModifierKt.materializeModifier(composerImpl2, padded2);
            ComposeUiNode.Companion.getClass();
            Function0 constructor2 = ComposeNodeFactories.CONSTRUCTOR;
            // Same node sequence and pairing rule as in the expanded branch.
            composerImpl2.startReusableNode();
            int keyHash2 = (int) (compoundKey2 ^ compoundKey2 >>> 32);
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(constructor2);
            } else {
                composerImpl2.useNode();
            }
            ComposeNodeUpdater.set(measurePolicy2, composerImpl2, ComposeNodeFactories.SET_MEASURE_POLICY);
            ComposeNodeUpdater.set(localValues2, composerImpl2, ComposeNodeFactories.SET_LOCALS);
            ComposeNodeUpdater.setKeyHash(composerImpl2, keyHash2, ComposeNodeFactories.SET_KEY_HASH);
            ComposeNodeUpdater.init(composerImpl2, ComposeNodeFactories.INIT);
            ComposeNodeUpdater.set(materialized2, composerImpl2, ComposeNodeFactories.SET_MODIFIER);
            Shape roundedShape = PlayerChrome.roundedShape(inset);
            long containerColor2 = ThemePalettes.getPrimaryContainerColor();
            BorderStroke border2 = PlayerChrome.border(ThemePalettes.getLightPrimaryColor(), 1.0f);
            // PlaybackOverlay receives the derived values together with the compact-only fields.
            PlayerChrome.surface(ModifierUtils.fillMaxWidth(modifierCompanion, 1.0f), roundedShape, containerColor2, border2, ComposableLambdaKt.K(-1537334184, new PlaybackOverlay(playbackRequest, position, seekable, max, this.bufferProgress, this.volumeLevel, this.brightnessLevel, this.speedLevel, playbackPosition, this.aspectRatioMode, this.subtitleState, this.audioTrackState, seekActiveState, dragActiveState, draggedPosition, remaining, this.chapterState, this.onChapterSelect, this.overlayAlpha, this.channelName, this.titleText, telemetryState, this.programName, this.isLocked, this.onPlayPause, this.playerSettings, this.onFullscreen, this.onPrevious, this.onNext, this.onDismiss, this.onSettings, this.subtitleVisibleState, this.onRetry, this.onBack), composerImpl2), composerImpl2, 0);
            composerImpl2.endNode();
            composerImpl2.endReplaceGroup();
        }
        // Always returns Unit; all output goes through the composer.
        return Unit.INSTANCE;
    }
}
