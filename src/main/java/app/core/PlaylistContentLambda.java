/*
 * Builds the playlist section UI as three Compose content lambdas behind one class, selected by a
 * switchIndex that each constructor fixes. Index 0 lays out a header column inside a flow row,
 * then nests a flow row whose content is a new index-1 instance built from the same fields. Index
 * 1 emits the sync, link and scan chips and a web manager button, choosing labels, icons and the
 * focus target from the flags and UI state. The default index fills a card with a preparing
 * message and one button. The Object fields state, uiState and extra are cast in each case to the
 * types its constructor stored.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composition;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.layout.ColumnScope;

public final class PlaylistContentLambda implements Function3 {
    /**
     * 0, 1 or 2 depending on the constructor used; the default branch serves 2.
     */
    public final int switchIndex;
    public final boolean isActive;
    public final AppContext labels;
    /**
     * state, uiState and extra hold different types per index. For 0 and 1 they are a view model,
     * UI state and playlist. For 2 they are a message, a second focus requester and a click
     * action. Values that do not match the case's casts fail with ClassCastException in invoke.
     */
    public final Object state;
    public final boolean useShortLabels;
    public final FocusRequester modifier;
    public final Object uiState;
    public final Object extra;

    /**
     * Index-2 constructor. When isActive is set, state may be null or blank, and a default message
     * is shown instead.
     */
    public PlaylistContentLambda(boolean isActive, AppContext labels, String state, boolean useShortLabels, FocusRequester modifier, FocusRequester uiState, Function0 extra) {
        this.switchIndex = 2;
        this.isActive = isActive;
        this.labels = labels;
        this.state = state;
        this.useShortLabels = useShortLabels;
        this.modifier = modifier;
        this.uiState = uiState;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switchIndex) {
            case 0: {
                MainViewModel viewModel = (MainViewModel) this.state;
                SelsaRaUiState uiState = (SelsaRaUiState) this.uiState;
                PlaylistEntity activePlaylist = (PlaylistEntity) this.extra;
                FlowRowScope FlowRow = (FlowRowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameterNotNull(FlowRow, "$this$FlowRow");
                // When the caller left bits 1 and 2 empty, the composer's comparison of the
                // flow-row scope fills them in: 4 if changed, 2 if equal. shouldExecute's first
                // argument is then false only for a masked value of 18.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer3).changed(FlowRow) ? 4 : 2;
                }
                boolean z = (intValue & 19) != 18;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.shouldExecute(z, i)) {
                    // The column takes weight 1 in the flow row, with fill turned off.
                    Modifier m = FlowRow.weight(Modifier.Companion, 1.0f, false);
                    MeasurePolicy measureBlocks = TextLayoutKt.columnMeasurePolicy(ArrangementKt.TOP, AlignmentConstants.START, composerImpl, 0);
                    long j = composerImpl.getCompositeKeyHashCode();
                    // Same 64-bit to int fold used for each node in this class: high half XOR low
                    // half.
                    int i3 = (int) (j ^ (j >>> 32));
                    CompositionLocalMap applicationCompositionContext = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedKt.materialize(composerImpl, m);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeNodeFactories.Constructor;
                    // The header column opens here and stays open until the endNode after the
                    // hint, so the title row and the hint are its children.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeFactories.SetMeasurePolicy;
                    ComposeNodeUpdater.set(measureBlocks, composerImpl, setMeasurePolicy);
                    Function2 setCompositionContext = ComposeNodeFactories.SetCompositionContext;
                    ComposeNodeUpdater.set(applicationCompositionContext, composerImpl, setCompositionContext);
                    Integer keyHash = i3;
                    Function2 setCompositeKeyHash = ComposeNodeFactories.SetCompositeKeyHash;
                    ComposeNodeUpdater.setInt(composerImpl, keyHash, setCompositeKeyHash);
                    Function1 setViewConfiguration = ComposeNodeFactories.SetViewConfiguration;
                    ComposeNodeUpdater.init(composerImpl, setViewConfiguration);
                    Function2 setModifier = ComposeNodeFactories.SetModifier;
                    ComposeNodeUpdater.set(materialized, composerImpl, setModifier);
                    Alignment.Vertical verticalCenter = AlignmentConstants.CENTER_VERTICAL;
                    // A row with 8 spacing and vertical centering holds the glyph and the title.
                    MeasurePolicy rowPolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(8), verticalCenter, composerImpl, 54);
                    long j2 = composerImpl.getCompositeKeyHashCode();
                    int i4 = (int) (j2 ^ (j2 >>> 32));
                    CompositionLocalMap applicationCompositionContext2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedKt.materialize(composerImpl, ModifierCompanion.INSTANCE);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(rowPolicy, composerImpl, setMeasurePolicy);
                    ComposeNodeUpdater.set(applicationCompositionContext2, composerImpl, setCompositionContext);
                    // updateKeyAndInit sets the key hash and the view configuration in one call,
                    // in place of the separate setInt and init used for the column.
                    ComposeRecompose.updateKeyAndInit(i4, composerImpl, setCompositeKeyHash, composerImpl, setViewConfiguration);
                    ComposeNodeUpdater.set(materialized2, composerImpl, setModifier);
                    GlyphType glyphType = GlyphType.LIVE_TV;
                    boolean active = isActive;
                    // The glyph is 18 when active and 22 otherwise.
                    GlyphIconsKt.drawGlyphLayer(glyphType, null, active ? 18 : 22, false, composerImpl, 6, 10);
                    AppContext labels = this.labels;
                    // The title joins "Playlists & " with labels.linkQr.
                    String title = DividerKt.format("Playlists & ", labels.linkQr);
                    ProvidableCompositionLocal typographyLocal = LogConfig.CONFIG;
                    TextKt.Text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.create(((AppStrings) composerImpl.consume(typographyLocal)).playlistsTitle, ThemePalettes.primaryText, 0L, ColorPalette.EMPHASIS, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 24960, 110590);
                    composerImpl.endNode();
                    // The hint shows only when inactive. Both branches open a replace group with
                    // their own key and share the endReplaceGroup below, so the groups stay
                    // balanced either way.
                    if (!active) {
                        composerImpl.startReplaceGroup(1147949386);
                        TextKt.Text("Switch active line, link another device via QR, or organize playlists & categories on the Web Portal", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((AppStrings) composerImpl.consume(typographyLocal)).switchHintText, ThemePalettes.secondaryText, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl, 6, 0, 131070);
                    } else {
                        composerImpl.startReplaceGroup(1102212947);
                    }
                    composerImpl.endReplaceGroup();
                    // Closes the header column.
                    composerImpl.endNode();
                    // The nested flow row uses 6 spacing in both directions when active and 10
                    // otherwise. Its content is an index-1 lambda stored under key -356706786 and
                    // built from this instance's fields, so both cases render from the same view
                    // model, UI state and playlist.
                    FlowLayouts.flowRow(null, ArrangementKt.spacedBy(active ? (float) 6 : 10), ArrangementKt.spacedBy(active ? (float) 6 : 10), null, 0, 0, ComposableLambdaKt.composableLambda(-356706786, new PlaylistContentLambda(this.useShortLabels, active, viewModel, this.modifier, uiState, activePlaylist, labels), composerImpl), composerImpl, 1572864, 57);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
            case 1: {
                MainViewModel viewModel2 = (MainViewModel) this.state;
                SelsaRaUiState uiState2 = (SelsaRaUiState) this.uiState;
                PlaylistEntity activePlaylist2 = (PlaylistEntity) this.extra;
                FlowRowScope FlowRow2 = (FlowRowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameterNotNull(FlowRow2, "$this$FlowRow");
                // This case compares no parameter itself, so only the test of mask 17 against 16
                // decides.
                boolean z = (intValue & 17) != 16;
                int i = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer4;
                if (composerImpl2.shouldExecute(z, i)) {
                    boolean active = isActive;
                    boolean shortLabels = useShortLabels;
                    FocusRequester modifier2 = this.modifier;
                    Modifier modifierCompanion2 = Modifier.Companion;
                    Object composer5 = ComposerEmpty.EMPTY;
                    // When active, a sync chip ("Sync" or "Sync Now", picked by useShortLabels)
                    // calls refreshActivePlaylist. When inactive, a "Syncing…" chip appears only
                    // while the UI state reports isSyncing.
                    if (active) {
                        composerImpl2.startReplaceGroup(-902703003);
                        String str = shortLabels ? "Sync" : "Sync Now";
                        ImageVector syncIcon = MaterialIconsKt.syncIcon();
                        // The refresh reference is remembered, and rebuilt only on first
                        // composition or when the view model instance changes.
                        boolean changedInstance = composerImpl2.changedInstance(viewModel2);
                        Object rememberedValue = composerImpl2.rememberedValue();
                        if (changedInstance || rememberedValue == composer5) {
                            PlaylistActionLambda refreshAction = new PlaylistActionLambda(0, viewModel2, MainViewModel.class, "refreshActivePlaylist", "refreshActivePlaylist()V", 0, 0, 3);
                            composerImpl2.updateRememberedValue(refreshAction);
                            rememberedValue = refreshAction;
                        }
                        Function0 refreshRef = (Function0) rememberedValue;
                        // The focus requester goes on the sync chip only when active; otherwise it
                        // goes on the web button below, so only one control carries it.
                        Modifier m2 = ListUtils.withClick(modifierCompanion2, modifier2);
                        ButtonDefaults.actionChip(str, (Function0) refreshRef, m2, syncIcon, null, false, 0L, composerImpl2, 0, 112);
                        composerImpl2.endReplaceGroup();
                    } else {
                        if (uiState2.isSyncing) {
                            composerImpl2.startReplaceGroup(-902323222);
                            ImageVector syncIcon2 = MaterialIconsKt.syncIcon();
                            Object rememberedValue2 = composerImpl2.rememberedValue();
                            // This chip's action is remembered once, with no keys.
                            if (rememberedValue2 == composer5) {
                                rememberedValue2 = new SwitchProvider(15);
                                composerImpl2.updateRememberedValue(rememberedValue2);
                            }
                            ButtonDefaults.actionChip("Syncing…", (Function0) rememberedValue2, null, syncIcon2, null, false, 0L, composerImpl2, 196662, 84);
                        } else {
                            // -949039292 is the empty-branch key, also used by the link and scan
                            // sections.
                            composerImpl2.startReplaceGroup(-949039292);
                        }
                        composerImpl2.endReplaceGroup();
                    }
                    AppContext labels = this.labels;
                    // The link chip needs an active playlist. Its action is keyed on both the view
                    // model and the playlist, so switching playlists rebuilds it.
                    if (activePlaylist2 != null) {
                        composerImpl2.startReplaceGroup(-902018151);
                        String str2 = shortLabels ? "Link QR" : labels.linkQr;
                        ImageVector linkIcon = MaterialIconsKt.linkIcon();
                        boolean changedInstance2 = composerImpl2.changedInstance(viewModel2) | composerImpl2.changed(activePlaylist2);
                        Object rememberedValue3 = composerImpl2.rememberedValue();
                        if (changedInstance2 || rememberedValue3 == composer5) {
                            rememberedValue3 = new PlaylistActionLambda2(viewModel2, activePlaylist2, 3);
                            composerImpl2.updateRememberedValue(rememberedValue3);
                        }
                        ButtonDefaults.actionChip(str2, (Function0) rememberedValue3, null, linkIcon, null, false, 0L, composerImpl2, 0, 116);
                    } else {
                        composerImpl2.startReplaceGroup(-949039292);
                    }
                    composerImpl2.endReplaceGroup();
                    // The scan chip shows only while PlaylistLinks reports the UI state as not
                    // linked.
                    if (!PlaylistLinks.isLinked(uiState2)) {
                        composerImpl2.startReplaceGroup(-901673183);
                        String str3 = shortLabels ? "Scan QR" : labels.scanQr;
                        ImageVector scanIcon = MaterialIconsKt.scanIcon();
                        boolean changedInstance3 = composerImpl2.changedInstance(viewModel2);
                        Object rememberedValue4 = composerImpl2.rememberedValue();
                        if (changedInstance3 || rememberedValue4 == composer5) {
                            PlaylistActionLambda scanAction = new PlaylistActionLambda(0, viewModel2, MainViewModel.class, "openQrCameraScanner", "openQrCameraScanner()V", 0, 0, 4);
                            composerImpl2.updateRememberedValue(scanAction);
                            rememberedValue4 = scanAction;
                        }
                        ButtonDefaults.actionChip(str3, (Function0) rememberedValue4, null, scanIcon, null, false, 0L, composerImpl2, 0, 116);
                    } else {
                        composerImpl2.startReplaceGroup(-949039292);
                    }
                    composerImpl2.endReplaceGroup();
                    boolean linked = PlaylistLinks.isLinked(uiState2);
                    // If linked, the label is labels.webManagerShort. If unlinked with short
                    // labels, it is "Web Manager". Otherwise it is labels.webManager. The icon is
                    // the link icon when linked, else the web icon.
                    String str4 = linked ? labels.webManagerShort : shortLabels ? "Web Manager" : labels.webManager;
                    ImageVector webIcon = linked ? MaterialIconsKt.linkIcon() : MaterialIconsKt.webIcon();
                    Modifier webModifier = !active ? ListUtils.withClick(modifierCompanion2, modifier2) : modifierCompanion2;
                    // The click action is keyed on both the UI state and the view model instances.
                    boolean changedInstance4 = composerImpl2.changedInstance(uiState2) | composerImpl2.changedInstance(viewModel2);
                    Object rememberedValue5 = composerImpl2.rememberedValue();
                    if (changedInstance4 || rememberedValue5 == composer5) {
                        rememberedValue5 = new StateClickLambda(uiState2, viewModel2, 1);
                        composerImpl2.updateRememberedValue(rememberedValue5);
                    }
                    // The web button is emitted in every state, after whichever chips applied.
                    ButtonDefaults.primaryButton(str4, (Function0) rememberedValue5, webModifier, webIcon, false, null, 0L, composerImpl2, 0, 240);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
            default: {
                // Index 2 reads state as the message, uiState as a second focus requester and
                // extra as the click action.
                String message = (String) this.state;
                FocusRequester secondFocus = (FocusRequester) this.uiState;
                Function0 onClick = (Function0) this.extra;
                ColumnScope GlassCard = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Checks.checkParameterNotNull(GlassCard, "$this$GlassCard");
                boolean z = (intValue & 17) != 16;
                int i = intValue & 1;
                ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                if (composerImpl7.shouldExecute(z, i)) {
                    Alignment.Horizontal horizontalCenter = AlignmentConstants.CENTER_HORIZONTAL;
                    // A centered column with 14 spacing holds the badge, title, message, spacer
                    // and button, and is closed by the endNode at the end of this branch.
                    MeasurePolicy measurePolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(14), horizontalCenter, composerImpl7, 54);
                    long j4 = composerImpl7.getCompositeKeyHashCode();
                    int i5 = (int) (j4 ^ (j4 >>> 32));
                    CompositionLocalMap applicationCompositionContext3 = composerImpl7.getCurrentCompositionLocalMap();
                    Modifier modifierCompanion3 = Modifier.Companion;
                    Modifier materialized3 = ComposedKt.materialize(composerImpl7, modifierCompanion3);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 constructor2 = ComposeNodeFactories.Constructor;
                    composerImpl7.startReusableNode();
                    if (composerImpl7.getInserting()) {
                        composerImpl7.createNode(constructor2);
                    } else {
                        composerImpl7.useNode();
                    }
                    ComposeNodeUpdater.set(measurePolicy, composerImpl7, ComposeNodeFactories.SetMeasurePolicy);
                    ComposeNodeUpdater.set(applicationCompositionContext3, composerImpl7, ComposeNodeFactories.SetCompositionContext);
                    ComposeNodeUpdater.setInt(composerImpl7, Integer.valueOf(i5), ComposeNodeFactories.SetCompositeKeyHash);
                    ComposeNodeUpdater.init(composerImpl7, ComposeNodeFactories.SetViewConfiguration);
                    ComposeNodeUpdater.set(materialized3, composerImpl7, ComposeNodeFactories.SetModifier);
                    GlyphIconsKt.drawIconBadge(GlyphType.LIVE_TV, null, true, false, 56, 28, 18, composerImpl7, 1794438, 10);
                    boolean z2 = isActive;
                    AppContext labels = this.labels;
                    // When active, the title is the fixed preparing text; when inactive, it is
                    // labels.preparing.
                    String str5 = z2 ? "Preparing Your Playlist…" : labels.preparing;
                    ProvidableCompositionLocal typographyLocal = LogConfig.CONFIG;
                    TextKt.Text(str5, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((AppStrings) composerImpl7.consume(typographyLocal)).preparingTitle, ThemePalettes.primaryText, 0L, ColorPalette.EMPHASIS, null, null, 0L, null, 0L, null, 16777210), composerImpl7, 0, 0, 131070);
                    // When active, a null or blank message falls back to the fixed streaming text.
                    // When inactive, the message is replaced by labels.streaming. Example: active
                    // with "" shows the fallback text, while inactive with "Loading" shows
                    // labels.streaming.
                    if (z2) {
                        if (StringUtils.isNullOrBlank(message)) {
                            message = "Streaming categories & channel titles…";
                        }
                    } else {
                        message = labels.streaming;
                    }
                    TextKt.Text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.create(((AppStrings) composerImpl7.consume(typographyLocal)).detailText, ThemePalettes.secondaryText, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl7, 0, 0, 131070);
                    Spacers.Spacer(composerImpl7, SizeModifiers.height(modifierCompanion3, 4));
                    String buttonLabel = useShortLabels ? labels.webManager : labels.webManagerShort;
                    ImageVector settingsIcon = SettingsIcons.settingsIcon();
                    Brush highlightBrush = ThemePalettes.getPalette().highlightBrush;
                    long highlightColor = ThemePalettes.highlightColor;
                    // Both focus requesters are chained onto the button through two withClick
                    // calls. !isActive goes in as the fifth argument, along with the palette's
                    // highlight brush and color.
                    ButtonDefaults.primaryButton(buttonLabel, onClick, ListUtils.withClick(ListUtils.withClick(modifierCompanion3, this.modifier), secondFocus), settingsIcon, !z2, highlightBrush, highlightColor, composerImpl7, 0, 16);
                    composerImpl7.endNode();
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return UnitValue.UNIT;
            }
        }
    }

    /**
     * Index-0 constructor for the header. Its argument order differs from the index-1 constructor,
     * so check the argument positions when calling either one.
     */
    public PlaylistContentLambda(boolean isActive, AppContext labels, boolean useShortLabels, MainViewModel state, FocusRequester modifier, SelsaRaUiState uiState, PlaylistEntity extra) {
        this.switchIndex = 0;
        this.isActive = isActive;
        this.labels = labels;
        this.useShortLabels = useShortLabels;
        this.state = state;
        this.modifier = modifier;
        this.uiState = uiState;
        this.extra = extra;
    }

    /**
     * Index-1 constructor, which case 0 uses to build the nested flow row's content.
     */
    public PlaylistContentLambda(boolean isActive, boolean useShortLabels, MainViewModel state, FocusRequester modifier, SelsaRaUiState uiState, PlaylistEntity extra, AppContext labels) {
        this.switchIndex = 1;
        this.isActive = isActive;
        this.useShortLabels = useShortLabels;
        this.state = state;
        this.modifier = modifier;
        this.uiState = uiState;
        this.extra = extra;
        this.labels = labels;
    }
}
