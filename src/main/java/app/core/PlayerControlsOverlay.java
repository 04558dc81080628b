package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.StreamTelemetry;

/**
 * Control bar lambda: one full-width row 42 high holding, in order, the optional back button,
 * optional rewind, play/pause, optional forward and optional subtitles. Next comes either a live
 * badge with a title or a position, slider and remaining-time group. Last are optional audio and
 * four menu buttons.
 */
public final class PlayerControlsOverlay implements ComposeFunction2 {
    public final ContentValueSource onBackClick;
    public final AppContext mediaInfo;
    public final boolean showSeekButtons;
    public final ObservableState playerState;
    public final ObservableLong skipOffset;
    public final ObservableState trackState;
    public final ObservableState audioState;
    public final ObservableState subtitleState;
    public final PlayerController seekController;
    public final StateHolder rewindState;
    public final ObservableLong forwardSeconds;
    public final Callback overlayModifier;
    public final ContentValueSource onSubtitlesClick;
    public final PlaybackRequest request;
    public final ContentValueSource onAudioClick;
    public final Callback audioSubtitlesPadding;
    public final Callback videoQualityPadding;
    public final Callback aspectRatioPadding;
    public final Callback enginePadding;
    public final StateHolder playbackSettings;
    public final ObservableLong coroutineScope;
    public final StateHolder telemetryState;
    public final long positionMs;
    public final boolean hasDuration;
    public final long durationMs;
    public final StateHolder volumeState;
    public final StateHolder brightnessState;
    public final ObservableState fullscreenState;
    public final long remainingMs;
    public final String subtitle;
    public final StateHolder menuState;

