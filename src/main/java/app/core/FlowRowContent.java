package app.core;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function3;

/**
 * FlowRow content. Kind 0 builds the pairing, demo, web manager and QR buttons; kind 1 builds the
 * multi-view buttons. The two constructors differ only in argument order and the kind they set.
 */
public final class FlowRowContent implements Function3 {
    public final int kind;
    public final AppContext state;
    public final FocusRequester callbacks;
    public final MainViewModel playlist;
    public final SelsaRaUiState layout;

    public FlowRowContent(AppContext appContext, FocusRequester callback, MainViewModel coroutineScopeProvider, SelsaRaUiState uiState) {
        this.kind = 1;
        this.state = appContext;
        this.callbacks = callback;
        this.playlist = coroutineScopeProvider;
        this.layout = uiState;
    }

    public FlowRowContent(SelsaRaUiState uiState, AppContext appContext, MainViewModel coroutineScopeProvider, FocusRequester callback) {
        this.kind = 0;
        this.layout = uiState;
        this.state = appContext;
        this.playlist = coroutineScopeProvider;
        this.callbacks = callback;
    }

    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0: {
                FlowRowReceiver flowRowScope = (FlowRowReceiver) scope;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                ComposeSupport.checkParameterNotNull(flowRowScope, "$this$FlowRow");
                // mustRun is false only when the 16 bit is set and the 1 bit is clear. For
                // example, flags 16 gives false, while 0 or 17 gives true.
                boolean mustRun = (flags & 17) != 16;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // When the composer declines to execute, the group is skipped and no buttons are
                // emitted.
                if (!composerImpl.shouldExecute(flags & 1, mustRun)) {
                    composerImpl.skipGroup();
                    return UnitValue.INSTANCE;
                }
                boolean isTvDevice = this.layout.isTvDevice;
                boolean isPairingLoading = this.layout.isPairingLoading;
                boolean isSyncing = this.layout.isSyncing;
                BaseModifier greedyModifier = BaseModifier.INSTANCE;
                if (isTvDevice) {
                    // The TV and non-TV branches use distinct group keys, so their slots stay
                    // apart when isTvDevice changes.
                    composerImpl.beginGroup(1738050828);
                    String pairLabel = this.state.tvPairingLabel;
                    VectorIcon pairIcon = TvIcons.tvPairingIcon();
                    boolean pairEnabled = !isPairingLoading;
                    boolean pairChanged = composerImpl.hasChanged(this.playlist);
                    // Each click action is cached in a slot and rebuilt only when the view model
                    // changes or the slot is still empty. Slots are read in a fixed order, so
                    // adding or reordering buttons shifts which slot each action occupies.
                    Object pairAction = composerImpl.readSlot();
                    if (pairChanged || pairAction == ComposerEmpty.EMPTY) {
                        pairAction = new ViewModelFunctionRef(0, this.playlist, MainViewModel.class, "startTvPairingSession", "startTvPairingSession()V", 0, 0, 20);
                        composerImpl.writeSlot(pairAction);
                    }
                    // Pairing is disabled while pairing is loading. Only this first button gets
                    // the modifier attached to callbacks.
                    AppButtons.IconActionButton(pairLabel, (ClickHandler) ((MethodReferenceBase) pairAction), ChannelFactory.attach(greedyModifier, this.callbacks), pairIcon, null, pairEnabled, 0L, composerImpl, 0, 80);
                    VectorIcon demoIcon = ComposeSupport.getPlayCircleOutlineIcon();
                    boolean demoEnabled = !isSyncing;
                    boolean demoChanged = composerImpl.hasChanged(this.playlist);
                    Object demoAction = composerImpl.readSlot();
                    if (demoChanged || demoAction == ComposerEmpty.EMPTY) {
                        demoAction = new ViewModelFunctionRef(0, this.playlist, MainViewModel.class, "loadDemoShowcasePlaylist", "loadDemoShowcasePlaylist()V", 0, 0, 21);
                        composerImpl.writeSlot(demoAction);
                    }
                    // Demo is disabled while syncing.
                    AppButtons.IconActionButton("Try Demo", (ClickHandler) ((MethodReferenceBase) demoAction), null, demoIcon, null, demoEnabled, 0L, composerImpl, 6, 84);
                    composerImpl.endGroup(false);
                } else {
                    // Non-TV order: web manager, QR scan, demo, then pairing. Only the web manager
                    // button gets the callbacks modifier.
                    composerImpl.beginGroup(1736349269);
                    String webLabel = this.state.webManagerLabel;
                    VectorIcon webIcon = WebIcons.webManagerIcon();
                    FillBrush brush = ThemePalettes.getPalette().accentBrush;
                    boolean webChanged = composerImpl.hasChanged(this.playlist);
                    Object webAction = composerImpl.readSlot();
                    if (webChanged || webAction == ComposerEmpty.EMPTY) {
                        webAction = new ViewModelFunctionRef(0, this.playlist, MainViewModel.class, "openWebManagerInBrowser", "openWebManagerInBrowser()V", 0, 0, 16);
                        composerImpl.writeSlot(webAction);
                    }
                    AppButtons.ActionButton(webLabel, (ClickHandler) ((MethodReferenceBase) webAction), ChannelFactory.attach(greedyModifier, this.callbacks), webIcon, false, brush, 0L, composerImpl, 0, 176);
                    String qrLabel = this.state.qrScanLabel;
                    VectorIcon qrIcon = QrIcons.qrScanIcon();
                    MainViewModel viewModel = this.playlist;
                    boolean qrChanged = composerImpl.hasChanged(viewModel);
                    Object qrAction = composerImpl.readSlot();
                    if (qrChanged || qrAction == ComposerEmpty.EMPTY) {
                        qrAction = new ViewModelFunctionRef(0, viewModel, MainViewModel.class, "openQrCameraScanner", "openQrCameraScanner()V", 0, 0, 17);
                        composerImpl.writeSlot(qrAction);
                    }
                    AppButtons.IconActionButton(qrLabel, (ClickHandler) ((MethodReferenceBase) qrAction), null, qrIcon, null, false, 0L, composerImpl, 0, 116);
                    VectorIcon demoIcon = ComposeSupport.getPlayCircleOutlineIcon();
                    boolean demoEnabled = !isSyncing;
                    boolean demoChanged = composerImpl.hasChanged(this.playlist);
                    Object demoAction = composerImpl.readSlot();
                    if (demoChanged || demoAction == ComposerEmpty.EMPTY) {
                        demoAction = new ViewModelFunctionRef(0, this.playlist, MainViewModel.class, "loadDemoShowcasePlaylist", "loadDemoShowcasePlaylist()V", 0, 0, 18);
                        composerImpl.writeSlot(demoAction);
                    }
                    AppButtons.IconActionButton("Try Demo", (ClickHandler) ((MethodReferenceBase) demoAction), null, demoIcon, null, demoEnabled, 0L, composerImpl, 6, 84);
                    String pairLabel = this.state.tvPairingLabel;
                    VectorIcon pairIcon = TvIcons.tvPairingIcon();
                    MainViewModel pairViewModel = this.playlist;
                    boolean pairChanged = composerImpl.hasChanged(pairViewModel);
                    Object pairAction = composerImpl.readSlot();
                    if (pairChanged || pairAction == ComposerEmpty.EMPTY) {
                        pairAction = new ViewModelFunctionRef(0, pairViewModel, MainViewModel.class, "startTvPairingSession", "startTvPairingSession()V", 0, 0, 19);
                        composerImpl.writeSlot(pairAction);
                    }
                    AppButtons.IconActionButton(pairLabel, (ClickHandler) ((MethodReferenceBase) pairAction), null, pairIcon, null, !isPairingLoading, 0L, composerImpl, 0, 84);
                    composerImpl.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                FlowRowReceiver flowRowScope = (FlowRowReceiver) scope;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                ComposeSupport.checkParameterNotNull(flowRowScope, "$this$FlowRow");
                boolean mustRun = (flags & 17) != 16;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (!composerImpl.shouldExecute(flags & 1, mustRun)) {
                    composerImpl.skipGroup();
                    return UnitValue.INSTANCE;
                }
                String multiViewLabel = this.state.multiViewLabel;
                VectorIcon multiViewIcon = MultiViewIcons.multiViewIcon();
                UiModifier buttonModifier = ChannelFactory.attach(BaseModifier.INSTANCE, this.callbacks);
                MainViewModel viewModel = this.playlist;
                boolean multiViewChanged = composerImpl.hasChanged(viewModel);
                Object multiViewAction = composerImpl.readSlot();
                if (multiViewChanged || multiViewAction == ComposerEmpty.EMPTY) {
                    multiViewAction = new ViewModelAction(viewModel, 8);
                    composerImpl.writeSlot(multiViewAction);
                }
                AppButtons.ActionButton(multiViewLabel, (ClickHandler) multiViewAction, buttonModifier, multiViewIcon, false, null, 0L, composerImpl, 0, 240);
                // The split button appears only with more than one multi-view slot. The else
                // branch still opens its own group, so begin and end stay balanced.
                if (this.layout.multiViewPlaylistSlots.size() > 1) {
                    composerImpl.beginGroup(-788671561);
                    String splitLabel = this.state.splitMultiViewLabel;
                    GlyphType glyphType = GlyphType.MULTI_VIEW;
                    MainViewModel splitViewModel = this.playlist;
                    boolean splitChanged = composerImpl.hasChanged(splitViewModel);
                    Object splitAction = composerImpl.readSlot();
                    if (splitChanged || splitAction == ComposerEmpty.EMPTY) {
                        splitAction = new ViewModelFunctionRef(0, splitViewModel, MainViewModel.class, "splitMultiViewAcrossPlaylists", "splitMultiViewAcrossPlaylists()V", 0, 0, 29);
                        composerImpl.writeSlot(splitAction);
                    }
                    AppButtons.Pill(splitLabel, false, (ClickHandler) ((MethodReferenceBase) splitAction), null, null, null, glyphType, false, false, null, 0.0f, composerImpl, 1572912, 0, 1976);
                } else {
                    composerImpl.beginGroup(-909631050);
                }
                // Closes whichever of the two groups was opened above.
                composerImpl.endGroup(false);
                String clearLabel = this.state.clearMultiViewLabel;
                VectorIcon clearIcon = ClearIcons.clearAllIcon();
                MainViewModel clearViewModel = this.playlist;
                boolean clearChanged = composerImpl.hasChanged(clearViewModel);
                Object clearAction = composerImpl.readSlot();
                if (clearChanged || clearAction == ComposerEmpty.EMPTY) {
                    clearAction = new PlaylistActionLambda(0, clearViewModel, MainViewModel.class, "clearAllMultiViewSlots", "clearAllMultiViewSlots()V", 0, 0, 0);
                    composerImpl.writeSlot(clearAction);
                }
                AppButtons.Pill(clearLabel, false, (ClickHandler) ((MethodReferenceBase) clearAction), null, null, clearIcon, null, false, false, null, 0.0f, composerImpl, 48, 0, 2008);
                return UnitValue.INSTANCE;
            }
        }
    }
}
