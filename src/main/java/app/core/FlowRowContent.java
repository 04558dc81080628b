/*
 * Supplies the content of a Compose FlowRow as a three-argument function whose layout is chosen by
 * kind. Kind 0 lays out device-link buttons whose set and order depend on whether the UI state
 * marks a TV device; kind 1 lays out multi-view buttons. Each button takes its label from the
 * AppContext and calls a MainViewModel method. Each click action is kept in the composer's
 * remembered slots and rebuilt only when the view model instance changes or the slot is empty. The
 * FocusRequester goes, through ChannelFactory.focusRequester, onto the modifier of the first
 * button in each layout.
 */
package app.core;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class FlowRowContent implements Function3 {
    /**
     * 0 or 1, fixed by which constructor ran; invoke treats any value other than 0 as the
     * multi-view layout.
     */
    public final int kind;
    public final AppContext state;
    public final FocusRequester callbacks;
    public final MainViewModel playlist;
    public final SelsaRaUiState layout;

    /**
     * Builds the multi-view layout (kind 1); only the order of the parameter types separates it
     * from the other constructor, so a call site picks the layout by argument order.
     */
    public FlowRowContent(AppContext appContext, FocusRequester callback, MainViewModel coroutineScopeProvider, SelsaRaUiState uiState) {
        this.kind = 1;
        this.state = appContext;
        this.callbacks = callback;
        this.playlist = coroutineScopeProvider;
        this.layout = uiState;
    }

    /**
     * Builds the device-link layout (kind 0).
     */
    public FlowRowContent(SelsaRaUiState uiState, AppContext appContext, MainViewModel coroutineScopeProvider, FocusRequester callback) {
        this.kind = 0;
        this.layout = uiState;
        this.state = appContext;
        this.playlist = coroutineScopeProvider;
        this.callbacks = callback;
    }

    /**
     * Arguments arrive as Object: the FlowRowScope receiver, the Composer, and the change flags as
     * an Integer. Returns Unit.INSTANCE on every path.
     */
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0: {
                FlowRowScope flowRowScope = (FlowRowScope) scope;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                ComposeSupport.checkParameterNotNull(flowRowScope, "$this$FlowRow");
                // Bits 1 and 16 decide whether the body may be skipped: flags 16 gives 16 & 17 =
                // 16, so mustRun is false and the composer may skip when nothing changed; flags 17
                // or 0 give a value other than 16, so mustRun is true.
                boolean mustRun = (flags & 17) != 16;
                Composer composerImpl = composer;
                // When the composer says the body need not run, skipToGroupEnd keeps the existing
                // output and the method returns without touching any remembered slot.
                if (!composerImpl.shouldExecute(mustRun, flags & 1)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                boolean isTvDevice = this.layout.isTvDevice;
                boolean isPairingLoading = this.layout.isPairingLoading;
                boolean isSyncing = this.layout.isSyncing;
                // Plain modifier onto which the focus requester is chained for the first button.
                Modifier greedyModifier = Modifier.Companion;
                // Each branch opens a replace group with its own key, so switching between TV and
                // non-TV content replaces the group instead of reusing slots from the other
                // layout; the matching endReplaceGroup closes it before returning.
                if (isTvDevice) {
                    composerImpl.startReplaceGroup(1738050828);
                    String pairLabel = this.state.linkAnotherDevice;
                    ImageVector pairIcon = OnboardingIcons.tvPairing();
                    // Pairing is disabled while the UI state reports pairing loading, and the demo
                    // button while it reports syncing.
                    boolean pairEnabled = !isPairingLoading;
                    // changed() is called every time, before rememberedValue, so the composer's
                    // change-tracking slots stay aligned; if the view model differs from last time
                    // or nothing was stored yet, a new reference to startTvPairingSession is
                    // created and stored.
                    boolean pairChanged = composerImpl.changed(this.playlist);
                    Object pairAction = composerImpl.rememberedValue();
                    if (pairChanged || pairAction == Composer.Companion.getEmpty()) {
                        pairAction = new ViewModelFunctionRef(0, this.playlist, MainViewModel.class, "startTvPairingSession", "startTvPairingSession()V", 0, 0, 20);
                        composerImpl.updateRememberedValue(pairAction);
                    }
                    ButtonDefaults.IconActionButton(pairLabel, (Function0) (pairAction), ChannelFactory.focusRequester(greedyModifier, this.callbacks), pairIcon, null, pairEnabled, 0L, composerImpl, 0, 80);
                    ImageVector demoIcon = OnboardingIcons.playCircleOutline();
                    boolean demoEnabled = !isSyncing;
                    // Same remember pattern in the next slot; the remembered calls inside a group
                    // must keep this order across recompositions, or stored actions land in the
                    // wrong slots.
                    boolean demoChanged = composerImpl.changed(this.playlist);
                    Object demoAction = composerImpl.rememberedValue();
                    if (demoChanged || demoAction == Composer.Companion.getEmpty()) {
                        demoAction = new ViewModelFunctionRef(0, this.playlist, MainViewModel.class, "loadDemoShowcasePlaylist", "loadDemoShowcasePlaylist()V", 0, 0, 21);
                        composerImpl.updateRememberedValue(demoAction);
                    }
                    // The demo label is a fixed string, not read from AppContext.
                    ButtonDefaults.IconActionButton("Try Demo", (Function0) (demoAction), null, demoIcon, null, demoEnabled, 0L, composerImpl, 6, 84);
                    composerImpl.endReplaceGroup();
                } else {
                    // Non-TV order: web manager, QR scanner, demo, then pairing. Only the web
                    // button carries the focus requester and the palette's highlight brush.
                    composerImpl.startReplaceGroup(1736349269);
                    String webLabel = this.state.manageOnWeb;
                    ImageVector webIcon = OnboardingIcons.webManager();
                    Brush brush = ThemePalettes.getPalette().highlightBrush;
                    boolean webChanged = composerImpl.changed(this.playlist);
                    Object webAction = composerImpl.rememberedValue();
                    if (webChanged || webAction == Composer.Companion.getEmpty()) {
                        webAction = new ViewModelFunctionRef(0, this.playlist, MainViewModel.class, "openWebManagerInBrowser", "openWebManagerInBrowser()V", 0, 0, 16);
                        composerImpl.updateRememberedValue(webAction);
                    }
                    ActionButtons.IconTextButton(webLabel, (Function0) (webAction), ChannelFactory.focusRequester(greedyModifier, this.callbacks), webIcon, false, brush, 0L, composerImpl, 0, 176);
                    String qrLabel = this.state.scanQrToLink;
                    ImageVector qrIcon = OnboardingIcons.qrScan();
                    MainViewModel viewModel = this.playlist;
                    boolean qrChanged = composerImpl.changed(viewModel);
                    Object qrAction = composerImpl.rememberedValue();
                    if (qrChanged || qrAction == Composer.Companion.getEmpty()) {
                        qrAction = new ViewModelFunctionRef(0, viewModel, MainViewModel.class, "openQrCameraScanner", "openQrCameraScanner()V", 0, 0, 17);
                        composerImpl.updateRememberedValue(qrAction);
                    }
                    ButtonDefaults.IconActionButton(qrLabel, (Function0) (qrAction), null, qrIcon, null, false, 0L, composerImpl, 0, 116);
                    ImageVector demoIcon = OnboardingIcons.playCircleOutline();
                    boolean demoEnabled = !isSyncing;
                    boolean demoChanged = composerImpl.changed(this.playlist);
                    Object demoAction = composerImpl.rememberedValue();
                    if (demoChanged || demoAction == Composer.Companion.getEmpty()) {
                        demoAction = new ViewModelFunctionRef(0, this.playlist, MainViewModel.class, "loadDemoShowcasePlaylist", "loadDemoShowcasePlaylist()V", 0, 0, 18);
                        composerImpl.updateRememberedValue(demoAction);
                    }
                    ButtonDefaults.IconActionButton("Try Demo", (Function0) (demoAction), null, demoIcon, null, demoEnabled, 0L, composerImpl, 6, 84);
                    String pairLabel = this.state.linkAnotherDevice;
                    ImageVector pairIcon = OnboardingIcons.tvPairing();
                    MainViewModel pairViewModel = this.playlist;
                    boolean pairChanged = composerImpl.changed(pairViewModel);
                    Object pairAction = composerImpl.rememberedValue();
                    if (pairChanged || pairAction == Composer.Companion.getEmpty()) {
                        pairAction = new ViewModelFunctionRef(0, pairViewModel, MainViewModel.class, "startTvPairingSession", "startTvPairingSession()V", 0, 0, 19);
                        composerImpl.updateRememberedValue(pairAction);
                    }
                    // Here pairing comes last and has no focus requester, unlike the TV layout
                    // where it is first.
                    ButtonDefaults.IconActionButton(pairLabel, (Function0) (pairAction), null, pairIcon, null, !isPairingLoading, 0L, composerImpl, 0, 84);
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                FlowRowScope flowRowScope = (FlowRowScope) scope;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                ComposeSupport.checkParameterNotNull(flowRowScope, "$this$FlowRow");
                boolean mustRun = (flags & 17) != 16;
                Composer composerImpl = composer;
                if (!composerImpl.shouldExecute(mustRun, flags & 1)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Multi-view layout: the open-multi-view button first with the focus requester,
                // then the split pill when there is more than one playlist, then the clear-all
                // pill.
                String multiViewLabel = this.state.openMultiView;
                ImageVector multiViewIcon = OnboardingIcons.multiView();
                Modifier buttonModifier = ChannelFactory.focusRequester(Modifier.Companion, this.callbacks);
                MainViewModel viewModel = this.playlist;
                boolean multiViewChanged = composerImpl.changed(viewModel);
                Object multiViewAction = composerImpl.rememberedValue();
                if (multiViewChanged || multiViewAction == Composer.Companion.getEmpty()) {
                    // Unlike the other buttons, this action is a ViewModelAction over the view
                    // model instead of a named function reference.
                    multiViewAction = new ViewModelAction(viewModel, 8);
                    composerImpl.updateRememberedValue(multiViewAction);
                }
                ButtonDefaults.ActionButton(multiViewLabel, (Function0) multiViewAction, buttonModifier, multiViewIcon, false, null, 0L, composerImpl, 0, 240);
                // The split button appears only with more than one playlist. The else
                // branch still opens its own group, so begin and end stay balanced.
                if (this.layout.playlists.size() > 1) {
                    composerImpl.startReplaceGroup(-788671561);
                    // The pill gets GlyphType.MULTI_VIEW as its glyph in place of an ImageVector.
                    String splitLabel = this.state.distributeAcrossPlaylists;
                    GlyphType glyphType = GlyphType.MULTI_VIEW;
                    MainViewModel splitViewModel = this.playlist;
                    boolean splitChanged = composerImpl.changed(splitViewModel);
                    Object splitAction = composerImpl.rememberedValue();
                    if (splitChanged || splitAction == Composer.Companion.getEmpty()) {
                        splitAction = new ViewModelFunctionRef(0, splitViewModel, MainViewModel.class, "splitMultiViewAcrossPlaylists", "splitMultiViewAcrossPlaylists()V", 0, 0, 29);
                        composerImpl.updateRememberedValue(splitAction);
                    }
                    ButtonDefaults.Pill(splitLabel, false, (Function0) (splitAction), null, null, null, glyphType, false, false, null, 0.0f, composerImpl, 1572912, 0, 1976);
                } else {
                    composerImpl.startReplaceGroup(-909631050);
                }
                composerImpl.endReplaceGroup();
                String clearLabel = this.state.clearAllScreens;
                ImageVector clearIcon = OnboardingIcons.clearAll();
                MainViewModel clearViewModel = this.playlist;
                boolean clearChanged = composerImpl.changed(clearViewModel);
                Object clearAction = composerImpl.rememberedValue();
                if (clearChanged || clearAction == Composer.Companion.getEmpty()) {
                    // Uses PlaylistActionLambda pointing at clearAllMultiViewSlots; it sits in the
                    // slot after the split group closes.
                    clearAction = new PlaylistActionLambda(0, clearViewModel, MainViewModel.class, "clearAllMultiViewSlots", "clearAllMultiViewSlots()V", 0, 0, 0);
                    composerImpl.updateRememberedValue(clearAction);
                }
                ButtonDefaults.Pill(clearLabel, false, (Function0) (clearAction), null, null, clearIcon, null, false, false, null, 0.0f, composerImpl, 48, 0, 2008);
                return Unit.INSTANCE;
            }
        }
    }
}