    public PlayerControlsOverlay(
            ContentValueSource onBackClick,
            AppContext mediaInfo,
            boolean showSeekButtons,
            ObservableState playerState,
            ObservableLong skipOffset,
            ObservableState trackState,
            ObservableState audioState,
            ObservableState subtitleState,
            PlayerController seekController,
            StateHolder rewindState,
            ObservableLong forwardSeconds,
            Callback overlayModifier,
            ContentValueSource onSubtitlesClick,
            PlaybackRequest request,
            ContentValueSource onAudioClick,
            Callback audioSubtitlesPadding,
            Callback videoQualityPadding,
            Callback aspectRatioPadding,
            Callback enginePadding,
            StateHolder playbackSettings,
            ObservableLong coroutineScope,
            StateHolder telemetryState,
            long positionMs,
            boolean hasDuration,
            long durationMs,
            StateHolder volumeState,
            StateHolder brightnessState,
            ObservableState fullscreenState,
            long remainingMs,
            String subtitle,
            StateHolder menuState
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
        UiComposer composerParam = (UiComposer) composerArg;
        int $changed = (Integer) changedArg;
        // Only a value of exactly 2 in the low two bits lets this pass be skipped; any other value
        // forces rendering.
        boolean shouldUpdate = ($changed & 3) != 2;
        int changedBit = $changed & 1;
        UiComposerImpl $composer = (UiComposerImpl) composerParam;

        // When rendering is not needed, skipToGroupEnd keeps the previous output of this group as
        // it is.
        if ($composer.shouldRender(changedBit, shouldUpdate)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            UiModifier fullWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
            float controlSize = 42;
            UiModifier row = ModifierUtil.padding(ModifierUtils.height(fullWidth, controlSize), 8, 0.0F, 2);
            VerticalBias verticalCenter = ContextHolder.centerVertically;
            float spacedBy = 5;
            RowLayoutPolicy rowMeasurePolicy = StyleHelper.rowLayoutPolicy(ArrangementHelper.spacedBy(spacedBy), verticalCenter, $composer, 54);
            long compositionKey = $composer.compositionKey;
            // Folds the 64-bit key into an int by XOR of its upper and lower halves, e.g. high 1
            // and low 2 give 3.
            int getCurrentCompositeKeyHash = (int) (compositionKey ^ compositionKey >>> 32);
            LocalValueMap currentCompositionLocalMap = $composer.currentComposition();
            UiModifier materializedRow = TextUtils2.materialize($composer, row);
            NodeFactory factory = ComposeNodeFactories.factory;

            // On first composition a new node is created, later passes reuse it. The setters after
            // this run in the same order for every row node in this method.
            $composer.startDefaults();
            if ($composer.inserting) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.update(rowMeasurePolicy, $composer, setMeasurePolicy);
            NodeSetter setCompositionLocalMap = ComposeNodeFactories.setCompositionLocalMap;
            ComposeNodeUpdater.update(currentCompositionLocalMap, $composer, setCompositionLocalMap);
            Integer compositeKeyHash = getCurrentCompositeKeyHash;
            NodeSetter setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash;
            ComposeNodeUpdater.updateKeyHash($composer, compositeKeyHash, setCompositeKeyHash);
            NodeHook setMaterializer = ComposeNodeFactories.setMaterializer;
            ComposeNodeUpdater.runHook($composer, setMaterializer);
            NodeSetter setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.update(materializedRow, $composer, setModifier);

            // Each optional button sits in a replaceable group. When it is absent, a group with
            // the shared key -475244809 is started instead, so exactly one group is always open
            // before endReplaceableGroup.
            ContentValueSource onBack = this.onBackClick;
            ComposerEmpty2 empty = ComposerCache.EMPTY;
            if (onBack != null) {
                $composer.startReplaceableGroup(-403989604);
                IconVector backIcon = IconCache.backIcon();
                String contentDescription = mediaInfo.backLabel;
                float iconSize = 29;
                float padding = 16;
                boolean backChanged = $composer.changed(onBack);
                // The click action is rebuilt only when onBack changes or the slot is still empty,
                // so the same action instance survives recompositions.
                Object composed = $composer.rememberedValue();
                if (backChanged || composed == empty) {
                    composed = new ClickAction(onBack, playbackSettings, coroutineScope, 1);
                    $composer.updateRememberedValue(composed);
                }
                FlagHolder.iconButton(backIcon, contentDescription, null, iconSize, padding, null, (ContentValueSource) composed, $composer, 27648, 36);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup(false);

            if (showSeekButtons) {
                $composer.startReplaceableGroup(-403367837);
                IconVector rewindIcon = IconResources.rewindIcon();
                float iconSize = 29;
                float padding = 16;
                String rewindLabel;
                // Only a negative offset gets a label, e.g. -10 gives "-10s". Zero or a positive
                // offset shows no label on the rewind button.
                if (skipOffset.getIntValue() < 0) {
                    rewindLabel = skipOffset.getIntValue() + "s";
                } else {
                    rewindLabel = null;
                }
                // Uses | rather than || so every changed() call runs on every pass and the
                // sequence of calls stays the same whatever the results.
                boolean seekChanged = $composer.changed(playerState) | $composer.changed(skipOffset) | $composer.changed(trackState) | $composer.changed(audioState) | $composer.changed(subtitleState) | $composer.changedObject(seekController) | $composer.changed(rewindState) | $composer.changed(forwardSeconds);
                Object rewindAction = $composer.rememberedValue();
                if (seekChanged || rewindAction == empty) {
                    // Same dependencies as the forward action; only the last argument differs, 0
                    // here and 1 there.
                    rewindAction = new SkipAction(
                            playbackSettings, coroutineScope, seekController,
                            playerState, skipOffset, trackState,
                            subtitleState, audioState, rewindState,
                            forwardSeconds, 0);
                    $composer.updateRememberedValue(rewindAction);
                }
                FlagHolder.iconButton(rewindIcon, "Rewind 10 seconds", null, iconSize, padding, rewindLabel, (ContentValueSource) rewindAction, $composer, 27696, 4);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup(false);

            // Read on every render, so the play/pause icon follows the current telemetry value.
            boolean isPlaying = ((StreamTelemetry) telemetryState.getValue()).isPlaying();
            float playSize = 31;
            // Depends only on the controller instance, so the play/pause action is rebuilt only
            // when a different controller is passed in.
            boolean controllerChanged = $composer.changedObject(seekController);
            Object playAction = $composer.rememberedValue();
            if (controllerChanged || playAction == empty) {
                playAction = new PlayPauseAction(seekController, playbackSettings, coroutineScope, 1);
                $composer.updateRememberedValue(playAction);
            }
            // Uses controlSize, the same 42 as the row height.
            FlagHolder.playPauseButton(isPlaying, this.overlayModifier, controlSize, playSize, true,
                    (ContentValueSource) playAction, $composer, 28080, 0);

            if (showSeekButtons) {
                $composer.startReplaceableGroup(-402071231);
                IconVector forwardIcon = ChannelFactory.forwardIcon();
                float iconSize = 29;
                float padding = 16;
                // Only a positive offset gets a label, built from "+", the offset and "s". Zero or
                // negative shows none.
                String forwardLabel = skipOffset.getIntValue() > 0 ? FormatHelper.join("+", skipOffset.getIntValue(), "s") : null;
                // Same dependency list as the rewind action, with every changed() call evaluated.
                boolean seekChanged = $composer.changed(playerState) |
                        $composer.changed(skipOffset) |
                        $composer.changed(trackState) |
                        $composer.changed(audioState) |
                        $composer.changed(subtitleState) |
                        $composer.changedObject(seekController) |
                        $composer.changed(rewindState) |
                        $composer.changed(forwardSeconds);
                Object forwardAction = $composer.rememberedValue();
                if (seekChanged || forwardAction == empty) {
                    forwardAction = new SkipAction(
                            playbackSettings, coroutineScope, seekController,
                            playerState, skipOffset, trackState,
                            subtitleState, audioState, rewindState,
                            forwardSeconds, 1);
                    $composer.updateRememberedValue(forwardAction);
                }
                FlagHolder.iconButton(forwardIcon, "Forward 10 seconds", null, iconSize, padding, forwardLabel, (ContentValueSource) forwardAction,
                        $composer, 27696, 4);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup(false);

            ContentValueSource onSubtitles = this.onSubtitlesClick;
            if (onSubtitles != null) {
                $composer.startReplaceableGroup(-401333276);
                IconVector subtitlesIcon = SqlUtilKt.subtitlesIcon();
                String subtitlesDescription = mediaInfo.subtitlesLabel;
                float iconSize = 29;
                float padding = 16;
                boolean subtitlesChanged = $composer.changed(onSubtitles);
                Object subtitlesAction = $composer.rememberedValue();
                if (subtitlesChanged || subtitlesAction == empty) {
                    subtitlesAction = new ClickAction(onSubtitles, playbackSettings, coroutineScope, 2);
                    $composer.updateRememberedValue(subtitlesAction);
                }
                FlagHolder.iconButton(subtitlesIcon, subtitlesDescription, null, iconSize, padding, null, (ContentValueSource) subtitlesAction,
                        $composer, 27648, 36);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup(false);

            PlaybackRequest playbackRequest = this.request;
            // Only live requests that are not catch-up show the badge and title; catch-up and
            // non-live requests take the progress branch.
            if (playbackRequest.isLive() && !playbackRequest.isCatchup()) {
                $composer.startReplaceableGroup(-396844104);
                UiModifier liveRow = ModifierUtil.padding(ComposeSupport.weight(1.0F), 4, 0.0F, 2);
                RowLayoutPolicy livePolicy = StyleHelper.rowLayoutPolicy(ArrangementHelper.spacedBy(6), verticalCenter, $composer, 54);
                long liveKey = $composer.compositionKey;
                int liveKeyHash = (int) (liveKey ^ liveKey >>> 32);
                LocalValueMap liveLocalMap = $composer.currentComposition();
                UiModifier materializedLiveRow = TextUtils2.materialize($composer, liveRow);
                $composer.startDefaults();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposeNodeUpdater.update(livePolicy, $composer, setMeasurePolicy);
                ComposeNodeUpdater.update(liveLocalMap, $composer, setCompositionLocalMap);
                // Applies the key hash and materializer in one call, the two steps done separately
                // for the outer row.
                RoundRectStyle.applyKeyHash(liveKeyHash, $composer, setCompositeKeyHash, $composer, setMaterializer);
                ComposeNodeUpdater.update(materializedLiveRow, $composer, setModifier);
                FlagHolder.liveBadge($composer, 0);

                // A non-blank override wins; otherwise the request's subtitle, or its title when that is blank.
                String overrideTitle = this.subtitle;
                String title = null;
                if (overrideTitle != null && !StringChecks.isBlank(overrideTitle)) {
                    title = overrideTitle;
                }
                if (title == null) {
                    String requestSubtitle = playbackRequest.getSubtitle();
                    title = StringChecks.isBlank(requestSubtitle) ? playbackRequest.getTitle() : requestSubtitle;
                }
                TextRenderer.text(title, null, ClearIconTheme.primaryText, SqlUtilKt.textSize(11.5), ColorPalette.emphasis, 0L, null, 0L, 2, false, 1, 0, null,
                        $composer, 1597440, 24960, 241578);
                // The first end closes the inner row node, the second the replaceable group opened
                // for this branch.
                $composer.endReplaceableGroup(true);
                $composer.endReplaceableGroup(false);
            } else {
                $composer.startReplaceableGroup(-400478885);
                UiModifier progressRow = ComposeSupport.weight(1.0F);
                RowLayoutPolicy progressPolicy = StyleHelper.rowLayoutPolicy(
                        ArrangementHelper.spacedBy(spacedBy), verticalCenter, $composer, 54);
                long progressKey = $composer.compositionKey;
                int progressKeyHash = (int) (progressKey ^ progressKey >>> 32);
                LocalValueMap progressLocalMap = $composer.currentComposition();
                UiModifier materializedProgressRow = TextUtils2.materialize($composer, progressRow);
                $composer.startDefaults();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                ComposeNodeUpdater.update(progressPolicy, $composer, setMeasurePolicy);
                ComposeNodeUpdater.update(progressLocalMap, $composer, setCompositionLocalMap);
                RoundRectStyle.applyKeyHash(progressKeyHash, $composer, setCompositeKeyHash, $composer, setMaterializer);
                ComposeNodeUpdater.update(materializedProgressRow, $composer, setModifier);

                long position = this.positionMs;
                TextRenderer.text(FlagHolder.formatTime(position), null,
                        ClearIconTheme.primaryText, SqlUtilKt.textSize(10.5),
                        ColorPalette.emphasis, 0L,
                        null, 0L, 0, false, 1,
                        0, null, $composer, 1597440, 24576, 245674);

                boolean seekable = this.hasDuration;
                // Position over duration, clamped to 0..1: 30000 of 120000 ms gives 0.25, and a
                // position past the end gives 1. Without a duration the bar stays at 0 and
                // seekable is passed as false.
                float progress = seekable ? RangeUtil.coerceIn((float) position / durationMs, 0.0F, 1.0F) : 0.0F;

                SliderPalette sliderColors = SliderStyle.colors(ClearIconTheme.current().accent, ClearIconTheme.current().accent,
                        DismissIconTheme.withAlpha(DismissIconTheme.black, 0.22F), $composer);
                UiModifier sliderModifier = ModifierUtils.height(ComposeSupport.weight(1.0F), 22);

                // Rebuilt when any of these four states changes; the controller is not part of
                // this dependency list.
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

                // Unlike the seek listener, this one also depends on the controller instance.
                boolean finishListenerChanged = $composer.changed(rewindState) |
                        $composer.changed(brightnessState) |
                        $composer.changed(fullscreenState) |
                        $composer.changed(volumeState) |
                        $composer.changedObject(seekController);
                Object finishListener = $composer.rememberedValue();
                if (finishListenerChanged || finishListener == empty) {
                    finishListener = new PlaybackVolumeListener(
                            seekController, rewindState, brightnessState, fullscreenState,
                            volumeState, coroutineScope, 0);
                    $composer.updateRememberedValue(finishListener);
                }

                // The seek listener is passed as the value-change callback and the finish listener
                // as the completion callback.
                SeekSlider.show(progress, (ComposeFunction1) seekListener,
                        sliderModifier, seekable, null,
                        (ContentValueSource) finishListener, sliderColors, null, $composer, 0);

                // Remaining time is always shown with a leading minus.
                TextRenderer.text("-".concat(FlagHolder.formatTime(this.remainingMs)),
                        null, ClearIconTheme.secondaryText, SqlUtilKt.textSizeInt(10),
                        ColorPalette.regular, 0L, null, 0L, 0, false,
                        1, 0, null, $composer, 1597440,
                        24576, 245674);

                $composer.endReplaceableGroup(true);
                $composer.endReplaceableGroup(false);
            }

            ContentValueSource onAudio = this.onAudioClick;
            if (onAudio != null) {
                $composer.startReplaceableGroup(-395724415);
                IconVector audioIcon = TextUtils2.audioIcon();
                String audioDescription = mediaInfo.audioLabel;
                float iconSize = 29;
                float padding = 15;
                boolean audioChanged = $composer.changed(onAudio);
                Object audioAction = $composer.rememberedValue();
                if (audioChanged || audioAction == empty) {
                    audioAction = new ClickAction(onAudio, playbackSettings, coroutineScope, 0);
                    $composer.updateRememberedValue(audioAction);
                }
                FlagHolder.iconButton(audioIcon, audioDescription, null, iconSize, padding, null,
                        (ContentValueSource) audioAction, $composer, 27648, 36);
            } else {
                $composer.startReplaceableGroup(-475244809);
            }
            $composer.endReplaceableGroup(false);

            IconVector audioSubtitlesIcon = AnimationUtil.audioSubtitlesIcon();
            float iconSize = 29;
            float padding = 16;
            // Each menu button combines the base modifier with its own caller-supplied padding
            // callback.
            UiModifier audioSubtitlesModifier = ChannelFactory.attach(modifier, audioSubtitlesPadding);
            // These four menu actions are built only on first composition with no dependency
            // check. Later changes to playbackSettings, coroutineScope or menuState do not rebuild
            // them.
            Object audioSubtitlesAction = $composer.rememberedValue();
            if (audioSubtitlesAction == empty) {
                // The last argument, 6 to 9, is the only thing that differs among the four menu
                // actions.
                audioSubtitlesAction = new MenuSelectAction(playbackSettings, coroutineScope, menuState, 6);
                $composer.updateRememberedValue(audioSubtitlesAction);
            }
            FlagHolder.iconButton(audioSubtitlesIcon, "Audio & Subtitles", audioSubtitlesModifier, iconSize, padding, null, (ContentValueSource) audioSubtitlesAction, $composer, 1600560, 32);

            IconVector videoQualityIcon = ChannelFactory.videoQualityIcon();
            UiModifier videoQualityModifier = ChannelFactory.attach(modifier, videoQualityPadding);
            Object videoQualityAction = $composer.rememberedValue();
            if (videoQualityAction == empty) {
                videoQualityAction = new MenuSelectAction(playbackSettings, coroutineScope, menuState, 7);
                $composer.updateRememberedValue(videoQualityAction);
            }
            FlagHolder.iconButton(videoQualityIcon, "Video Quality", videoQualityModifier, iconSize, padding, null, (ContentValueSource) videoQualityAction, $composer, 1600560, 32);

            IconVector aspectRatioIcon = MenuIcons.aspectRatioIcon();
            // Aspect ratio and engine buttons use padding 15; the other two menu buttons use 16.
            float smallPadding = 15;
            UiModifier aspectRatioModifier = ChannelFactory.attach(modifier, aspectRatioPadding);
            Object aspectRatioAction = $composer.rememberedValue();
            if (aspectRatioAction == empty) {
                aspectRatioAction = new MenuSelectAction(playbackSettings, coroutineScope, menuState, 8);
                $composer.updateRememberedValue(aspectRatioAction);
            }
            FlagHolder.iconButton(aspectRatioIcon, "Aspect Ratio", aspectRatioModifier, iconSize, smallPadding, null, (ContentValueSource) aspectRatioAction, $composer, 1600560, 32);

            IconVector engineIcon = MenuIcons.engineIcon();
            UiModifier engineModifier = ChannelFactory.attach(modifier, enginePadding);
            Object engineAction = $composer.rememberedValue();
            if (engineAction == empty) {
                engineAction = new MenuSelectAction(playbackSettings, coroutineScope, menuState, 9);
                $composer.updateRememberedValue(engineAction);
            }
            FlagHolder.iconButton(engineIcon, "Engine & Buffer", engineModifier, iconSize, smallPadding, null,
                    (ContentValueSource) engineAction, $composer, 1600560, 32);

            // Closes the outer row node opened at the top.
            $composer.endReplaceableGroup(true);
        }
        else {
            $composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
