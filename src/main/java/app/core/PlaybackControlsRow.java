package app.core;

import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composition;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Content of a FlowRow: a spaced row of rewind, play and forward buttons, followed by a nested
 * flow row of player settings content.
 */
public final class PlaybackControlsRow implements ComposeFunction3 {
    public final boolean showSkipButtons;
    public final ObservableState rewindIcon;
    public final ObservableLong forwardIcon;
    public final ObservableState rewindDelay;
    public final ObservableState forwardDelay;
    public final ObservableState skipTargetSelector;
    public final PlayerController seekController;
    public final BooleanState playerStateFlow;
    public final ObservableLong seekOffsetState;
    public final Callback playPauseHandler;
    public final BooleanState stepTargetState;
    public final ObservableLong stepOffsetState;
    public final BooleanState telemetryState;
    public final PlayerSettings playerSettings;
    public final Callback onRewind;
    public final Callback onPlayPause;
    public final Callback onForward;
    public final Callback onSettings;
    public final Callback onFullscreen;
    public final BooleanState controlsVisibility;
    public final StateFlowSource labelsFormatter;
    public final StateFlowSource labelsFormatterSecondary;

    public PlaybackControlsRow(boolean z, ObservableState observableState, ObservableLong observableLong, ObservableState observableState2, ObservableState observableState3, ObservableState observableState4, PlayerController playerController, BooleanState booleanState, ObservableLong observableLong2, Callback callback, BooleanState booleanState2, ObservableLong observableLong3, BooleanState booleanState3,
            PlayerSettings playerSettings, Callback callback2, Callback callback3,
            Callback callback4, Callback callback5, Callback callback6, BooleanState booleanState4, StateFlowSource labelsFormatter, StateFlowSource labelsFormatterSecondary) {
        this.showSkipButtons = z;
        this.rewindIcon = observableState;
        this.forwardIcon = observableLong;
        this.rewindDelay = observableState2;
        this.forwardDelay = observableState3;
        this.skipTargetSelector = observableState4;
        this.seekController = playerController;
        this.playerStateFlow = booleanState;
        this.seekOffsetState = observableLong2;
        this.playPauseHandler = callback;
        this.stepTargetState = booleanState2;
        this.stepOffsetState = observableLong3;
        this.telemetryState = booleanState3;
        this.playerSettings = playerSettings;
        this.onRewind = callback2;
        this.onPlayPause = callback3;
        this.onForward = callback4;
        this.onSettings = callback5;
        this.onFullscreen = callback6;
        this.controlsVisibility = booleanState4;
        this.labelsFormatter = labelsFormatter;
        this.labelsFormatterSecondary = labelsFormatterSecondary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowScope FlowRow = (FlowScope) obj;
        Composer composer = (Composer) obj2;
        int flags = (Integer) obj3;

        Checks.checkParameterNotNull(FlowRow, "$this$FlowRow");
        // The body is skipped only when bit 0 of flags is clear and bit 4 is set; otherwise it
        // recomposes.
        boolean z = (flags & 17) != 16;
        ComposerImpl impl = (ComposerImpl) composer;
        if ((flags & 1) == 0 ? impl.shouldRecompose(flags & 1, z) : impl.shouldRecompose(1, z)) {
            VerticalBias alignment = ContextHolder.rowVerticalAlignment;
            RowMeasurePolicy rowMeasurePolicy = StyleHelper.rememberSpec(ArrangementKt.spacedBy(10), alignment, impl, 54);
            long hash = impl.compoundKeyHash;
            // Folds the 64-bit key hash to 32 bits by XOR of its halves; 0x0000000100000002
            // becomes 3.
            int keyHash = (int) (hash ^ (hash >>> 32));
            Composition pendingCompositionLocalScope = impl.currentCompositionLocalScope();
            Modifier newModifier = ErrorReporter.materializeModifier(impl, ModifierCompanion.empty);
            AnimationDefaults.companion.getClass();
            ComposeNode Constructor = ComposeNodeFactories.constructor;
            // The node opened here is closed by endGroup(true) after the forward button, so all
            // three buttons become its children.
            impl.startNode();
            // A new node is created only on first insertion; later passes reuse the existing one
            // before its properties are updated.
            if (impl.inserting) {
                impl.createNode(Constructor);
            } else {
                impl.useNode();
            }
            ComposeNodeUpdater.update(rowMeasurePolicy, impl, ComposeNodeFactories.setMeasurePolicy);
            ComposeNodeUpdater.update(pendingCompositionLocalScope, impl, ComposeNodeFactories.setCompositionLocals);
            ComposeNodeUpdater.updateInt(impl, keyHash, ComposeNodeFactories.setCompositeKeyHash);
            ComposeNodeUpdater.apply(impl, ComposeNodeFactories.nodeInit);
            ComposeNodeUpdater.update(newModifier, impl, ComposeNodeFactories.setModifier);
            boolean showSkip = this.showSkipButtons;
            ObservableState rewindIcon = this.rewindIcon;
            ObservableLong forwardIcon = this.forwardIcon;
            ObservableState rewindDelay = this.rewindDelay;
            ObservableState forwardDelay = this.forwardDelay;
            ObservableState skipTargetSelector = this.skipTargetSelector;
            PlayerController seekController = this.seekController;
            BooleanState playerStateFlow = this.playerStateFlow;
            ObservableLong currentSeekOffset = this.seekOffsetState;

            ComposerEmpty2 composerEmpty2 = ComposerCache.empty;
            String str = null;
            // Both branches open a replace group so the endGroup below always has a match and
            // later slots keep their positions whether or not skip buttons show.
            if (showSkip) {
                impl.startReplaceGroup( -738977325);
                ImageVector rewind10s = RewindIcon.create();
                String rewindLabel = null;
                // Only a negative offset gets a label, e.g. -20 gives "-20s"; zero or positive
                // leaves it null.
                if (forwardIcon.intValue() < 0) {
                    rewindLabel = forwardIcon.intValue() + "s";
                }
                // The action is rebuilt when any of these change; stepTargetState and
                // stepOffsetState are not keys, so a change to them alone keeps the remembered
                // action.
                boolean invalidFragment = impl.changed(rewindIcon) | impl.changed(forwardIcon) | impl.changed(rewindDelay) | impl.changed(forwardDelay) | impl.changed(skipTargetSelector) | impl.changedInstance(seekController) | impl.changed(playerStateFlow) | impl.changed(currentSeekOffset);
                BooleanState stepTargetState = this.stepTargetState;
                ObservableLong stepOffsetState = this.stepOffsetState;
                // Remembered slots are read by position: rewind, play, forward. Reordering them or
                // reading one conditionally shifts which value each gets.
                Object rewindAction = impl.rememberedValue();
                // ComposerCache.empty marks a slot never filled, so the first pass always builds
                // the action.
                if (invalidFragment || rewindAction == composerEmpty2) {
                    // The final argument picks the button behaviour: 2 here, 3 for forward.
                    rewindAction = new SeekButtonAction(stepTargetState, stepOffsetState, seekController, rewindIcon, forwardIcon, rewindDelay, skipTargetSelector, forwardDelay, playerStateFlow, currentSeekOffset, 2);
                    impl.updateRememberedValue(rewindAction);
                }
                FlagHolder.ControlButton(rewind10s, "Rewind 10 seconds", null, 0.0f, 0.0f, rewindLabel, (ContentValueSource) rewindAction, impl, 48, 28);
            } else {
                impl.startReplaceGroup( -836030327);
            }
            impl.endGroup(false);
            BooleanState telemetryState = this.telemetryState;
            boolean isPlaying = ((StreamTelemetry) telemetryState.getValue()).isPlaying();
            boolean playerChanged = impl.changedInstance(seekController);
            BooleanState stepTargetState2 = this.stepTargetState;
            ObservableLong stepOffsetState2 = this.stepOffsetState;
            Object playAction = impl.rememberedValue();
            // Rebuilt only when the controller instance changes.
            if (playerChanged || playAction == composerEmpty2) {
                playAction = new PlayPauseAction(seekController, stepTargetState2, stepOffsetState2, 2);
                impl.updateRememberedValue(playAction);
            }
            ContentValueSource contentValueSource = (ContentValueSource) playAction;
            FlagHolder.HeroPlayButton(isPlaying, this.playPauseHandler, 0.0f, 0.0f, false, contentValueSource, impl, 48, 28);
            if (showSkip) {
                impl.startReplaceGroup( -737792815);
                ImageVector forward10s2 = ChannelFactory.forwardIcon();
                // Mirrors the rewind label: only a positive offset shows, e.g. 30 gives "+30s";
                // otherwise null.
                String forwardLabel = forwardIcon.intValue() > 0 ? FormatHelper.concat("+", forwardIcon.intValue(), "s") : str;
                boolean invalidFragment2 = impl.changed(rewindIcon) | impl.changed(forwardIcon) | impl.changed(rewindDelay) | impl.changed(forwardDelay) | impl.changed(skipTargetSelector) | impl.changedInstance(seekController) | impl.changed(playerStateFlow) | impl.changed(currentSeekOffset);
                Object forwardAction = impl.rememberedValue();
                if (invalidFragment2 || forwardAction == composerEmpty2) {
                    forwardAction = new SeekButtonAction(stepTargetState2, stepOffsetState2, seekController, rewindIcon, forwardIcon, rewindDelay, skipTargetSelector, forwardDelay, playerStateFlow, currentSeekOffset, 3);
                    impl.updateRememberedValue(forwardAction);
                }
                FlagHolder.ControlButton(forward10s2, "Forward 10 seconds", null, 0.0f, 0.0f, forwardLabel, (ContentValueSource) forwardAction, impl, 48, 28);
            } else {
                impl.startReplaceGroup( -836030327);
            }
            impl.endGroup(false);
            impl.endGroup(true);
            // Runs after the button row's node is closed, so the settings flow row is its sibling,
            // not a child.
            LazyKt.flowRow(null, ArrangementKt.spacedBy(8), ArrangementKt.spacedBy(8), null, 0, 0, ComposableLambdaKt.rememberLambda(250074584, new PlayerSettingsContent(this.playerSettings, this.onRewind, this.onPlayPause, this.onForward, this.onSettings, this.onFullscreen, telemetryState, stepTargetState2, stepOffsetState2, this.controlsVisibility, this.labelsFormatter, this.labelsFormatterSecondary), impl), impl, 1573296, 57);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
