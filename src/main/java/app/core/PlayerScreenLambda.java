/*
 * Composable lambda with three branches chosen by `variant`. Branch 0 emits a full-size layout
 * node and fills it with the screen matching `currentDestination`. Branch 1 installs a back
 * handler and the home shell, passing a branch-0 instance as its content. The default branch shows
 * the player when a playback request is present, using callbacks remembered against the view
 * model. In branch 0, the live-channel case hands a default-branch instance (built by the
 * seven-argument constructor) to the channel list. Every branch asks `shouldExecute` first and
 * otherwise skips to the group end.
 */
package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerSettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;

public final class PlayerScreenLambda implements Function2 {
    /**
     * 2 when built by the seven-argument constructor, otherwise whatever the eight-argument
     * constructor was given. Values 0 and 1 pick their own branches; every other value runs the
     * player branch.
     */
    public final int variant;
    /**
     * May be null. The player branch renders the player only when this is non-null.
     */
    public final PlaybackRequest request;
    public final MainViewModel viewModel;
    public final SelsaRaUiState uiState;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String tertiaryLabel;
    public final float sizeFactor;

    public PlayerScreenLambda(PlaybackRequest playbackRequest, MainViewModel pairingViewModel, SelsaRaUiState mainUiState, String primaryLabel, String secondaryLabel, String tertiaryLabel, float sizeFactor) {
        this.variant = 2;
        this.request = playbackRequest;
        this.viewModel = pairingViewModel;
        this.uiState = mainUiState;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.sizeFactor = sizeFactor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The low two bits of `changed` equal to 2 mean nothing needs recomposing. For
                // example, changed = 6 gives 6 & 3 = 2, so `notSkippable` is false and `forceFlag`
                // is 0; changed = 1 gives `notSkippable` true and `forceFlag` 1.
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(notSkippable, forceFlag)) {
                    Modifier fillModifier = ModifierUtils.fillMaxSize;
                    Alignment alignment = Alignment.Companion.getTopStart();
                    MeasurePolicy measurePolicy = BoxAlignment.measurePolicy(alignment, false);
                    long keyHash = composerImpl.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XORing its high and low halves. For
                    // example, high word 1 and low word 2 give 3.
                    int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeNodeFactories.nodeFactory;
                    // Opens the container node. On first composition (`inserting`) a node is
                    // created from the factory; on later passes the existing node is reused. It is
                    // closed by `endNode` after the switch.
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The setters run in a fixed order: measure policy, composition locals, key
                    // hash, init, then modifier.
                    Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                    ComposeNodeUpdater.set(measurePolicy, composerImpl, setMeasurePolicy);
                    Function2 setLocals = ComposeNodeFactories.setLocals;
                    ComposeNodeUpdater.set(locals, composerImpl, setLocals);
                    Integer keyHashValue = Integer.valueOf(keyHashInt);
                    Function2 setKeyHash = ComposeNodeFactories.setKeyHash;
                    ComposeNodeUpdater.setInt(composerImpl, keyHashValue, setKeyHash);
                    Function1 initNode = ComposeNodeFactories.initNode;
                    ComposeNodeUpdater.init(composerImpl, initNode);
                    Function2 setModifier = ComposeNodeFactories.setModifier;
                    ComposeNodeUpdater.set(modifier, composerImpl, setModifier);
                    SelsaRaUiState mainUiState = this.uiState;
                    // The destination's ordinal picks the screen. Each case opens a replace group
                    // with its own key, so switching destinations replaces the previous screen's
                    // slots rather than reusing them.
                    int ordinal = mainUiState.currentDestination.ordinal();
                    MainViewModel pairingViewModel = this.viewModel;
                    switch (ordinal) {
                        case 0:
                            composerImpl.startReplaceGroup(-1921073496);
                            // 384 is passed as the changed mask for the child screen. The same
                            // value is used for the other single-screen cases.
                            Checks.pairingScreen(mainUiState, pairingViewModel, fillModifier, composerImpl, 384);
                            composerImpl.endReplaceGroup();
                            break;
                        // Nests a second layout node inside the container so `HomeContent` and
                        // `shineOverlay` are children of one node. Its `endNode` comes before
                        // `endReplaceGroup`.
                        case 1: {
                            composerImpl.startReplaceGroup(-1921064661);
                            MeasurePolicy innerMeasurePolicy = BoxAlignment.measurePolicy(alignment, false);
                            long innerKeyHash = composerImpl.getCompositeKeyHashCode();
                            int innerKeyHashInt = (int) (innerKeyHash ^ innerKeyHash >>> 32);
                            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier innerModifier = ComposedModifierKt.materializeModifier(composerImpl, fillModifier);
                            composerImpl.startNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            ComposeNodeUpdater.set(innerMeasurePolicy, composerImpl, setMeasurePolicy);
                            ComposeNodeUpdater.set(innerLocals, composerImpl, setLocals);
                            // Sets the inner key hash and runs node init in one call, matching the
                            // separate `setInt` and `init` steps used for the outer node.
                            ComposeRecompose.updateKeyAndInit(innerKeyHashInt, composerImpl, setKeyHash, composerImpl, initNode);
                            ComposeNodeUpdater.set(innerModifier, composerImpl, setModifier);
                            HomeComposables.HomeContent(mainUiState, pairingViewModel, fillModifier, composerImpl, 384);
                            // Emitted after `HomeContent` in the same inner node. It is driven by
                            // the shine ticket and the playlist boot-loading flag.
                            CoroutineLauncher.shineOverlay(mainUiState.homeShineTicket, mainUiState.isPlaylistBootLoading, null, composerImpl, 0);
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                            break;
                        }
                        case 2:
                            composerImpl.startReplaceGroup(-1921042120);
                            EpgReminderContent epgReminderContent = new EpgReminderContent(pairingViewModel, mainUiState);
                            // Gives the channel list two slot lambdas: the EPG reminder content,
                            // and a new player-branch lambda carrying the same request, labels and
                            // size factor. This lets the list host the player.
                            FutureUtils.renderLiveChannelList(mainUiState, pairingViewModel, fillModifier, ComposeLambdas.create(-1241320448, epgReminderContent, composerImpl), ComposeLambdas.create(-703165784, new PlayerScreenLambda(this.request, pairingViewModel, mainUiState, this.primaryLabel, this.secondaryLabel, this.tertiaryLabel, this.sizeFactor), composerImpl), composerImpl, 28032);
                            composerImpl.endReplaceGroup();
                            break;
                        case 3:
                            composerImpl.startReplaceGroup(-1920941722);
                            ErrorReporter.sectionScreen(mainUiState, pairingViewModel, fillModifier, composerImpl, 384);
                            composerImpl.endReplaceGroup();
                            break;
                        case 4:
                            composerImpl.startReplaceGroup(-1920933241);
                            CinemaUiUtils.VodGrid(mainUiState, pairingViewModel, fillModifier, composerImpl, 384);
                            composerImpl.endReplaceGroup();
                            break;
                        case 5:
                            composerImpl.startReplaceGroup(-1920924732);
                            CinemaUiUtils.SeriesGrid(mainUiState, pairingViewModel, fillModifier, composerImpl, 384);
                            composerImpl.endReplaceGroup();
                            break;
                        case 6:
                            composerImpl.startReplaceGroup(-1920915772);
                            // Supplies a `SlotLambda` with argument 3 as the screen's slot
                            // content, with changed mask 3456.
                            DispatchUtils.screenWithSlot(mainUiState, pairingViewModel, fillModifier, ComposeLambdas.create(-2029745337, new SlotLambda(3, pairingViewModel), composerImpl), composerImpl, 3456);
                            composerImpl.endReplaceGroup();
                            break;
                        case 7:
                            composerImpl.startReplaceGroup(-1920894460);
                            SearchResultsKt.renderSearchResults(mainUiState, pairingViewModel, fillModifier, composerImpl, 384);
                            composerImpl.endReplaceGroup();
                            break;
                        case 8:
                            composerImpl.startReplaceGroup(-1920885978);
                            SettingsUi.settingsTabContent(mainUiState, pairingViewModel, fillModifier, composerImpl, 384);
                            composerImpl.endReplaceGroup();
                            break;
                        default:
                            // An ordinal outside 0 to 8 opens and closes an empty group, then
                            // throws.
                            composerImpl.startReplaceGroup(-1921070433);
                            composerImpl.endReplaceGroup();
                            throw new IllegalStateFactory(0);
                    }
                    composerImpl.endNode();
                } else {
                    // Inputs unchanged, so the whole body is skipped and the slot table advances
                    // past this group.
                    composerImpl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(notSkippable, forceFlag)) {
                    SelsaRaUiState mainUiState = this.uiState;
                    // `^ true` negates `isEmpty`, so back handling is on only when the destination
                    // is not HOME and at least one playlist exists. HOME always yields false;
                    // ONBOARDING with one playlist yields true.
                    boolean backEnabled = mainUiState.currentDestination != HomeScreenTab.HOME && (mainUiState.playlists.isEmpty() ^ true);
                    MainViewModel pairingViewModel = this.viewModel;
                    boolean backStale = composerImpl.changed(pairingViewModel);
                    Object backValue = composerImpl.rememberedValue();
                    // Remember pattern: the action is rebuilt only when the view model changed or
                    // nothing is stored yet. Otherwise the same instance survives recompositions
                    // and the back handler sees a stable callback.
                    if (backStale || backValue == Composer.Companion.getEmpty()) {
                        backValue = new ViewModelAction(pairingViewModel, 3);
                        composerImpl.updateRememberedValue(backValue);
                    }
                    ToolbarOwner.backHandler(backEnabled, (Function0) backValue, composerImpl, 0, 0);
                    // The boolean tells the shell whether the destination is ONBOARDING. The
                    // content lambda is a branch-0 instance, so screen selection happens inside
                    // the shell.
                    ButtonDefaults.HomeContent(mainUiState, pairingViewModel, null, mainUiState.currentDestination == HomeScreenTab.ONBOARDING, ComposeLambdas.create(-2093601735, new PlayerScreenLambda(mainUiState, pairingViewModel, this.request, this.primaryLabel, this.secondaryLabel, this.tertiaryLabel, this.sizeFactor, 0), composerImpl), composerImpl, 24576);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(notSkippable, forceFlag)) {
                    PlaybackRequest playbackRequest = this.request;
                    // With a null request the else branch opens an empty replace group instead.
                    // The single `endReplaceGroup` below then closes whichever group was opened,
                    // keeping start and end balanced.
                    if (playbackRequest != null) {
                        composerImpl.startReplaceGroup(-1456238970);
                        MainViewModel pairingViewModel = this.viewModel;
                        boolean backStale = composerImpl.changed(pairingViewModel);
                        Object backValue = composerImpl.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (backStale || backValue == empty) {
                            backValue = new ViewModelAction(pairingViewModel, 4);
                            composerImpl.updateRememberedValue(backValue);
                        }
                        // Registers the back callback with its enabled argument fixed to false.
                        ToolbarOwner.backHandler(false, (Function0) backValue, composerImpl, 0, 1);
                        PlayerController playerController = pairingViewModel.player;
                        SelsaRaUiState mainUiState = this.uiState;
                        PlayerSettings playerSettings = mainUiState.settings;
                        // Each remembered callback occupies the next slot in sequence. Adding,
                        // removing or reordering these blocks would make them read one another's
                        // stored values.
                        boolean playerActionStale = composerImpl.changed(pairingViewModel);
                        Object playerActionValue = composerImpl.rememberedValue();
                        if (playerActionStale || playerActionValue == empty) {
                            playerActionValue = new ViewModelAction(pairingViewModel, 5);
                            composerImpl.updateRememberedValue(playerActionValue);
                        }
                        Function0 playerAction = (Function0) playerActionValue;
                        boolean playerConsumerStale = composerImpl.changed(pairingViewModel);
                        Object playerConsumerValue = composerImpl.rememberedValue();
                        if (playerConsumerStale || playerConsumerValue == empty) {
                            playerConsumerValue = new ViewModelConsumer(pairingViewModel, 2);
                            composerImpl.updateRememberedValue(playerConsumerValue);
                        }
                        Function1 playerConsumer = (Function1) playerConsumerValue;
                        boolean playPreviousStale = composerImpl.changed(pairingViewModel);
                        Object playPreviousValue = composerImpl.rememberedValue();
                        if (playPreviousStale || playPreviousValue == empty) {
                            // Builds function references to the view model's previous and next
                            // media-item methods by name and signature. The two differ only in
                            // their final argument, 0 versus 1.
                            playPreviousValue = new ActionDelegate(0, pairingViewModel, MainViewModel.class, "playPreviousMediaItem", "playPreviousMediaItem()V", 0, 0, 0);
                            composerImpl.updateRememberedValue(playPreviousValue);
                        }
                        Function0 playPrevious = (Function0) ((FunctionReference) playPreviousValue);
                        boolean playNextStale = composerImpl.changed(pairingViewModel);
                        Object playNextValue = composerImpl.rememberedValue();
                        if (playNextStale || playNextValue == empty) {
                            playNextValue = new ActionDelegate(0, pairingViewModel, MainViewModel.class, "playNextMediaItem", "playNextMediaItem()V", 0, 0, 1);
                            composerImpl.updateRememberedValue(playNextValue);
                        }
                        Function0 playNext = (Function0) ((FunctionReference) playNextValue);
                        boolean engineModeStale = composerImpl.changed(pairingViewModel);
                        Object engineModeValue = composerImpl.rememberedValue();
                        if (engineModeStale || engineModeValue == empty) {
                            // One-argument references to the player setters (engine mode, buffer
                            // profile, aspect ratio, subtitle background, subtitle font size,
                            // audio sound mode, audio boost). Each is stored under its own
                            // remembered slot.
                            engineModeValue = new PlayerCommandAdapter(1, pairingViewModel, MainViewModel.class, "setEngineMode", "setEngineMode(Lcom/selsara/app/data/model/PlayerEngineMode;)V", 0, 0, 23);
                            composerImpl.updateRememberedValue(engineModeValue);
                        }
                        Function1 setEngineMode = (Function1) ((FunctionReference) engineModeValue);
                        boolean bufferProfileStale = composerImpl.changed(pairingViewModel);
                        Object bufferProfileValue = composerImpl.rememberedValue();
                        if (bufferProfileStale || bufferProfileValue == empty) {
                            bufferProfileValue = new PlayerCommandAdapter(1, pairingViewModel, MainViewModel.class, "setBufferProfile", "setBufferProfile(Lcom/selsara/app/data/model/BufferProfile;)V", 0, 0, 24);
                            composerImpl.updateRememberedValue(bufferProfileValue);
                        }
                        Function1 setBufferProfile = (Function1) ((FunctionReference) bufferProfileValue);
                        boolean aspectRatioStale = composerImpl.changed(pairingViewModel);
                        Object aspectRatioValue = composerImpl.rememberedValue();
                        if (aspectRatioStale || aspectRatioValue == empty) {
                            aspectRatioValue = new PlayerCommandAdapter(1, pairingViewModel, MainViewModel.class, "setAspectRatio", "setAspectRatio(Lcom/selsara/app/data/model/AspectRatioMode;)V", 0, 0, 25);
                            composerImpl.updateRememberedValue(aspectRatioValue);
                        }
                        Function1 setAspectRatio = (Function1) ((FunctionReference) aspectRatioValue);
                        boolean subtitleBackgroundStale = composerImpl.changed(pairingViewModel);
                        Object subtitleBackgroundValue = composerImpl.rememberedValue();
                        if (subtitleBackgroundStale || subtitleBackgroundValue == empty) {
                            subtitleBackgroundValue = new PlayerCommandAdapter(1, pairingViewModel, MainViewModel.class, "setSubtitleBackgroundEnabled", "setSubtitleBackgroundEnabled(Z)V", 0, 0, 26);
                            composerImpl.updateRememberedValue(subtitleBackgroundValue);
                        }
                        Function1 setSubtitleBackground = (Function1) ((FunctionReference) subtitleBackgroundValue);
                        boolean subtitleFontSizeStale = composerImpl.changed(pairingViewModel);
                        Object subtitleFontSizeValue = composerImpl.rememberedValue();
                        if (subtitleFontSizeStale || subtitleFontSizeValue == empty) {
                            subtitleFontSizeValue = new PlayerCommandAdapter(1, pairingViewModel, MainViewModel.class, "setSubtitleFontSizeSp", "setSubtitleFontSizeSp(F)V", 0, 0, 20);
                            composerImpl.updateRememberedValue(subtitleFontSizeValue);
                        }
                        Function1 setSubtitleFontSize = (Function1) ((FunctionReference) subtitleFontSizeValue);
                        boolean audioSoundModeStale = composerImpl.changed(pairingViewModel);
                        Object audioSoundModeValue = composerImpl.rememberedValue();
                        if (audioSoundModeStale || audioSoundModeValue == empty) {
                            audioSoundModeValue = new PlayerCommandAdapter(1, pairingViewModel, MainViewModel.class, "setAudioSoundMode", "setAudioSoundMode(Lcom/selsara/app/data/model/AudioSoundMode;)V", 0, 0, 21);
                            composerImpl.updateRememberedValue(audioSoundModeValue);
                        }
                        Function1 setAudioSoundMode = (Function1) ((FunctionReference) audioSoundModeValue);
                        boolean audioBoostStale = composerImpl.changed(pairingViewModel);
                        Object audioBoostValue = composerImpl.rememberedValue();
                        if (audioBoostStale || audioBoostValue == empty) {
                            audioBoostValue = new PlayerCommandAdapter(1, pairingViewModel, MainViewModel.class, "setAudioBoostPercent", "setAudioBoostPercent(I)V", 0, 0, 22);
                            composerImpl.updateRememberedValue(audioBoostValue);
                        }
                        Function1 setAudioBoost = (Function1) ((FunctionReference) audioBoostValue);
                        boolean openCastModalStale = composerImpl.changed(pairingViewModel);
                        Object openCastModalValue = composerImpl.rememberedValue();
                        if (openCastModalStale || openCastModalValue == empty) {
                            openCastModalValue = new ViewActionAdapter(0, pairingViewModel, MainViewModel.class, "openMobileCastModal", "openMobileCastModal()V", 0, 0, 29);
                            composerImpl.updateRememberedValue(openCastModalValue);
                        }
                        Function0 openCastModal = (Function0) ((FunctionReference) openCastModalValue);
                        // Packs `PlaybackRequest`'s stability value into bits 3 and up, alongside
                        // bit 3 set by the 8. For example, stable 0 gives 8 and stable 2 gives 24.
                        int playerChanged = 8 | PlaybackRequest.$stable << 3;
                        // The player receives the controller, request and settings plus the
                        // remembered callbacks and the three labels and size factor. It also gets
                        // `!isTvDevice`, so the last callback (opening the cast modal) can be
                        // gated on non-TV devices. The trailing three integers are the changed
                        // masks.
                        FlagHolder.PlayerScreen(playerController, playbackRequest, playerSettings, playerAction, playerConsumer, playPrevious, playNext, setEngineMode, setBufferProfile, setAspectRatio, setSubtitleBackground, setSubtitleFontSize, setAudioSoundMode, setAudioBoost, null, this.primaryLabel, this.secondaryLabel, this.tertiaryLabel, this.sizeFactor, null, null, !mainUiState.isTvDevice, openCastModal, false, composerImpl, playerChanged, 3072, 1589248);
                    } else {
                        composerImpl.startReplaceGroup(-1481333222);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Used by branch 1 with variant 0. The variant is taken as given, so any value outside 0 and 1
     * selects the player branch.
     */
    public PlayerScreenLambda(SelsaRaUiState mainUiState, MainViewModel pairingViewModel, PlaybackRequest playbackRequest, String primaryLabel, String secondaryLabel, String tertiaryLabel, float sizeFactor, int variant) {
        this.variant = variant;
        this.uiState = mainUiState;
        this.viewModel = pairingViewModel;
        this.request = playbackRequest;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.sizeFactor = sizeFactor;
    }
}
