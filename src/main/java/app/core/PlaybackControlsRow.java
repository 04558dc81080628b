/*
 * Composes the content of a FlowRow for the player controls. It first emits a row, spaced 10 apart
 * and centered vertically, holding an optional rewind button, the play/pause hero button and an
 * optional forward button. A nested FlowRow with the settings content follows. Each button's click
 * action is kept in the composer and rebuilt only when its keys change. The int value of
 * forwardIcon is the pending seek offset in seconds, and its sign decides which skip button shows
 * it as a label.
 */
package app.core;

import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.StreamTelemetry;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.Forward10Kt;
import androidx.compose.material.icons.rounded.Replay10Kt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PlaybackControlsRow implements Function3 {
    /**
     * Decides whether both skip buttons, and their remembered actions, are composed at all.
     */
    public final boolean showSkipButtons;
    public final MutableLongState rewindIcon;
    /**
     * Read for the seek labels: a negative value shows on rewind, a positive one on forward, and
     * zero on neither.
     */
    public final MutableIntState forwardIcon;
    public final MutableLongState rewindDelay;
    public final MutableLongState forwardDelay;
    public final MutableLongState skipTargetSelector;
    public final PlayerController seekController;
    public final MutableState playerStateFlow;
    public final MutableIntState seekOffsetState;
    public final FocusRequester playPauseHandler;
    public final MutableState stepTargetState;
    public final MutableIntState stepOffsetState;
    public final MutableState telemetryState;
    public final PlayerSettings playerSettings;
    public final FocusRequester onRewind;
    public final FocusRequester onPlayPause;
    public final FocusRequester onForward;
    public final FocusRequester onSettings;
    public final FocusRequester onFullscreen;
    public final MutableState controlsVisibility;
    public final State labelsFormatter;
    public final State labelsFormatterSecondary;

    public PlaybackControlsRow(boolean z, MutableLongState observableState, MutableIntState observableLong, MutableLongState observableState2, MutableLongState observableState3, MutableLongState observableState4, PlayerController playerController, MutableState booleanState, MutableIntState observableLong2, FocusRequester callback, MutableState booleanState2, MutableIntState observableLong3, MutableState booleanState3,
            PlayerSettings playerSettings, FocusRequester callback2, FocusRequester callback3,
            FocusRequester callback4, FocusRequester callback5, FocusRequester callback6, MutableState booleanState4, State labelsFormatter, State labelsFormatterSecondary) {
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
        FlowRowScope FlowRow = (FlowRowScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument carries the caller's change flags, boxed as an Integer.
        int flags = (Integer) obj3;

        // The FlowRow receiver must not be null.
        Checks.checkParameterNotNull(FlowRow, "$this$FlowRow");
        // Skipping is possible only when bit 16 is set and bit 1 is clear, that is, when (flags &
        // 17) == 16. Otherwise z is true and the body runs.
        boolean z = (flags & 17) != 16;
        Composer impl = composer;
        if ((flags & 1) == 0 ? impl.shouldExecute(z, flags & 1) : impl.shouldExecute(z, 1)) {
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementKt.spacedBy(10), alignment, impl, 54);
            long hash = impl.getCompositeKeyHashCode();
            // The 64-bit key hash is folded to an int by XORing its upper half into its lower
            // half.
            int keyHash = (int) (hash ^ (hash >>> 32));
            CompositionLocalMap pendingCompositionLocalScope = impl.getCurrentCompositionLocalMap();
            Modifier newModifier = ComposedModifierKt.materializeModifier(impl, ModifierCompanion.empty);
            ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 Constructor = ComposeNodeFactories.constructor;
            // The row node is created on first composition and reused afterwards. The setters
            // below must run between this startNode and the endNode further down, so that they
            // apply to this node.
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(Constructor);
            } else {
                impl.useNode();
            }
            ComposeNodeUpdater.set(rowMeasurePolicy, impl, ComposeNodeFactories.setMeasurePolicy);
            ComposeNodeUpdater.set(pendingCompositionLocalScope, impl, ComposeNodeFactories.setCompositionLocals);
            ComposeNodeUpdater.setInt(impl, keyHash, ComposeNodeFactories.setCompositeKeyHash);
            ComposeNodeUpdater.init(impl, ComposeNodeFactories.initNode);
            ComposeNodeUpdater.set(newModifier, impl, ComposeNodeFactories.setModifier);
            boolean showSkip = this.showSkipButtons;
            MutableLongState rewindIcon = this.rewindIcon;
            MutableIntState forwardIcon = this.forwardIcon;
            MutableLongState rewindDelay = this.rewindDelay;
            MutableLongState forwardDelay = this.forwardDelay;
            MutableLongState skipTargetSelector = this.skipTargetSelector;
            PlayerController seekController = this.seekController;
            MutableState playerStateFlow = this.playerStateFlow;
            MutableIntState currentSeekOffset = this.seekOffsetState;

            // This is the sentinel that rememberedValue returns for a slot that has never been
            // written.
            Object composerEmpty2 = Composer.Companion.getEmpty();
            String str = null;
            // Shown buttons open groups with their own keys, while the hidden branch opens key
            // -836030327. Turning the skip buttons on or off therefore replaces the group and its
            // remembered action instead of reusing them.
            if (showSkip) {
                impl.startReplaceGroup( -738977325);
                ImageVector rewind10s = Replay10Kt.getReplay10(Icons.Rounded.INSTANCE);
                String rewindLabel = null;
                // The label is built only for a negative offset: -20 yields "-20s" because the
                // minus sign is already part of the number. Zero or a positive value leaves the
                // label null.
                if (forwardIcon.getIntValue() < 0) {
                    rewindLabel = forwardIcon.getIntValue() + "s";
                }
                // The non-short-circuit | runs every changed() check, so all eight keys are
                // compared on each pass.
                boolean invalidFragment = impl.changed(rewindIcon) | impl.changed(forwardIcon) | impl.changed(rewindDelay) | impl.changed(forwardDelay) | impl.changed(skipTargetSelector) | impl.changedInstance(seekController) | impl.changed(playerStateFlow) | impl.changed(currentSeekOffset);
                MutableState stepTargetState = this.stepTargetState;
                MutableIntState stepOffsetState = this.stepOffsetState;
                Object rewindAction = impl.rememberedValue();
                // ComposerCache.EMPTY marks a slot never filled, so the first pass always builds
                // the action.
                if (invalidFragment || rewindAction == composerEmpty2) {
                    // Built from the same states as the forward action, differing only in its
                    // final argument, which is 2 here and 3 there.
                    rewindAction = new SeekButtonAction(stepTargetState, stepOffsetState, seekController, rewindIcon, forwardIcon, rewindDelay, skipTargetSelector, forwardDelay, playerStateFlow, currentSeekOffset, 2);
                    impl.updateRememberedValue(rewindAction);
                }
                FlagHolder.ControlButton(rewind10s, "Rewind 10 seconds", null, 0.0f, 0.0f, rewindLabel, (Function0) rewindAction, impl, 48, 28);
            } else {
                impl.startReplaceGroup( -836030327);
            }
            // Closes whichever of the two groups was opened above.
            impl.endReplaceGroup();
            MutableState telemetryState = this.telemetryState;
            // Reading the state's value during composition means a new telemetry value recomposes
            // this content with the updated playing flag.
            boolean isPlaying = ((StreamTelemetry) telemetryState.getValue()).isPlaying();
            // Only the controller is a key, so the play action keeps the step states it first
            // captured even if those references change.
            boolean playerChanged = impl.changedInstance(seekController);
            MutableState stepTargetState2 = this.stepTargetState;
            MutableIntState stepOffsetState2 = this.stepOffsetState;
            Object playAction = impl.rememberedValue();
            if (playerChanged || playAction == composerEmpty2) {
                playAction = new PlayPauseAction(seekController, stepTargetState2, stepOffsetState2, 2);
                impl.updateRememberedValue(playAction);
            }
            Function0 contentValueSource = (Function0) playAction;
            // The hero button receives the play/pause focus requester and the remembered action.
            FlagHolder.HeroPlayButton(isPlaying, this.playPauseHandler, 0.0f, 0.0f, false, contentValueSource, impl, 48, 28);
            if (showSkip) {
                impl.startReplaceGroup( -737792815);
                ImageVector forward10s2 = Forward10Kt.getForward10(Icons.Rounded.INSTANCE);
                // A positive offset shows with a plus sign, so 30 gives "+30s". Otherwise str,
                // which is null, leaves the button without a label.
                String forwardLabel = forwardIcon.getIntValue() > 0 ? "+" + forwardIcon.getIntValue() + "s" : str;
                boolean invalidFragment2 = impl.changed(rewindIcon) | impl.changed(forwardIcon) | impl.changed(rewindDelay) | impl.changed(forwardDelay) | impl.changed(skipTargetSelector) | impl.changedInstance(seekController) | impl.changed(playerStateFlow) | impl.changed(currentSeekOffset);
                Object forwardAction = impl.rememberedValue();
                if (invalidFragment2 || forwardAction == composerEmpty2) {
                    forwardAction = new SeekButtonAction(stepTargetState2, stepOffsetState2, seekController, rewindIcon, forwardIcon, rewindDelay, skipTargetSelector, forwardDelay, playerStateFlow, currentSeekOffset, 3);
                    impl.updateRememberedValue(forwardAction);
                }
                FlagHolder.ControlButton(forward10s2, "Forward 10 seconds", null, 0.0f, 0.0f, forwardLabel, (Function0) forwardAction, impl, 48, 28);
            } else {
                impl.startReplaceGroup( -836030327);
            }
            impl.endReplaceGroup();
            // Closes the row node, so the FlowRow below is emitted after it as a separate child
            // rather than inside the row.
            impl.endNode();
            // The nested FlowRow spaces its items 8 apart in both directions and composes
            // PlayerSettingsContent. That content is wrapped as a composable lambda with a fixed
            // key, so its slots stay stable across recompositions.
            FlowLayoutKt.FlowRow(null, ArrangementKt.spacedBy(8), ArrangementKt.spacedBy(8), null, 0, 0, ComposeLambdas.create(250074584, new PlayerSettingsContent(this.playerSettings, this.onRewind, this.onPlayPause, this.onForward, this.onSettings, this.onFullscreen, telemetryState, stepTargetState2, stepOffsetState2, this.controlsVisibility, this.labelsFormatter, this.labelsFormatterSecondary), impl), impl, 1573296, 57);
        } else {
            // When skipping is allowed and nothing changed, the previous output is kept.
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
