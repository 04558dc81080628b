/*
 * Composable content lambda with two variants, chosen by which constructor ran. Kind 0 fills a
 * glass card for multi-view. It shows a header row with a badge and title, then a flow row of
 * actions, then cards for the first four slots of the channel list. Each slot card shows a logo or
 * fallback icon, slot label, playlist and channel names, choose and remove buttons, and a playlist
 * picker. Kind 1 fills a flow row with Continue Watching, an optional Manage Playlists button and
 * a renew button. Both variants read the changed bits, create or reuse layout nodes, and cache
 * callbacks in remembered slots keyed on their inputs.
 */
package app.core;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import android.content.Context;

import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.PlaylistEntity;

import java.util.List;
import java.util.Map;
import androidx.compose.material3.IconKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.AutorenewKt;
import androidx.compose.material.icons.rounded.LiveTvKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;

public final class ChannelScreenContent implements Function3 {
    /**
     * 0 for the multi-view card body and 1 for the action flow row; set by whichever constructor
     * ran.
     */
    public final int kind;
    /**
     * The Object fields are shared by both variants and cast back in invoke. This one holds
     * AppContext for kind 0 and the Continue Watching click handler for kind 1.
     */
    public final Object screenState;
    /**
     * Focus requester. Kind 0 passes it to FlowRowContent; kind 1 attaches it to the Continue
     * Watching button.
     */
    public final FocusRequester onChannelOpen;
    /**
     * MainViewModel for kind 0; for kind 1, the Manage Playlists handler, which may be null.
     */
    public final Object viewModel;
    /**
     * The UI state (playlists, active playlist) for kind 0; for kind 1, the focus requester of the
     * Manage Playlists button.
     */
    public final Object playlistGroup;
    /**
     * Slot channel list for kind 0; for kind 1, the focus requester of the renew button.
     */
    public final Object channels;
    /**
     * Map from playlist id to playlist name for kind 0; for kind 1, the Context passed to the
     * renew action.
     */
    public final Object playlistNames;
    /**
     * MutableState passed into every slot callback for kind 0; for kind 1, the String passed to
     * the renew action.
     */
    public final Object expandedState;

