/*
 * Builds the inner content of a glass card that lists playlists and lets the user link a new one
 * by code. From top to bottom it emits a flow row of header controls, an empty-state text or one
 * info card per visible playlist, a details card when a playlist is selected, and a code-entry
 * card with a text field and link button. On non-compact layouts it also shows a hint text and a
 * sync badge. The composition runtime calls invoke with the card scope, the composer and a flags
 * int. Per-item and per-field click lambdas are remembered in the composer and rebuilt only when
 * the callbacks instance, the playlist or the code state changes.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.PlaylistType;

import java.util.ArrayList;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composition;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CloudDoneKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlaylistCardContent implements Function3 {
    public final SelsaRaUiState uiState;
    public final AppContext labels;
    /**
     * Tightens the layout: header spacing 8 instead of 12, spacers 10 instead of 14, list spacing
     * 8 instead of 10. It also drops the text field label, shortens the button text to "Link", and
     * hides the hint and the sync badge.
     */
    public final boolean compact;
    /**
     * Inner padding applied to both the selected-playlist card and the code-entry card.
     */
    public final float padding;
    /**
     * Only forwarded to the header row; the list and details card read the selection from uiState
     * instead.
     */
    public final PlaylistEntity initialPlaylist;
    public final MainViewModel callbacks;
    public final FocusRequester navigator;
    public final boolean showHeader;

    /**
     * Parameter order differs from field order: z is compact, z2 is showHeader, f is padding.
     */
    public PlaylistCardContent(boolean z, SelsaRaUiState selsaRaUiState, AppContext appContext, float f, boolean z2, MainViewModel coroutineScopeProvider, FocusRequester callback, PlaylistEntity playlistEntity) {
        this.compact = z;
        this.uiState = selsaRaUiState;
        this.labels = appContext;
        this.padding = f;
        this.showHeader = z2;
        this.callbacks = coroutineScopeProvider;
        this.navigator = callback;
        this.initialPlaylist = playlistEntity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope glassCardScope = (ColumnScope) obj;
        Composer rawComposer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Alignment.Vertical verticalBias = AlignmentConstants.centerVertically;
        Alignment.Horizontal horizontalBias = AlignmentConstants.start;
        Checks.checkParameterNotNull(glassCardScope, "$this$GlassCard");
        // shouldExecute decides from these two values whether to emit anything; when it returns
        // false, skipToGroupEnd at the bottom keeps the previous output.
        boolean changed = (intValue & 17) != 16;
        int skipBit = intValue & 1;
        ComposerImpl composer = (ComposerImpl) rawComposer;
        if (composer.shouldExecute(changed, skipBit)) {
            Modifier modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier fillMaxWidth = ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            boolean compact = this.compact;
            AppContext labels = this.labels;
            MainViewModel callbacks = this.callbacks;
            SelsaRaUiState uiState = this.uiState;
            // The header row receives every captured value through PlaylistHeaderRow, so the
            // header and this body render from the same uiState.
            FlowLayouts.flowRow(fillMaxWidth, horizontalArrangement, ArrangementKt.spacedBy(compact ? (float) 8 : 12), null, 0, 0,
                    ComposeHelpers.rememberComposableLambda(-1040760007, new PlaylistContentLambda(compact, labels, this.showHeader, callbacks, this.navigator, uiState, this.initialPlaylist), composer),
                    composer, 1572918, 56);
            Spacers.Spacer(composer, ModifierUtils.height(modifierCompanion, compact ? (float) 10 : 14));
            // The playlist list and the selection are read once, so the list loop and the details
            // card below use the same snapshot in this pass.
            ArrayList playlists = uiState.getVisiblePlaylists();
            PlaylistEntity selected = uiState.activePlaylist;
            boolean empty = playlists.isEmpty();
            Object emptyMarker = ComposerEmpty.EMPTY;
            // Each branch opens a group with its own key, so the slots of the empty text and of
            // the list column never overlap when the list toggles between empty and non-empty.
            if (empty) {
                composer.startReplaceGroup(1156247614);
                TextKt.text(labels.emptyPlaylistsText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).bodyStyle, ThemePalettes.tertiaryColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer, 0,
                        0, 131070);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1156447564);
                MeasurePolicy columnMeasurePolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(compact ? (float) 8 : 10), horizontalBias, composer, 0);
                long keyHash = composer.getCompositeKeyHashCode();
                // Folds the 64-bit key hash into an int by XOR-ing its high and low halves, e.g.
                // 0x0000000100000002 gives 1 ^ 2 = 3.
                int hash = (int) (keyHash ^ keyHash >>> 32);
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedKt.materialize(composer, modifierCompanion);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 factory = ComposeNodeFactories.nodeConstructor;
                // Emit the column node: create it while inserting, otherwise reuse the existing one
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                // The node is configured in a fixed order: measure policy, locals, key hash, init,
                // then modifier; the later blocks repeat this same sequence.
                ComposeNodeUpdater.set(columnMeasurePolicy, composer, ComposeNodeFactories.setMeasurePolicy);
                ComposeNodeUpdater.set(locals, composer, ComposeNodeFactories.setLocals);
                ComposeNodeUpdater.setKeyHash(composer, hash, ComposeNodeFactories.setKeyHash);
                ComposeNodeUpdater.init(composer, ComposeNodeFactories.initNode);
                ComposeNodeUpdater.set(materialized, composer, ComposeNodeFactories.setModifier);
                composer.startReplaceGroup(-1231223379);
                // The size is taken once before the loop, and the index advances before the
                // element is cast.
                int size = playlists.size();
                int index = 0;
                while (index < size) {
                    Object item = playlists.get(index);
                    index++;
                    PlaylistEntity playlist = (PlaylistEntity) item;
                    boolean isActive;
                    // A card is marked active when its id matches the selection or when the
                    // playlist reports itself active, so several cards can be highlighted. For
                    // example, selection id 5 with a playlist of id 7 whose isActive is true still
                    // gives isActive = true.
                    if (selected != null && playlist.getId() == selected.getId() || playlist.isActive()) {
                        isActive = true;
                    } else {
                        isActive = false;
                    }
                    // rememberedValue slots are read in call order, so every item must read the
                    // same number of slots in the same order. A lambda is rebuilt when the
                    // callbacks instance or the playlist changed, or when the slot is still empty.
                    boolean selectChanged = composer.changedInstance(callbacks) | composer.changed(playlist);
                    Object selectAction = composer.rememberedValue();
                    if (selectChanged || selectAction == emptyMarker) {
                        selectAction = new PlaylistActionLambda2(callbacks, playlist, 0);
                        composer.updateRememberedValue(selectAction);
                    }
                    Function0 viewFullAction = (Function0) selectAction;
                    Function0 renewAction;
                    // The renew slot sits in its own group, and DEMO playlists open an empty group
                    // with a different key and get a null renew action. This keeps the following
                    // delete slot aligned whichever branch runs.
                    if (playlist.getType() != PlaylistType.DEMO) {
                        composer.startReplaceGroup(323685760);
                        boolean renewChanged = composer.changedInstance(callbacks) | composer.changed(playlist);
                        Object renew = composer.rememberedValue();
                        if (renewChanged || renew == emptyMarker) {
                            renew = new PlaylistActionLambda2(callbacks, playlist, 1);
                            composer.updateRememberedValue(renew);
                        }
                        renewAction = (Function0) renew;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(323784091);
                        composer.endReplaceGroup();
                        renewAction = null;
                    }
                    boolean deleteChanged = composer.changedInstance(callbacks) | composer.changed(playlist);
                    Object deleteAction = composer.rememberedValue();
                    if (deleteChanged || deleteAction == emptyMarker) {
                        deleteAction = new PlaylistActionLambda2(callbacks, playlist, 2);
                        composer.updateRememberedValue(deleteAction);
                    }
                    SettingsUi.playlistInfoCard(playlist, isActive, compact, viewFullAction, renewAction, (Function0) deleteAction, composer, 0);
                }
                composer.endReplaceGroup(); composer.endNode(); composer.endReplaceGroup();
            }
            Spacers.Spacer(composer, ModifierUtils.height(modifierCompanion, compact ? (float) 10 : 14));
            float padding = this.padding;
            // With no selection only an empty group is emitted, and the details card is skipped.
            if (selected == null) {
                composer.startReplaceGroup(1157457419);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1157457420);
                Modifier cardWidth = ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F);
                long surfaceColor = ThemePalettes.getPalette().surfaceColor;
                float cornerRadius = 14;
                // Full width, surface background with 14 rounded corners, a 1-wide border in the
                // content color at 40% alpha, then the caller's padding inside the border.
                Modifier cardModifier = ModifierUtil.padding(FlowCollector2.border(ColorUtils.background(cardWidth, surfaceColor, RoundedCornerShapes.roundedShape(cornerRadius)), 1, Color2.withAlpha(ThemePalettes.getPalette().primaryColor, 0.4F), RoundedCornerShapes.roundedShape(cornerRadius)), padding);
                float spacing = 8;
                MeasurePolicy cardColumn = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(spacing), horizontalBias, composer, 6);
                long keyHash = composer.getCompositeKeyHashCode();
                int hash = (int) (keyHash ^ keyHash >>> 32);
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedKt.materialize(composer, cardModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 factory = ComposeNodeFactories.nodeConstructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                ComposeNodeUpdater.set(cardColumn, composer, setMeasurePolicy);
                Function2 setLocals = ComposeNodeFactories.setLocals;
                ComposeNodeUpdater.set(locals, composer, setLocals);
                Integer hashValue = hash;
                Function2 setKeyHash = ComposeNodeFactories.setKeyHash;
                ComposeNodeUpdater.setKeyHash(composer, hashValue, setKeyHash);
                Function1 initNode = ComposeNodeFactories.initNode;
                ComposeNodeUpdater.init(composer, initNode);
                Function2 setModifier = ComposeNodeFactories.setModifier;
                ComposeNodeUpdater.set(materialized, composer, setModifier);
                Modifier rowWidth = ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F);
                MeasurePolicy titleRow = TextLayoutKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalBias, composer, 54);
                long rowKeyHash = composer.getCompositeKeyHashCode();
                int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedKt.materialize(composer, rowWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeUpdater.set(titleRow, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(rowLocals, composer, setLocals);
                ComposeHelpers.updateKeyHashAndInit(rowHash, composer, setKeyHash, composer, initNode);
                ComposeNodeUpdater.set(rowModifier, composer, setModifier);
                String name = selected.getName();
                ProvidableCompositionLocal typographyKey = LogConfig.CONFIG;
                androidx.compose.ui.text.TextStyle nameStyle = TextStyleHolder.copy(((AppStrings) composer.consume(typographyKey)).titleStyle, ThemePalettes.getPalette().primaryColor, 0L, ColorPalette.boldWeight, null, null, 0L, null, 0L, null, 16777210);
                if (!(1.0F > 0.0)) {
                    PreconditionUtil.check("invalid weight; must be greater than zero");
                }
                TextKt.text(name, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 0, 24960, 110588);
                // Builds the subtitle, prefixing the server code only when it is not blank. For
                // example, code "AB12" on a DEMO playlist gives "Code AB12 • DEMO • " followed by
                // the status; a blank code gives "DEMO • " followed by the status.
                StringBuilder sb = new StringBuilder();
                if (!StringUtils.isBlank(selected.getServerCode())) {
                    sb.append("Code " + selected.getServerCode() + " • ");
                }
                TextKt.text(sb.append(selected.getType().name() + " • " + selected.getStatus()).toString(), null, 0L, 0L, null,
                        0L, null, 0L, 0, false, 1, 0,
                        TextStyleHolder.copy(((AppStrings) composer.consume(typographyKey)).labelStyle, SettingsUi.SecondaryColor, 0L, ColorPalette.mediumWeight, null, null, 0L, null, 0L, null, 16777210), composer, 0,
                        24576, 114686);
                // Closes the title row node; the chip row below is emitted directly inside the
                // details column.
                composer.endNode();
                FlowLayouts.flowRow(null, ArrangementKt.spacedBy(spacing), ArrangementKt.spacedBy(6), null, 0, 0, ComposeHelpers.rememberComposableLambda(1544988447, new ComposeContentLambda(2, selected, compact), composer), composer, 1573296, 57);
                composer.endNode();
                // The corner radius value 14 is reused here as the spacer height for non-compact
                // layouts.
                Spacers.Spacer(composer, ModifierUtils.height(modifierCompanion, compact ? 10 : cornerRadius));
                composer.endReplaceGroup();
            }
            // The typed code lives in a saveable state holder with no inputs, so it keeps its
            // value across recomposition. Its initial-value provider is remembered once, on the
            // first pass.
            Object[] inputs = new Object[0];
            Object initialValue = composer.rememberedValue();
            if (initialValue == emptyMarker) {
                initialValue = new DefaultStateProvider(14);
                composer.updateRememberedValue(initialValue);
            }
            androidx.compose.runtime.MutableState codeState = (androidx.compose.runtime.MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, (Function0) initialValue, composer, 48);
            Modifier entryWidth = ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F);
            long surfaceColor = ThemePalettes.getPalette().surfaceColor;
            float cornerRadius = 14;
            Modifier entryBackground = ColorUtils.background(entryWidth, surfaceColor, RoundedCornerShapes.roundedShape(cornerRadius));
            float borderWidth = 1;
            Modifier entryModifier = ModifierUtil.padding(FlowCollector2.border(entryBackground, borderWidth, Color2.withAlpha(ThemePalettes.getPalette().primaryColor, 0.4F), RoundedCornerShapes.roundedShape(cornerRadius)), padding);
            float spacing = 8;
            MeasurePolicy entryColumn = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(spacing), horizontalBias, composer, 6);
            long keyHash = composer.getCompositeKeyHashCode();
            int hash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedKt.materialize(composer, entryModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeNodeFactories.nodeConstructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposeNodeUpdater.set(entryColumn, composer, setMeasurePolicy);
            Function2 setLocals = ComposeNodeFactories.setLocals;
            ComposeNodeUpdater.set(locals, composer, setLocals);
            Integer hashValue = hash;
            Function2 setKeyHash = ComposeNodeFactories.setKeyHash;
            ComposeNodeUpdater.setKeyHash(composer, hashValue, setKeyHash);
            Function1 initNode = ComposeNodeFactories.initNode;
            ComposeNodeUpdater.init(composer, initNode);
            Function2 setModifier = ComposeNodeFactories.setModifier;
            ComposeNodeUpdater.set(materialized, composer, setModifier);
            // The flow row of entry controls is driven by uiState, labels and compact through
            // ComposeBlockLambda.
            FlowLayouts.flowRow(ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F), Arrangement.INSTANCE.getStart(), ArrangementKt.spacedBy(6), null, 0, 0, ComposeHelpers.rememberComposableLambda(880060079, new ComposeBlockLambda(1, uiState, labels, compact), composer), composer, 1573302,
                    56);
            // Both branches open a group that the single endGroup below closes; only the
            // non-compact branch emits the hint text.
            if (!compact) {
                composer.startReplaceGroup(1661032362);
                TextKt.text(labels.addPlaylistHint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).smallBodyStyle, ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer, 0,
                        0, 131070);
            } else {
                composer.startReplaceGroup(1605828120);
            }
            composer.endReplaceGroup();
            Modifier inputRowWidth = ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F);
            MeasurePolicy inputRow = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(spacing), verticalBias, composer, 54);
            long rowKeyHash = composer.getCompositeKeyHashCode();
            int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedKt.materialize(composer, inputRowWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodeUpdater.set(inputRow, composer, setMeasurePolicy);
            ComposeNodeUpdater.set(rowLocals, composer, setLocals);
            ComposeHelpers.updateKeyHashAndInit(rowHash, composer, setKeyHash, composer, initNode);
            ComposeNodeUpdater.set(rowModifier, composer, setModifier);
            String value = (String) codeState.getValue();
            String label = compact ? null : labels.codeLabel;
            String placeholder = labels.codePlaceholder;
            ImageVector keyIcon = CinemaUiUtils.getKeyIcon();
            // The syncing flag is passed to the text field and also gates the link button below.
            boolean syncing = uiState.isSyncing;
            if (!(1.0F > 0.0)) {
                PreconditionUtil.check("invalid weight; must be greater than zero");
            }
            Modifier weight = new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true);
            boolean stateChanged = composer.changed(codeState);
            Object onValueChange = composer.rememberedValue();
            if (stateChanged || onValueChange == emptyMarker) {
                // ValueUpdater writes edited text back into codeState; it is rebuilt only when the
                // state holder instance changes.
                onValueChange = new ActionCallback(codeState, 22);
                composer.updateRememberedValue(onValueChange);
            }
            GlassControls.GlassTextField(value, (Function1) onValueChange, placeholder, weight, label, keyIcon, false, 2, 7, null, null, null, syncing, composer, 113246208, 0, 11840);
            String buttonText = compact ? "Link" : labels.linkButtonText;
            ImageVector buttonIcon = CinemaUiUtils.getKeyIcon();
            // The link button needs at least four non-blank characters and no sync in progress
            boolean enabled = StringUtils.trim((String) codeState.getValue()).toString().length() >= 4 && !uiState.isSyncing;
            boolean linkChanged = composer.changedInstance(callbacks) | composer.changed(codeState);
            Object onLink = composer.rememberedValue();
            if (linkChanged || onLink == emptyMarker) {
                // The link action captures the state holder rather than the text, so it reads the
                // current code when it is clicked.
                onLink = new LinkCodeAction(callbacks, codeState, 2);
                composer.updateRememberedValue(onLink);
            }
            GlassControls.PrimaryGlassButton(buttonText, (Function0) onLink, null, buttonIcon, enabled, null, 0L, composer, 0, 212);
            // Closes the input row node and then the code-entry column node.
            composer.endNode();
            // Under the row, in the column: the link's error message.
            PlaylistPageFills.LinkError(uiState, composer, 0);
            composer.endNode();
            if (!compact) {
                composer.startReplaceGroup(1164127566);
                Spacers.Spacer(composer, ModifierUtils.height(modifierCompanion, 12));
                // The sync badge has a transparent background with a primary-colored border at 65%
                // alpha, the same corner radius and border width as the cards, and padding of 14
                // and 10.
                Modifier badgeSurface = FlowCollector2.border(ColorUtils.background(ModifierUtils.fillMaxWidth(modifierCompanion, 1.0F), Color2.transparent, RoundedCornerShapes.roundedShape(cornerRadius)), borderWidth, Color2.withAlpha(SettingsUi.PrimaryColor, 0.65F), RoundedCornerShapes.roundedShape(cornerRadius));
                float badgeSpacing = 10;
                Modifier badgeModifier = ModifierUtil.paddingSymmetric(badgeSurface, cornerRadius, badgeSpacing);
                MeasurePolicy badgeRow = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(badgeSpacing), verticalBias, composer, 54);
                long badgeKeyHash = composer.getCompositeKeyHashCode();
                int badgeHash = (int) (badgeKeyHash ^ badgeKeyHash >>> 32);
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedKt.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodeUpdater.set(badgeRow, composer, setMeasurePolicy);
                ComposeNodeUpdater.set(badgeLocals, composer, setLocals);
                ComposeHelpers.updateKeyHashAndInit(badgeHash, composer, setKeyHash, composer, initNode);
                ComposeNodeUpdater.set(badgeMaterialized, composer, setModifier);
                ImageVector cloudIcon = CloudDoneKt.getCloudDone(Icons.Rounded.INSTANCE);
                long badgeColor = SettingsUi.SecondaryColor;
                // The cloud icon and the sync text share the secondary color, so the badge reads
                // as one unit.
                IconViews.icon(cloudIcon, null, ModifierUtils.size(modifierCompanion, 20), badgeColor, composer, 3504, 0);
                TextKt.text(labels.syncInfoText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).smallBodyStyle, badgeColor, 0L, ColorPalette.mediumWeight, null, null, 0L, null, 0L, null, 16777210), composer, 0,
                        0, 131070);
                composer.endNode();
            } else {
                composer.startReplaceGroup(1107507182);
            }
            composer.endReplaceGroup();
        } else {
            // Nothing is re-emitted; the composer keeps this group's previous content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
