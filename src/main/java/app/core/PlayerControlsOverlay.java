/*
 * Composes one horizontal player control row. From left to right it holds an optional back button,
 * optional rewind and forward buttons, play/pause, then either a live badge with a title or a
 * position, seek slider and remaining-time strip, an optional audio button, and four settings
 * buttons. Each click handler is stored in a remember slot and rebuilt only when Composer.changed
 * reports a different captured object, or when the slot is still empty. The handlers receive the
 * caller's shared state holders, such as playbackSettings, coroutineScope and menuState, so
 * pressing a button changes state the caller owns. Every optional button opens a replaceable group
 * in both branches and closes it afterwards, which keeps the group sequence the same whether the
 * button is shown or not.
 */
package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.StreamTelemetry;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.SliderColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class PlayerControlsOverlay implements Function2 {
    public final Function0 onBackClick;
    public final AppContext mediaInfo;
    public final boolean showSeekButtons;
    public final MutableLongState playerState;
    public final MutableIntState skipOffset;
    public final MutableLongState trackState;
    public final MutableLongState audioState;
    public final MutableLongState subtitleState;
    public final PlayerController seekController;
    public final MutableState rewindState;
    public final MutableIntState forwardSeconds;
    public final FocusRequester overlayModifier;
    public final Function0 onSubtitlesClick;
    public final PlaybackRequest request;
    public final Function0 onAudioClick;
    public final FocusRequester audioSubtitlesPadding;
    public final FocusRequester videoQualityPadding;
    public final FocusRequester aspectRatioPadding;
    public final FocusRequester enginePadding;
    public final MutableState playbackSettings;
    public final MutableIntState coroutineScope;
    public final MutableState telemetryState;
    public final long positionMs;
    public final boolean hasDuration;
    public final long durationMs;
    public final MutableState volumeState;
    public final MutableState brightnessState;
    public final MutableLongState fullscreenState;
    public final long remainingMs;
    public final String subtitle;
    public final MutableState menuState;

    /**
     * Every value is captured once. The primitive position, duration and remaining times do not
     * change, so new numbers need a new instance, while the state holders are read live during
     * composition.
     */
    public PlayerControlsOverlay(
            Function0 onBackClick,
            AppContext mediaInfo,
            boolean showSeekButtons,
            MutableLongState playerState,
            MutableIntState skipOffset,
            MutableLongState trackState,
            MutableLongState audioState,
            MutableLongState subtitleState,
            PlayerController seekController,
            MutableState rewindState,
            MutableIntState forwardSeconds,
            FocusRequester overlayModifier,
            Function0 onSubtitlesClick,
            PlaybackRequest request,
            Function0 onAudioClick,
            FocusRequester audioSubtitlesPadding,
            FocusRequester videoQualityPadding,
            FocusRequester aspectRatioPadding,
            FocusRequester enginePadding,
            MutableState playbackSettings,
            MutableIntState coroutineScope,
            MutableState telemetryState,
            long positionMs,
            boolean hasDuration,
            long durationMs,
            MutableState volumeState,
            MutableState brightnessState,
            MutableLongState fullscreenState,
            long remainingMs,
            String subtitle,
            MutableState menuState
    ) {
        this.onBackClick = onBackClick;
        this.mediaInfo = mediaInfo;
        this.showSeekButtons = showSeekButtons;
        this.playerState = playerState;
        this.skipOffset = skipOffset;
        this.trackState = trackState;
        this.audioState = audioState;
        this.subtitleState = subtitleState;
        this.seekController = seekController;
        this.rewindState = rewindState;
        this.forwardSeconds = forwardSeconds;
        this.overlayModifier = overlayModifier;
        this.onSubtitlesClick = onSubtitlesClick;
        this.request = request;
        this.onAudioClick = onAudioClick;
        this.audioSubtitlesPadding = audioSubtitlesPadding;
        this.videoQualityPadding = videoQualityPadding;
        this.aspectRatioPadding = aspectRatioPadding;
        this.enginePadding = enginePadding;
        this.playbackSettings = playbackSettings;
        this.coroutineScope = coroutineScope;
        this.telemetryState = telemetryState;
        this.positionMs = positionMs;
        this.hasDuration = hasDuration;
        this.durationMs = durationMs;
        this.volumeState = volumeState;
        this.brightnessState = brightnessState;
        this.fullscreenState = fullscreenState;
        this.remainingMs = remainingMs;
        this.subtitle = subtitle;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerParam = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // The body must run unless the low two bits of $changed equal 2. shouldExecute combines
        // this with the lowest bit to decide whether the whole row can be skipped.
        boolean shouldUpdate = ($changed & 3) != 2;
        int changedBit = $changed & 1;
        Composer $composer = composerParam;

        if ($composer.shouldExecute(shouldUpdate, changedBit)) {
            Modifier modifier = Modifier.Companion;
            Modifier fullWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
            // 42 is both the row height and the play button size passed further down.
            float controlSize = 42;
            Modifier row = ModifierUtil.padding(ModifierUtils.height(fullWidth, controlSize), 8, 0.0F);
            Alignment.Vertical verticalCenter = Alignment.Companion.getCenterVertically();
            float spacedBy = 5;
            // Children are spaced 5 apart and centered vertically. The progress strip reuses the
            // same spacing.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(spacedBy), verticalCenter, $composer, 54);
            long compositionKey = $composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XORing its halves. For example,
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int getCurrentCompositeKeyHash = (int) (compositionKey ^ compositionKey >>> 32);
            CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier($composer, row);
            Function0 factory = ComposeNodeFactories.factory;

            // Node emission order: create the node while inserting, otherwise reuse the existing
            // one, then set the measure policy, locals, key hash, initializer and modifier. The
            // node stays open until the endNode at the end of the body, so every child below
            // becomes part of this row.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(rowMeasurePolicy, $composer, setMeasurePolicy);
            Function2 setCompositionLocalMap = ComposeNodeFactories.setCompositionLocalMap;
            ComposeNodeUpdater.set(currentCompositionLocalMap, $composer, setCompositionLocalMap);
            Integer compositeKeyHash = getCurrentCompositeKeyHash;
            Function2 setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            ComposeNodeUpdater.setInt($composer, compositeKeyHash, setCompositeKeyHash);
            Function1 setMaterializer = ComposeNodeFactories.init;
            ComposeNodeUpdater.init($composer, setMaterializer);
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(materializedRow, $composer, setModifier);

            Function0 onBack = this.onBackClick;
            // rememberedValue returns this sentinel for a slot that was never filled, which is how
            // each handler detects its first composition.
            Object empty = Composer.Companion.getEmpty();
            // The back button appears only when a callback was given. The else branch opens a
            // group under a different key, which every absent button here shares, so the
            // endReplaceableGroup below always has a group to close.
            if (onBack != null) {
                $composer.startReplaceableGroup(-403989604);
                ImageVector backIcon = PlayerIcons.back();
                String contentDescription = mediaInfo.back;
                float iconSize = 29;
                float padding = 16;
                boolean backChanged = $composer.changed(onBack);
                Object composed = $composer.rememberedValue();
                // The wrapper is rebuilt when the composer sees a different onBack, so a stale
                // callback is never invoked.
                if (backChanged || composed == empty) {
                    // The trailing 1 selects this ClickAction variant. The subtitles and audio
                    // buttons build the same class with 2 and 0.
                    composed = new ClickAction(onBack, playbackSettings, coroutineScope, 1);
                    $composer.updateRememberedValue(composed);
                }
                FlagHolder.iconButton(backIcon, contentDescription, null, iconSize, padding, null, (Function0) composed, $composer, 27648, 36);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup();

            if (showSeekButtons) {
                $composer.startReplaceableGroup(-403367837);
                ImageVector rewindIcon = PlayerIcons.rewind10();
                float iconSize = 29;
                float padding = 16;
                String rewindLabel;
                // The label appears only for a negative offset, and the int already carries its
                // minus sign: -20 shows "-20s". Zero or positive shows no rewind label.
                if (skipOffset.getIntValue() < 0) {
                    rewindLabel = skipOffset.getIntValue() + "s";
                } else {
                    rewindLabel = null;
                }
                // Non-short-circuit | makes every changed() call run on each composition. Each
                // call reads and updates its own slot, so skipping one would misalign the slots
                // that follow.
                boolean seekChanged = $composer.changed(playerState) | $composer.changed(skipOffset) | $composer.changed(trackState) | $composer.changed(audioState) | $composer.changed(subtitleState) | $composer.changed(seekController) | $composer.changed(rewindState) | $composer.changed(forwardSeconds);
                Object rewindAction = $composer.rememberedValue();
                if (seekChanged || rewindAction == empty) {
                    // Same dependencies as the forward action; only the last argument differs, 2
                    // here and 3 there.
                    rewindAction = new SeekButtonAction(
                            playbackSettings, coroutineScope, seekController,
                            playerState, skipOffset, trackState,
                            subtitleState, audioState, rewindState,
                            forwardSeconds, 2);
                    $composer.updateRememberedValue(rewindAction);
                }
                FlagHolder.iconButton(rewindIcon, "Rewind 10 seconds", null, iconSize, padding, rewindLabel, (Function0) rewindAction, $composer, 27696, 4);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup();

            // Reading the MutableState value here subscribes this composition to it, so the
            // play/pause icon recomposes when telemetry reports a change in playing state.
            boolean isPlaying = ((StreamTelemetry) telemetryState.getValue()).isPlaying();
            float playSize = 31;
            boolean controllerChanged = $composer.changed(seekController);
            Object playAction = $composer.rememberedValue();
            // Only a new seekController forces a new play action. The settings and scope holders
            // are captured once with it.
            if (controllerChanged || playAction == empty) {
                playAction = new PlayPauseAction(seekController, playbackSettings, coroutineScope, 1);
                $composer.updateRememberedValue(playAction);
            }
            // The overlayModifier focus requester is attached to the play button, letting the
            // caller move focus straight to it.
            FlagHolder.playPauseButton(isPlaying, this.overlayModifier, controlSize, playSize, true,
                    (Function0) playAction, $composer, 28080, 0);

            if (showSeekButtons) {
                $composer.startReplaceableGroup(-402071231);
                ImageVector forwardIcon = PlayerIcons.forward10();
                float iconSize = 29;
                float padding = 16;
                // Mirrors the rewind label: 30 gives "+30s", and zero or a negative offset gives
                // no label.
                String forwardLabel = skipOffset.getIntValue() > 0 ? "+" + skipOffset.getIntValue() + "s" : null;
                // Same eight dependencies as the rewind action, and the same reason for using | so
                // that every changed() call runs.
                boolean seekChanged = $composer.changed(playerState) |
                        $composer.changed(skipOffset) |
                        $composer.changed(trackState) |
                        $composer.changed(audioState) |
                        $composer.changed(subtitleState) |
                        $composer.changed(seekController) |
                        $composer.changed(rewindState) |
                        $composer.changed(forwardSeconds);
                Object forwardAction = $composer.rememberedValue();
                if (seekChanged || forwardAction == empty) {
                    forwardAction = new SeekButtonAction(
                            playbackSettings, coroutineScope, seekController,
                            playerState, skipOffset, trackState,
                            subtitleState, audioState, rewindState,
                            forwardSeconds, 3);
                    $composer.updateRememberedValue(forwardAction);
                }
                FlagHolder.iconButton(forwardIcon, "Forward 10 seconds", null, iconSize, padding, forwardLabel, (Function0) forwardAction,
                        $composer, 27696, 4);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup();

            Function0 onSubtitles = this.onSubtitlesClick;
            if (onSubtitles != null) {
                $composer.startReplaceableGroup(-401333276);
                ImageVector subtitlesIcon = PlayerIcons.subtitles();
                String subtitlesDescription = "Subtitles";
                float iconSize = 29;
                float padding = 16;
                // The subtitles wrapper is keyed only on the callback. Its variant value 2 is
                // shared with no other button.
                boolean subtitlesChanged = $composer.changed(onSubtitles);
                Object subtitlesAction = $composer.rememberedValue();
                if (subtitlesChanged || subtitlesAction == empty) {
                    subtitlesAction = new ClickAction(onSubtitles, playbackSettings, coroutineScope, 2);
                    $composer.updateRememberedValue(subtitlesAction);
                }
                FlagHolder.iconButton(subtitlesIcon, subtitlesDescription, null, iconSize, padding, null, (Function0) subtitlesAction,
                        $composer, 27648, 36);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup();

            PlaybackRequest playbackRequest = this.request;
            // Only live streams that are not catch-up get the badge and title. Catch-up and
            // on-demand requests take the else branch, which shows position, a slider and
            // remaining time.
            if (playbackRequest.isLive() && !playbackRequest.isCatchup()) {
                $composer.startReplaceableGroup(-396844104);
                // Weight 1 with fill lets this inner row take all the width left between the
                // buttons, padded 4 on the first padding argument.
                Modifier liveRow = ModifierUtil.padding(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 4, 0.0F);
                MeasurePolicy livePolicy = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(6), verticalCenter, $composer, 54);
                long liveKey = $composer.getCompositeKeyHashCode();
                int liveKeyHash = (int) (liveKey ^ liveKey >>> 32);
                CompositionLocalMap liveLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier materializedLiveRow = ComposedModifierKt.materializeModifier($composer, liveRow);
                // The inner row emits its own node, nested inside the outer row, and the endNode
                // further down closes it before the group closes.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposeNodeUpdater.set(livePolicy, $composer, setMeasurePolicy);
                ComposeNodeUpdater.set(liveLocalMap, $composer, setCompositionLocalMap);
                // Applies the key hash and initializer through the same setters the outer row used
                // separately.
                RoundRectStyle.applyKeyHash(liveKeyHash, $composer, setCompositeKeyHash, $composer, setMaterializer);
                ComposeNodeUpdater.set(materializedLiveRow, $composer, setModifier);
                FlagHolder.liveBadge($composer, 0);

                // A non-blank override wins; otherwise the request's subtitle, or its title when that is blank.
                String overrideTitle = this.subtitle;
                String title = null;
                if (overrideTitle != null && !StringsKt.isBlank(overrideTitle)) {
                    title = overrideTitle;
                }
                if (title == null) {
                    String requestSubtitle = playbackRequest.getSubtitle();
                    title = StringsKt.isBlank(requestSubtitle) ? playbackRequest.getTitle() : requestSubtitle;
                }
                TextKt.text(title, null, Color2.WHITE, TextUnitKt.getSp(11.5), FontWeight.Companion.getSemiBold(), 0L, null, 0L, 2, false, 1, 0, null,
                        $composer, 1597440, 24960, 241578);
                // The inner node must close before the group does; reversing these two calls would
                // unbalance the composer's group stack.
                $composer.endNode();
                $composer.endReplaceableGroup();
            } else {
                $composer.startReplaceableGroup(-400478885);
                // The strip takes the leftover width through weight 1 with fill, and has no extra
                // padding.
                Modifier progressRow = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                MeasurePolicy progressPolicy = RowKt.rowMeasurePolicy(
                        ArrangementKt.spacedBy(spacedBy), verticalCenter, $composer, 54);
                long progressKey = $composer.getCompositeKeyHashCode();
                int progressKeyHash = (int) (progressKey ^ progressKey >>> 32);
                CompositionLocalMap progressLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier materializedProgressRow = ComposedModifierKt.materializeModifier($composer, progressRow);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposeNodeUpdater.set(progressPolicy, $composer, setMeasurePolicy);
                ComposeNodeUpdater.set(progressLocalMap, $composer, setCompositionLocalMap);
                RoundRectStyle.applyKeyHash(progressKeyHash, $composer, setCompositeKeyHash, $composer, setMaterializer);
                ComposeNodeUpdater.set(materializedProgressRow, $composer, setModifier);

                long position = this.positionMs;
                TextKt.text(FlagHolder.formatTime(position), null,
                        Color2.WHITE, TextUnitKt.getSp(10.5),
                        FontWeight.Companion.getSemiBold(), 0L,
                        null, 0L, 0, false, 1,
                        0, null, $composer, 1597440, 24576, 245674);

                boolean seekable = this.hasDuration;
                // Position over duration, clamped to 0..1. For example, 90000 of 60000 ms gives
                // 1.5, which becomes 1.0. Without a duration the progress is 0 and seekable is
                // passed as false.
                float progress = seekable ? RangesKt.coerceIn((float) position / durationMs, 0.0F, 1.0F) : 0.0F;

                // The two accent-colored entries use the palette's accent color, and the third
                // uses black at 22% alpha.
                SliderColors sliderColors = SeekSlider.colors(ThemePalettes.getPalette().accentColor, ThemePalettes.getPalette().accentColor,
                        DismissIconTheme.withAlpha(DismissIconTheme.black, 0.22F), $composer, 0);
                // The slider shares the strip's width with the two time labels, through weight 1,
                // at a fixed height of 22.
                Modifier sliderModifier = ModifierUtils.height(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 22);

                // The per-value listener is rebuilt when any of these four states changes. The
                // coroutineScope holder it also captures is not part of this check.
                boolean seekListenerChanged = $composer.changed(rewindState) |
                        $composer.changed(volumeState) |
                        $composer.changed(brightnessState) |
                        $composer.changed(fullscreenState);
                Object seekListener = $composer.rememberedValue();
                if (seekListenerChanged || seekListener == empty) {
                    seekListener = new PlaybackSeekListener(
                            rewindState, volumeState, brightnessState, fullscreenState,
                            coroutineScope, 0);
                    $composer.updateRememberedValue(seekListener);
                }

                // The finish listener also depends on seekController, which it receives first, so
                // replacing the controller rebuilds it.
                boolean finishListenerChanged = $composer.changed(rewindState) |
                        $composer.changed(brightnessState) |
                        $composer.changed(fullscreenState) |
                        $composer.changed(volumeState) |
                        $composer.changed(seekController);
                Object finishListener = $composer.rememberedValue();
                if (finishListenerChanged || finishListener == empty) {
                    finishListener = new PlaybackVolumeListener(
                            seekController, rewindState, brightnessState, fullscreenState,
                            volumeState, coroutineScope, 0);
                    $composer.updateRememberedValue(finishListener);
                }

                SeekSlider.show(progress, (Function1) seekListener,
                        sliderModifier, seekable,
                        (Function0) finishListener, sliderColors, $composer, 0);

                // Remaining time is shown with a leading "-" in 70% white. A remainingMs that
                // formatTime renders as 1:05 reads "-1:05".
                TextKt.text("-".concat(FlagHolder.formatTime(this.remainingMs)),
                        null, Color2.withAlpha(Color2.WHITE, 0.7F), TextUnitKt.getSp(10),
                        FontWeight.Companion.getNormal(), 0L, null, 0L, 0, false,
                        1, 0, null, $composer, 1597440,
                        24576, 245674);

                $composer.endNode();
                $composer.endReplaceableGroup();
            }

            Function0 onAudio = this.onAudioClick;
            // The audio button is optional like the back and subtitles buttons, and is shown only
            // when a callback exists.
            if (onAudio != null) {
                $composer.startReplaceableGroup(-395724415);
                ImageVector audioIcon = PlayerIcons.audio();
                String audioDescription = "Audio";
                float iconSize = 29;
                float padding = 15;
                boolean audioChanged = $composer.changed(onAudio);
                Object audioAction = $composer.rememberedValue();
                if (audioChanged || audioAction == empty) {
                    audioAction = new ClickAction(onAudio, playbackSettings, coroutineScope, 0);
                    $composer.updateRememberedValue(audioAction);
                }
                FlagHolder.iconButton(audioIcon, audioDescription, null, iconSize, padding, null,
                        (Function0) audioAction, $composer, 27648, 36);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup();

            ImageVector audioSubtitlesIcon = PlayerIcons.audioAndSubtitles();
            float iconSize = 29;
            float padding = 16;
            // The focus requester makes this button reachable by the caller's focus moves. The
            // other three settings buttons attach their own requesters the same way.
            Modifier audioSubtitlesModifier = FocusRequesterModifierKt.focusRequester(modifier, audioSubtitlesPadding);
            Object audioSubtitlesAction = $composer.rememberedValue();
            // These four settings actions have no changed() check, so each is built on first
            // composition only. Later compositions keep the first playbackSettings, coroutineScope
            // and menuState objects they captured.
            if (audioSubtitlesAction == empty) {
                // The trailing values 6 to 9 tell the four settings buttons apart. Each builds the
                // same SettingsSelectAction over menuState.
                audioSubtitlesAction = new SettingsSelectAction(playbackSettings, coroutineScope, menuState, 6);
                $composer.updateRememberedValue(audioSubtitlesAction);
            }
            FlagHolder.iconButton(audioSubtitlesIcon, "Audio & Subtitles", audioSubtitlesModifier, iconSize, padding, null, (Function0) audioSubtitlesAction, $composer, 1600560, 32);

            ImageVector videoQualityIcon = PlayerIcons.videoQuality();
            Modifier videoQualityModifier = FocusRequesterModifierKt.focusRequester(modifier, videoQualityPadding);
            Object videoQualityAction = $composer.rememberedValue();
            if (videoQualityAction == empty) {
                videoQualityAction = new SettingsSelectAction(playbackSettings, coroutineScope, menuState, 7);
                $composer.updateRememberedValue(videoQualityAction);
            }
            FlagHolder.iconButton(videoQualityIcon, "Video Quality", videoQualityModifier, iconSize, padding, null, (Function0) videoQualityAction, $composer, 1600560, 32);

            ImageVector aspectRatioIcon = PlayerIcons.aspectRatio();
            float smallPadding = 15;
            Modifier aspectRatioModifier = FocusRequesterModifierKt.focusRequester(modifier, aspectRatioPadding);
            Object aspectRatioAction = $composer.rememberedValue();
            if (aspectRatioAction == empty) {
                aspectRatioAction = new SettingsSelectAction(playbackSettings, coroutineScope, menuState, 8);
                $composer.updateRememberedValue(aspectRatioAction);
            }
            FlagHolder.iconButton(aspectRatioIcon, "Aspect Ratio", aspectRatioModifier, iconSize, smallPadding, null, (Function0) aspectRatioAction, $composer, 1600560, 32);

            ImageVector engineIcon = PlayerIcons.engine();
            Modifier engineModifier = FocusRequesterModifierKt.focusRequester(modifier, enginePadding);
            Object engineAction = $composer.rememberedValue();
            if (engineAction == empty) {
                engineAction = new SettingsSelectAction(playbackSettings, coroutineScope, menuState, 9);
                $composer.updateRememberedValue(engineAction);
            }
            FlagHolder.iconButton(engineIcon, "Engine & Buffer", engineModifier, iconSize, smallPadding, null,
                    (Function0) engineAction, $composer, 1600560, 32);

            // Closes the outer row node opened at the start of the body.
            $composer.endNode();
        }
        else {
            // Nothing this body depends on changed, so the composer keeps the previous row's
            // content and skips over it.
            $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