    /**
     * The list must hold at least four entries, because invoke reads indices 0 to 3; a null entry
     * marks an empty slot.
     */
    public ChannelScreenContent(AppContext appContext, FocusRequester callback, MainViewModel coroutineScopeProvider, SelsaRaUiState selsaRaUiState, List list, Map map, MutableState stateHolder) {
        this.kind = 0;
        this.screenState = appContext;
        this.onChannelOpen = callback;
        this.viewModel = coroutineScopeProvider;
        this.playlistGroup = selsaRaUiState;
        this.channels = list;
        this.playlistNames = map;
        this.expandedState = stateHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                AppContext appContext = (AppContext) this.screenState;
                MainViewModel coroutineScopeProvider = (MainViewModel) this.viewModel;
                SelsaRaUiState selsaRaUiState = (SelsaRaUiState) this.playlistGroup;
                List list = (List) this.channels;
                Map map = (Map) this.playlistNames;
                MutableState stateHolder = (MutableState) this.expandedState;
                ColumnScope glassCardScope = (ColumnScope) p1;
                Composer composerParam = (Composer) p2;
                int i = (Integer) p3;
                Alignment.Horizontal horizontalBias = AlignmentConstants.start;
                Alignment.Vertical verticalAPI = AlignmentConstants.centerVertically;
                Checks.checkNotNullParameter(glassCardScope, "$this$GlassCard");
                // Mask 17 keeps bits 0 and 4. The value 16 marks the inputs as known unchanged, so
                // z is false and shouldExecute may skip straight to the else branch.
                boolean z = (i & 17) != 16;
                Composer composer = composerParam;
                if (composer.shouldExecute(z, i & 1)) {
                    // Header row with 12 dp gaps and children centered vertically. It holds the
                    // badge icon and the title column.
                    MeasurePolicy rememberSpec = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy((float) 12), verticalAPI, composer, 54);
                    long keyLong = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key into an int by XORing its high and low
                    // halves; every node below does the same.
                    int i2 = (int) (keyLong ^ (keyLong >>> 32));
                    CompositionLocalMap composition = composer.getCurrentCompositionLocalMap();
                    Modifier chainableModifier = ModifierCompanion.INSTANCE;
                    Modifier materialized = ComposedKt.materialize(composer, chainableModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    Function0 composeNode = ComposeNodeFactories.constructor;
                    // Node emission: start a reusable node, create it while inserting or reuse the
                    // existing one otherwise, then set measure policy, locals, key hash, init and
                    // modifier. Every startReusableNode needs a matching endNode in the same
                    // nesting order, or the slot table goes out of step.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNode);
                    } else {
                        composer.useNode();
                    }
                    Function2 composeNodeFactories = ComposeNodeFactories.setMeasurePolicy;
                    ComposeNodeUpdater.set(rememberSpec, composer, composeNodeFactories);
                    Function2 composeNodeFactories2 = ComposeNodeFactories.setLocalMap;
                    ComposeNodeUpdater.set(composition, composer, composeNodeFactories2);
                    Integer valueOf = i2;
                    Function2 composeNodeFactories3 = ComposeNodeFactories.setKeyHash;
                    ComposeNodeUpdater.updateKeyHash(composer, valueOf, composeNodeFactories3);
                    Function1 composeNodeInit = ComposeNodeFactories.init;
                    ComposeNodeUpdater.init(composer, composeNodeInit);
                    Function2 composeNodeFactories4 = ComposeNodeFactories.setModifier;
                    ComposeNodeUpdater.set(materialized, composer, composeNodeFactories4);
                    // Multi-view badge at the start of the header row.
                    GlyphIconsKt.drawIconBadge(GlyphType.MULTI_VIEW, null, true, false, 42, 22, 0.0f, composer, 221574, 74);
                    double d = 1.0f;
                    if (!(d > 0)) {
                        PreconditionUtil.check("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true lets the title column take the row width left after
                    // the badge.
                    Modifier fontWeightSpec = new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true);
                    MeasurePolicy Box = TextLayoutKt.Column(Arrangement.INSTANCE.getTop(), horizontalBias, composer, 0);
                    long keyLong2 = composer.getCompositeKeyHashCode();
                    int i3 = (int) (keyLong2 ^ (keyLong2 >>> 32));
                    CompositionLocalMap composition2 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedKt.materialize(composer, fontWeightSpec);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNode);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(Box, composer, composeNodeFactories);
                    ComposeNodeUpdater.set(composition2, composer, composeNodeFactories2);
                    ComposeHelpers.updateKeyHashAndInit(i3, composer, composeNodeFactories3, composer, composeNodeInit);
                    ComposeNodeUpdater.set(materialized2, composer, composeNodeFactories4);
                    // Title uses the theme title style, recolored to primary text and made bold;
                    // the subtitle below uses secondary text.
                    TextKt.text(appContext.multiViewSources, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).titleStyle, ThemePalettes.textPrimary, 0L, ColorPalette.BOLD, null, null, 0L, null, 0L, null, 16777210), composer, 0, 0, 131070);
                    TextKt.text(appContext.multiViewSourcesSubtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).subtitleStyle, ThemePalettes.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer, 0, 0, 131070);
                    // Closes the title column first, then the header row.
                    composer.endNode();
                    composer.endNode();
                    // A 14 dp gap, then a full-width flow row with 10 dp spacing on both axes. Its
                    // content is FlowRowContent, remembered as a composable lambda under a fixed
                    // key.
                    Spacers.Spacer(composer, ModifierUtils.height(chainableModifier, 14));
                    Modifier fullWidth = ModifierUtils.fillMaxWidth(chainableModifier, 1.0f);
                    Arrangement.HorizontalOrVertical spacing = ArrangementKt.spacedBy((float) 10);
                    FlowLayouts.flowRow(fullWidth, spacing, ArrangementKt.spacedBy((float) 10), null, 0, 0, ComposeHelpers.rememberComposableLambda(-919398324, new FlowRowContent(appContext, this.onChannelOpen, coroutineScopeProvider, selsaRaUiState), composer), composer, 1573302, 56);
                    Spacers.Spacer(composer, ModifierUtils.height(chainableModifier, 16));
                    Modifier fullWidth2 = ModifierUtils.fillMaxWidth(chainableModifier, 1.0f);
                    // Full-width column that holds the slot cards, 10 dp apart.
                    MeasurePolicy Box2 = TextLayoutKt.Column(ArrangementKt.spacedBy((float) 10), horizontalBias, composer, 6);
                    long keyLong3 = composer.getCompositeKeyHashCode();
                    int i4 = (int) (keyLong3 ^ (keyLong3 >>> 32));
                    CompositionLocalMap composition3 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedKt.materialize(composer, fullWidth2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNode);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(Box2, composer, composeNodeFactories);
                    ComposeNodeUpdater.set(composition3, composer, composeNodeFactories2);
                    ComposeHelpers.updateKeyHashAndInit(i4, composer, composeNodeFactories3, composer, composeNodeInit);
                    ComposeNodeUpdater.set(materialized3, composer, composeNodeFactories4);
                    // Wraps the whole slot loop in one replaceable group, closed after the loop
                    // ends.
                    composer.startReplaceableGroup(1353933200);
                    // One card per slot, showing the channel assigned to it
                    int i5 = 0;
                    // Exactly four slots. list.get throws if the list is shorter.
                    while (i5 < 4) {
                        LiveChannelEntity liveChannelEntity = (LiveChannelEntity) list.get(i5);
                        String str;
                        // The playlist label falls back in order: the map name for the channel's
                        // playlist id, then the active playlist's name, then "No Playlist". For
                        // example, an empty slot with an active playlist named Home shows Home; so
                        // does a channel whose playlist id is missing from the map.
                        if (liveChannelEntity == null || (str = (String) map.get(liveChannelEntity.getPlaylistId())) == null) {
                            PlaylistEntity activePlaylist = selsaRaUiState.activePlaylist;
                            if (activePlaylist != null) {
                                str = activePlaylist.getName();
                            } else {
                                str = "No Playlist";
                            }
                        }
                        RoundedCornerShape roundedShape = RoundedCornerShapes.roundedShape((float) 16);
                        // Per-slot focus flag, created once as false in its remembered slot. A
                        // remembered ActionCallback bound to it becomes the onFocusChanged handler
                        // below.
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = ComposerEmpty.EMPTY;
                        if (rememberedValue == empty) {
                            rememberedValue = LazyUtils.stateOf(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        MutableState stateHolder2 = (MutableState) rememberedValue;
                        Modifier fullWidth3 = ModifierUtils.fillMaxWidth(chainableModifier, 1.0f);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new ActionCallback(stateHolder2, 23);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // Focus drives the card style. A focused card gets the accent color at 12%
                        // alpha and a 1.8 dp accent border. An unfocused card uses the card
                        // background and a 1 dp translucent white border. Both get 14 dp inner
                        // padding.
                        Modifier padding = ModifierUtil.padding(BorderKt.border(ColorUtils.background(ModifierUtil.onFocusChanged(fullWidth3, (Function1) rememberedValue2), ((Boolean) stateHolder2.getValue()).booleanValue() ? Color2.withAlpha(ThemePalettes.getPalette().accentColor, 0.12f) : ThemePalettes.getPalette().cardBackground, roundedShape), ((Boolean) stateHolder2.getValue()).booleanValue() ? 1.8f : 1, ((Boolean) stateHolder2.getValue()).booleanValue() ? ThemePalettes.getPalette().accentColor : ThemePalettes.translucentWhite, roundedShape), 14);
                        // Card column: the top row first, then the playlist picker when it
                        // applies.
                        MeasurePolicy Box3 = TextLayoutKt.Column(ArrangementKt.spacedBy((float) 10), horizontalBias, composer, 6);
                        long keyLong4 = composer.getCompositeKeyHashCode();
                        int i6 = (int) (keyLong4 ^ (keyLong4 >>> 32));
                        CompositionLocalMap composition4 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized4 = ComposedKt.materialize(composer, padding);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNode);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeUpdater.set(Box3, composer, composeNodeFactories);
                        ComposeNodeUpdater.set(composition4, composer, composeNodeFactories2);
                        Integer keyHash4 = i6;
                        ComposeNodeUpdater.updateKeyHash(composer, keyHash4, composeNodeFactories3);
                        ComposeNodeUpdater.init(composer, composeNodeInit);
                        ComposeNodeUpdater.set(materialized4, composer, composeNodeFactories4);
                        Modifier fullWidth4 = ModifierUtils.fillMaxWidth(chainableModifier, 1.0f);
                        // Top row, 12 dp apart, holding the logo tile, the weighted text column
                        // and the action row.
                        MeasurePolicy rememberSpec2 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy((float) 12), verticalAPI, composer, 54);
                        long keyLong5 = composer.getCompositeKeyHashCode();
                        int i7 = (int) (keyLong5 ^ (keyLong5 >>> 32));
                        CompositionLocalMap composition5 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized5 = ComposedKt.materialize(composer, fullWidth4);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNode);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeUpdater.set(rememberSpec2, composer, composeNodeFactories);
                        ComposeNodeUpdater.set(composition5, composer, composeNodeFactories2);
                        ComposeHelpers.updateKeyHashAndInit(i7, composer, composeNodeFactories3, composer, composeNodeInit);
                        ComposeNodeUpdater.set(materialized5, composer, composeNodeFactories4);
                        // 44 dp logo tile, clipped to 12 dp rounded corners on the container
                        // color, with 5 dp padding and centered content.
                        Modifier padding2 = ModifierUtil.padding(ColorUtils.background(ComposeHelpers.clip(ModifierUtils.size(chainableModifier, 44), RoundedCornerShapes.roundedShape((float) 12)), ThemePalettes.getPalette().containerColor, RectangleShapeKt.getRectangleShape()), 5);
                        MeasurePolicy measurePolicy = BoxLayout.measurePolicy(AlignmentConstants.center, false);
                        long keyLong6 = composer.getCompositeKeyHashCode();
                        int i8 = (int) (keyLong6 ^ (keyLong6 >>> 32));
                        CompositionLocalMap composition6 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized6 = ComposedKt.materialize(composer, padding2);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNode);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeUpdater.set(measurePolicy, composer, composeNodeFactories);
                        ComposeNodeUpdater.set(composition6, composer, composeNodeFactories2);
                        ComposeHelpers.updateKeyHashAndInit(i8, composer, composeNodeFactories3, composer, composeNodeInit);
                        ComposeNodeUpdater.set(materialized6, composer, composeNodeFactories4);
                        // The logo image is used only when the slot has a channel with a non-blank
                        // logo URL. Otherwise the live TV icon shows, in accent color for an
                        // assigned channel and muted color for an empty slot. Each branch has its
                        // own group key, so the composer can tell the branches apart.
                        if (liveChannelEntity == null || StringUtils.isNullOrBlank(liveChannelEntity.getLogoUrl())) {
                            composer.startReplaceableGroup(156496799);
                            ImageVector channelIcon = LiveTvKt.getLiveTv(Icons.Rounded.INSTANCE);
                            long j = liveChannelEntity != null ? ThemePalettes.getPalette().accentColor : ThemePalettes.textMuted;
                            IconViews.icon(channelIcon, (String) null, ModifierUtils.size(chainableModifier, 20), j, composer, 432, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(156123063);
                            // The logo is fitted inside the tile, with the channel name as its
                            // description.
                            ResultImage.render(liveChannelEntity.getLogoUrl(), liveChannelEntity.getName(), ModifierUtils.fillMaxSize, ContentScale.Companion.getFit(), composer, 1573248);
                            composer.endReplaceGroup();
                        }
                        // Closes the logo tile.
                        composer.endNode();
                        if (!(d > 0)) {
                            PreconditionUtil.check("invalid weight; must be greater than zero");
                        }
                        // Weight 1 makes the text column fill the row space left after the logo.
                        Modifier fontWeightSpec2 = new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true);
                        MeasurePolicy Box5 = TextLayoutKt.Column(Arrangement.INSTANCE.getTop(), horizontalBias, composer, 0);
                        long keyLong8 = composer.getCompositeKeyHashCode();
                        int i10 = (int) (keyLong8 ^ (keyLong8 >>> 32));
                        CompositionLocalMap composition8 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized7 = ComposedKt.materialize(composer, fontWeightSpec2);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNode);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeUpdater.set(Box5, composer, composeNodeFactories);
                        ComposeNodeUpdater.set(composition8, composer, composeNodeFactories2);
                        ComposeHelpers.updateKeyHashAndInit(i10, composer, composeNodeFactories3, composer, composeNodeInit);
                        ComposeNodeUpdater.set(materialized7, composer, composeNodeFactories4);
                        Arrangement.HorizontalOrVertical spacing8 = ArrangementKt.spacedBy((float) 8);
                        // Label row: slot label and playlist name, 8 dp apart.
                        MeasurePolicy rememberSpec3 = TextLayoutKt.rowMeasurePolicy(spacing8, verticalAPI, composer, 54);
                        long keyLong9 = composer.getCompositeKeyHashCode();
                        int i11 = (int) (keyLong9 ^ (keyLong9 >>> 32));
                        CompositionLocalMap composition9 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized8 = ComposedKt.materialize(composer, chainableModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNode);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeUpdater.set(rememberSpec3, composer, composeNodeFactories);
                        ComposeNodeUpdater.set(composition9, composer, composeNodeFactories2);
                        ComposeHelpers.updateKeyHashAndInit(i11, composer, composeNodeFactories3, composer, composeNodeInit);
                        ComposeNodeUpdater.set(materialized8, composer, composeNodeFactories4);
                        // Slot labels are 1-based, so index 0 shows the screen word followed by 1.
                        TextKt.text(appContext.screen + " " + (i5 + 1), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).labelStyle, ThemePalettes.getPalette().accentColor, 0L, ColorPalette.SEMI_BOLD, null, null, 0L, null, 0L, null, 16777210), composer, 0, 0, 131070);
                        // The playlist name gets a bullet prefix and muted caption styling.
                        TextKt.text("• " + str, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).captionStyle, ThemePalettes.textMuted, 0L, ColorPalette.MEDIUM, null, null, 0L, null, 0L, null, 16777210), composer, 0, 24960, 110590);
                        composer.endNode();
                        String channelName;
                        // An empty slot, or a channel with no name, shows "No channel assigned" in
                        // muted color instead of primary.
                        if (liveChannelEntity == null || (channelName = liveChannelEntity.getName()) == null) {
                            channelName = "No channel assigned";
                        }
                        TextKt.text(channelName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).bodyStyle, liveChannelEntity != null ? ThemePalettes.textPrimary : ThemePalettes.textMuted, 0L, ColorPalette.MEDIUM, null, null, 0L, null, 0L, null, 16777210), composer, 0, 24960, 110590);
                        // The category line appears only when present and non-blank. The empty
                        // group keeps the group structure matched with the other branch.
                        if (liveChannelEntity == null || StringUtils.isNullOrBlank(liveChannelEntity.getCategoryName())) {
                            composer.startReplaceableGroup(-2010829895);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-1884679022);
                            TextKt.text(liveChannelEntity.getCategoryName(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).captionStyle, ThemePalettes.textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer, 0, 24960, 110590);
                            composer.endReplaceGroup();
                        }
                        // Closes the text column. The action row below is still a child of the top
                        // row.
                        composer.endNode();
                        // Action row after the weighted text column: the choose pill, plus the
                        // close pill for assigned slots.
                        MeasurePolicy rememberSpec4 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy((float) 8), verticalAPI, composer, 54);
                        long keyLong10 = composer.getCompositeKeyHashCode();
                        int i12 = (int) (keyLong10 ^ (keyLong10 >>> 32));
                        CompositionLocalMap composition10 = composer.getCurrentCompositionLocalMap();
                        Modifier materialized9 = ComposedKt.materialize(composer, chainableModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(composeNode);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeUpdater.set(rememberSpec4, composer, composeNodeFactories);
                        ComposeNodeUpdater.set(composition10, composer, composeNodeFactories2);
                        ComposeHelpers.updateKeyHashAndInit(i12, composer, composeNodeFactories3, composer, composeNodeInit);
                        ComposeNodeUpdater.set(materialized9, composer, composeNodeFactories4);
                        String str2 = appContext.chooseSourceAndChannel;
                        boolean z2 = liveChannelEntity != null;
                        // The choose callback is rebuilt on first composition or when the list, UI
                        // state, view model or slot index changes. It also receives expandedState.
                        boolean changed = composer.changedInstance(list) | composer.changedInstance(selsaRaUiState) | composer.changedInstance(coroutineScopeProvider) | composer.changed(i5);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed || rememberedValue3 == empty) {
                            ChannelRowCallback channelRowCallback = new ChannelRowCallback(i5, list, selsaRaUiState, coroutineScopeProvider, stateHolder, 6);
                            composer.updateRememberedValue(channelRowCallback);
                            rememberedValue3 = channelRowCallback;
                        }
                        // Choose pill, labelled from AppContext; its boolean argument is true only
                        // when the slot has a channel.
                        ButtonDefaults.Pill(str2, z2, (Function0) rememberedValue3, null, null, null, null, false, false, null, 0.0f, composer, 0, 0, 2040);
                        // The remove pill (× with a close icon) appears only for assigned slots.
                        // Its DeferredPlayerAction is keyed on the view model and the slot index.
                        if (liveChannelEntity != null) {
                            composer.startReplaceableGroup(1659470252);
                            ImageVector closeIcon = Executors2.closeIcon();
                            boolean changed2 = composer.changedInstance(coroutineScopeProvider) | composer.changed(i5);
                            Object rememberedValue4 = composer.rememberedValue();
                            if (changed2 || rememberedValue4 == empty) {
                                rememberedValue4 = new DeferredPlayerAction(coroutineScopeProvider, i5, 18);
                                composer.updateRememberedValue(rememberedValue4);
                            }
                            ButtonDefaults.Pill("×", false, (Function0) rememberedValue4, null, null, closeIcon, null, false, false, null, 0.0f, composer, 54, 0, 2008);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(1532389255);
                            composer.endReplaceGroup();
                        }
                        // Closes the action row, then the top row, so the picker below is a direct
                        // child of the card column.
                        composer.endNode();
                        composer.endNode();
                        // The playlist picker row appears only with two or more playlists. Its
                        // LazyRow content builder is remembered against the UI state, slot,
                        // channel, view model and list.
                        if (selsaRaUiState.playlists.size() > 1) {
                            composer.startReplaceableGroup(900856596);
                            Arrangement.HorizontalOrVertical playlistSpacing = ArrangementKt.spacedBy((float) 8);
                            boolean changed3 = composer.changedInstance(selsaRaUiState) | composer.changed(i5) | composer.changed(liveChannelEntity) | composer.changedInstance(coroutineScopeProvider) | composer.changedInstance(list);
                            Object rememberedValue5 = composer.rememberedValue();
                            if (changed3 || rememberedValue5 == empty) {
                                ChannelRemoveAction channelRemoveAction = new ChannelRemoveAction(selsaRaUiState, i5, liveChannelEntity, coroutineScopeProvider, list, stateHolder);
                                composer.updateRememberedValue(channelRemoveAction);
                                rememberedValue5 = channelRemoveAction;
                            }
                            LazyDslKt.LazyRow(null, null, null, false, playlistSpacing, null, null, false, null, (Function1) rememberedValue5, composer, 24576, 495);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(773315807);
                            composer.endReplaceGroup();
                        }
                        // Closes this slot's card before moving to the next index.
                        composer.endNode();
                        i5++;
                    }
                    // Ends the loop group, then the slot column.
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    // Inputs are unchanged, so the previous output is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 1 takes back its handlers, focus requesters, Context and String from the
                // shared fields.
                Function0 clickHandler = (Function0) this.screenState;
                Function0 clickHandler2 = (Function0) this.viewModel;
                FocusRequester callback = (FocusRequester) this.playlistGroup;
                FocusRequester callback2 = (FocusRequester) this.channels;
                Context context = (Context) this.playlistNames;
                String str = (String) this.expandedState;
                FlowRowScope justifiedRowScope = (FlowRowScope) p1;
                Composer composerParam2 = (Composer) p2;
                int i13 = (Integer) p3;
                Checks.checkNotNullParameter(justifiedRowScope, "$this$FlowRow");
                // When bits 1 and 2 of p3 are zero, the scope's change state is unknown, so it is
                // computed: 4 if the FlowRowScope changed, 2 if not. Example: i13 = 0 with an
                // unchanged scope gives i14 = 2.
                int i14 = (i13 & 6) == 0 ? i13 | (composerParam2.changed(justifiedRowScope) ? 4 : 2) : i13;
                // Mask 19 keeps bits 0, 1 and 4. The value 18 means everything is unchanged, so
                // the body may be skipped.
                boolean z3 = (i14 & 19) != 18;
                Composer composer2 = composerParam2;
                if (composer2.shouldExecute(z3, i14 & 1)) {
                    // Continue Watching always shows. It is focused through onChannelOpen and
                    // filled with the palette's button brush.
                    ButtonDefaults.ActionButton("Continue Watching", clickHandler, Modifier2.then(ModifierCompanion.INSTANCE, this.onChannelOpen), null, false, ThemePalettes.getPalette().buttonBrush, 0L, composer2, 6, 184);
                    // Manage Playlists appears only when its handler is non-null, focused through
                    // the requester from playlistGroup.
                    if (clickHandler2 != null) {
                        composer2.startReplaceableGroup(1619864370);
                        ButtonDefaults.IconActionButton("Manage Playlists", clickHandler2, Modifier2.then(ModifierCompanion.INSTANCE, callback), null, GlyphType.LIVE_TV, false, 0L, composer2, 24582, 104);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceableGroup(1571177816);
                        composer2.endReplaceGroup();
                    }
                    ImageVector renewIcon = AutorenewKt.getAutorenew(Icons.Rounded.INSTANCE);
                    Modifier then = Modifier2.then(ModifierCompanion.INSTANCE, callback2);
                    // (i14 & 14) == 4 holds when the scope changed. That, or a change in the
                    // Context, the string or the continue handler, builds a new renew action.
                    boolean changed5 = ((i14 & 14) == 4) | composer2.changedInstance(context) | composer2.changed(str) | composer2.changed(clickHandler);
                    Object rememberedValue6 = composer2.rememberedValue();
                    if (changed5 || rememberedValue6 == ComposerEmpty.EMPTY) {
                        RenewClickAction renewWhatsAppAction = new RenewClickAction(justifiedRowScope, clickHandler, context, str, 0);
                        composer2.updateRememberedValue(renewWhatsAppAction);
                        rememberedValue6 = renewWhatsAppAction;
                    }
                    // The renew button uses the autorenew icon and the focus requester from
                    // channels.
                    ButtonDefaults.IconActionButton("Renew on WhatsApp", (Function0) rememberedValue6, then, renewIcon, null, false, 0L, composer2, 6, 112);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 constructor. The first focus requester goes to onChannelOpen; the other arguments
     * fill the shared fields in order.
     */
    public ChannelScreenContent(FocusRequester callback, Function0 clickHandler, Function0 clickHandler2, FocusRequester callback2, FocusRequester callback3, Context context, String str) {
        this.kind = 1;
        this.onChannelOpen = callback;
        this.screenState = clickHandler;
        this.viewModel = clickHandler2;
        this.playlistGroup = callback2;
        this.channels = callback3;
        this.playlistNames = context;
        this.expandedState = str;
    }
}
