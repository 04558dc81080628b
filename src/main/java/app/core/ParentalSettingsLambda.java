/*
 * Two composable bodies in one lambda, chosen by which constructor built it; the same fields carry
 * different values per variant. Variant 0 fills a flow row with series actions: resume or play,
 * favourite toggle, season download when episodes exist, and language choice. Variant 1 fills a
 * card with the parental lock settings: a header, a change-PIN row, an optional status message,
 * two PIN inputs with a confirm button, and a hidden-items row with an unhide-all button. Each
 * click handler is kept in the composer's remembered slots and rebuilt only when its inputs change
 * or nothing was stored yet.
 */
package app.core;

import com.selsara.app.data.model.EpisodeItem;
import com.selsara.app.data.model.SeriesEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.LanguageKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ParentalSettingsLambda implements Function3 {
    /**
     * Variant 0 passes it to the season download action. Variant 1 shows it as a count and enables
     * unhide-all only when it is above zero.
     */
    public final int hiddenCount;
    /**
     * Variant 0 holds the series' episode list; variant 1 holds the SelsaRaUiState.
     */
    public final Object list;
    /**
     * Supplies the localised label strings for buttons and headings in both variants.
     */
    public final AppContext mv;
    /**
     * Focus target for the play button in variant 0 and the change-PIN button in variant 1.
     */
    public final FocusRequester navigation;
    /**
     * Variant 0 holds the favourite button's FocusRequester; variant 1 holds the MutableState with
     * the current PIN text.
     */
    public final Object pinContent;
    /**
     * Fixed by the constructor: 0 or 1. invoke treats any value other than 0 as variant 1.
     */
    public final int variant;
    /**
     * Variant 0 holds the SeriesEntity; variant 1 holds the MutableState with the new PIN text.
     */
    public final Object series;
    /**
     * Receiver for every action the buttons trigger in both variants.
     */
    public final MainViewModel viewModel;

    /**
     * The second FocusRequester goes into pinContent and the SeriesEntity into series, which is
     * the layout variant 0 expects.
     */
    public ParentalSettingsLambda(List list, AppContext appContext, FocusRequester callback, MainViewModel coroutineScopeProvider, SeriesEntity seriesEntity, FocusRequester callback2, int i) {
        this.variant = 0;
        this.list = list;
        this.mv = appContext;
        this.navigation = callback;
        this.viewModel = coroutineScopeProvider;
        this.series = seriesEntity;
        this.pinContent = callback2;
        this.hiddenCount = i;
    }

    /**
     * The first state holder becomes pinContent (current PIN) and the second becomes series (new
     * PIN), matching the casts in the default branch.
     */
    public ParentalSettingsLambda(SelsaRaUiState selsaRaUiState, AppContext appContext, MainViewModel coroutineScopeProvider, FocusRequester callback, MutableState stateHolder, MutableState stateHolder2, int i) {
        this.variant = 1;
        this.list = selsaRaUiState;
        this.mv = appContext;
        this.viewModel = coroutineScopeProvider;
        this.navigation = callback;
        this.pinContent = stateHolder;
        this.series = stateHolder2;
        this.hiddenCount = i;
    }

    // Variant 0 draws the series action buttons, variant 1 the parental lock card.
    @Override
    public final Object invoke(Object box, Object obj1, Object obj2) {
        // Variant 1 is handled by the default branch.
        switch (this.variant) {
            case 0: {
                FlowRowScope FlowRow = (FlowRowScope) box;
                int intValue = (Integer) obj2;
                Checks.checkParameterNotNull(FlowRow, "$this$FlowRow");
                ComposerImpl composer = (ComposerImpl) obj1;
                // The body runs unless the change flags show nothing changed ((flags & 17) == 16)
                // and the composer allows skipping. Otherwise skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier modifier = ModifierCompanion.INSTANCE;
                    // Resume the first episode watched for more than 15 seconds, else offer the first one.
                    Iterator iterator = ((List) this.list).iterator();
                    Object candidate;
                    // Stops at the first episode with more than 15000 ms of progress, or sets null
                    // once the list is exhausted. Example: progress values [0, 20000, 30000] pick
                    // the second episode.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((EpisodeItem) candidate).getWatchProgressMs() <= 15000L);
                    EpisodeItem episodeItem = (EpisodeItem) candidate;
                    if (episodeItem == null) {
                        // An empty list keeps episodeItem null, so no play button is drawn.
                        episodeItem = (EpisodeItem) CollectionHelpers.firstOrNull((List) this.list);
                    }
                    if (episodeItem != null) {
                        // Each branch opens a replace group with its own key, so switching between
                        // button and no button replaces that slot instead of misreading it.
                        composer.startReplaceGroup(1900026440);
                        // Example: label "Watch", season 1, episode 3 gives "Watch S01E03". %02d
                        // pads to two digits, and numbers above 99 print in full. Locale.US keeps
                        // the digits ASCII.
                        String str = String.format(Locale.US, "%s S%02dE%02d", Arrays.copyOf(new Object[]{this.mv.watchNow, Integer.valueOf(episodeItem.getSeasonNumber()), Integer.valueOf(episodeItem.getEpisodeNumber())}, 3));
                        ImageVector imageVector = PlayArrowKt.getPlayArrow(Icons.Filled.INSTANCE);
                        Brush brush = ThemePalettes.getPalette().buttonBrush;
                        Modifier playModifier = FocusRequesterModifierKt.focusRequester(modifier, this.navigation);
                        MainViewModel coroutineScopeProvider = this.viewModel;
                        // Non-short-circuit | makes every changed() call run, so each input's
                        // stored value is compared and updated on every pass.
                        boolean playChanged = composer.changedInstance(coroutineScopeProvider) | composer.changed((SeriesEntity) this.series) | composer.changed(episodeItem);
                        Object onPlay = composer.rememberedValue();
                        // EMPTY marks the first composition, when nothing is remembered yet.
                        if (playChanged || onPlay == ComposerEmpty.EMPTY) {
                            onPlay = new PlaybackActionDispatcher(coroutineScopeProvider, (SeriesEntity) this.series, episodeItem, 16);
                            composer.updateRememberedValue(onPlay);
                        }
                        ButtonDefaults.ActionButton(str, (Function0) onPlay, playModifier, imageVector, false, brush, 0L, composer, 0, 176);
                        composer.endReplaceGroup();
                    } else {
                        // The empty group balances the group structure when there is no episode to
                        // play.
                        composer.startReplaceGroup(1883325221);
                        composer.endReplaceGroup();
                    }
                    // All three values follow isFavorite: remove label, filled heart and gold
                    // colour when favourited; add label, outline heart and accent colour
                    // otherwise.
                    String str2 = ((SeriesEntity) this.series).isFavorite() ? this.mv.removeFromFavorites : this.mv.addToFavorites;
                    ImageVector imageVector2 = ((SeriesEntity) this.series).isFavorite() ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
                    long j = ((SeriesEntity) this.series).isFavorite() ? ThemePalettes.goldColor : ThemePalettes.getAccentColor();
                    Modifier favoriteModifier = FocusRequesterModifierKt.focusRequester(modifier, (FocusRequester) this.pinContent);
                    MainViewModel coroutineScopeProvider2 = this.viewModel;
                    boolean favoriteChanged = composer.changedInstance(coroutineScopeProvider2) | composer.changed((SeriesEntity) this.series);
                    Object onFavorite = composer.rememberedValue();
                    if (favoriteChanged || onFavorite == ComposerEmpty.EMPTY) {
                        onFavorite = new SeriesActionLambda(coroutineScopeProvider2, (SeriesEntity) this.series, 0);
                        composer.updateRememberedValue(onFavorite);
                    }
                    ButtonDefaults.IconActionButton(str2, (Function0) onFavorite, favoriteModifier, imageVector2, null, false, j, composer, 0, 48);
                    // The download button appears only when the episode list is non-empty. Its
                    // handler also depends on hiddenCount, so a new count rebuilds it.
                    if (!((List) this.list).isEmpty()) {
                        composer.startReplaceGroup(1901694767);
                        String str3 = this.mv.downloadSeason;
                        ImageVector imageVector3 = DownloadKt.getDownload(Icons.Filled.INSTANCE);
                        long successColor = ThemePalettes.successColor;
                        MainViewModel coroutineScopeProvider3 = this.viewModel;
                        boolean episodesChanged = composer.changedInstance(coroutineScopeProvider3) | composer.changed((SeriesEntity) this.series) | composer.changed(this.hiddenCount);
                        Object onEpisodes = composer.rememberedValue();
                        if (episodesChanged || onEpisodes == ComposerEmpty.EMPTY) {
                            onEpisodes = new ActionLambda(coroutineScopeProvider3, (SeriesEntity) this.series, this.hiddenCount, 3);
                            composer.updateRememberedValue(onEpisodes);
                        }
                        // Unlike play and favourite, this button gets no focus requester.
                        ButtonDefaults.IconActionButton(str3, (Function0) onEpisodes, null, imageVector3, null, false, successColor, composer, 0, 52);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1883325221);
                        composer.endReplaceGroup();
                    }
                    String str4 = this.mv.chooseLanguageVersion;
                    ImageVector imageVector4 = LanguageKt.getLanguage(Icons.Filled.INSTANCE);
                    MainViewModel coroutineScopeProvider4 = this.viewModel;
                    // The language action depends only on the view model and series, like the
                    // favourite action, but it uses a different action index.
                    boolean seriesChanged = composer.changedInstance(coroutineScopeProvider4) | composer.changed((SeriesEntity) this.series);
                    Object onSeriesAction = composer.rememberedValue();
                    if (seriesChanged || onSeriesAction == ComposerEmpty.EMPTY) {
                        onSeriesAction = new SeriesActionLambda(coroutineScopeProvider4, (SeriesEntity) this.series, 1);
                        composer.updateRememberedValue(onSeriesAction);
                    }
                    ButtonDefaults.IconActionButton(str4, (Function0) onSeriesAction, null, imageVector4, null, false, 0L, composer, 0, 116);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reinterprets the shared fields with their variant 1 meanings.
                SelsaRaUiState uiState = (SelsaRaUiState) this.list;
                MutableState currentPin = (MutableState) this.pinContent;
                MutableState newPin = (MutableState) this.series;
                ColumnScope glassCardScope = (ColumnScope) box;
                int intValue = (Integer) obj2;
                Checks.checkParameterNotNull(glassCardScope, "$this$GlassCard");
                ComposerImpl composer = (ComposerImpl) obj1;
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier modifier = ModifierCompanion.INSTANCE;
                    // Spacing values are plain floats handed to the layout helpers: 10 between
                    // header items and PIN fields, 18 between sections, and so on.
                    float gap = 10;
                    MeasurePolicy headerPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(gap), AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long headerHash = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XOR of its high and low halves.
                    // Example: 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int headerKey = (int) (headerHash ^ headerHash >>> 32);
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier headerModifier = ComposedKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    // When inserting (first composition) a new layout node is created; otherwise
                    // the existing one is reused. Each startReusableNode is paired with an endNode
                    // further down, here the one after the title.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // Pushes the row's measure policy, composition locals, key hash, attach hook
                    // and modifier into the node just opened.
                    ComposeNodeUpdater.set(headerPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(headerLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    Integer headerKeyBoxed = headerKey;
                    ComposeNodeUpdater.setKeyHash(composer, headerKeyBoxed, ComposeNodeFactories.SET_KEY_HASH);
                    ComposeNodeUpdater.applyHook(composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(headerModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    float iconSize = 22;
                    // Shield glyph drawn at the 22 size shared with the later section gap.
                    GlyphIconsKt.drawGlyphLayer(GlyphType.SHIELD_LOCK, null, iconSize, false, composer, 390, 10);
                    androidx.compose.ui.text.TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge();
                    long textPrimary = ThemePalettes.textPrimary;
                    FontWeight strongWeight = FontWeight.Companion.getBold();
                    TextKt.text("Parental Lock PIN & Hidden Content", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(titleStyle, textPrimary, 0L, strongWeight, null, null, 0L, null, 0L, null, 16777210), composer, 6, 0, 131070);
                    // Closes the header row.
                    composer.endNode();

                    float sectionGap = 18;
                    SpacerKt.Spacer(ModifierUtils.height(modifier, sectionGap), composer, 0);
                    // SPACE_BETWEEN pushes the label group and the change-PIN button to opposite
                    // ends of the full-width row.
                    Modifier pinRowWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
                    MeasurePolicy pinRowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.SPACE_BETWEEN, AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long pinRowHash = composer.getCompositeKeyHashCode();
                    int pinRowKey = (int) (pinRowHash ^ pinRowHash >>> 32);
                    CompositionLocalMap pinRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier pinRowModifier = ComposedKt.materializeModifier(composer, pinRowWidth);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(pinRowPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(pinRowLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(pinRowKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(pinRowModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    float itemGap = 8;
                    // Inner row nested inside the PIN row, grouping the lock icon and the
                    // upper-case label.
                    MeasurePolicy labelPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(itemGap), AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long labelHash = composer.getCompositeKeyHashCode();
                    int labelKey = (int) (labelHash ^ labelHash >>> 32);
                    CompositionLocalMap labelLocals = composer.getCurrentCompositionLocalMap();
                    Modifier labelModifier = ComposedKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(labelPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(labelLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(labelKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(labelModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    ImageVector lockIcon = LockKt.getLock(Icons.Filled.INSTANCE);
                    long accent = ThemePalettes.getAccentColor();
                    // Icon size reuses sectionGap, 18.
                    IconKt.Icon(lockIcon, null, ModifierUtils.size(modifier, sectionGap), accent, composer, 432, 0);
                    // Locale.ROOT keeps the upper-casing independent of the device language.
                    String upperLabel = this.mv.changePin.toUpperCase(Locale.ROOT);
                    Checks.checkNotNullNamed(upperLabel, "toUpperCase(...)");
                    TextKt.text(upperLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelSmall(), accent, 0L, strongWeight, null, null, 0L, null, 0L, null, 16777210), composer, 0, 0, 131070);
                    // Closes only the inner label row; the button below is still inside the PIN
                    // row, which closes after it.
                    composer.endNode();

                    String changePinLabel = this.mv.changePin;
                    ImageVector changePinIcon = LockKt.getLock(Icons.Filled.INSTANCE);
                    MainViewModel viewModel = this.viewModel;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object openPinAction = composer.rememberedValue();
                    if (viewModelChanged || openPinAction == ComposerEmpty.EMPTY) {
                        // A function reference to openChangeParentalPinModal on the view model,
                        // remembered until the view model instance changes.
                        openPinAction = new PlaylistActionLambda(0, viewModel, MainViewModel.class, "openChangeParentalPinModal", "openChangeParentalPinModal()V", 0, 0, 1);
                        composer.updateRememberedValue(openPinAction);
                    }
                    kotlin.jvm.internal.FunctionReference openPinReference = (kotlin.jvm.internal.FunctionReference) openPinAction;
                    Modifier focusModifier = FocusRequesterModifierKt.focusRequester(modifier, this.navigation);
                    // The change-PIN button carries the navigation focus requester in this
                    // variant.
                    ButtonDefaults.ActionButton(changePinLabel, (Function0) openPinReference, focusModifier, changePinIcon, false, null, 0L, composer, 0, 240);
                    // Closes the PIN row opened before the label row.
                    composer.endNode();

                    SpacerKt.Spacer(ModifierUtils.height(modifier, itemGap), composer, 0);
                    androidx.compose.ui.text.TextStyle captionStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    long textSecondary = ThemePalettes.textSecondary;
                    TextKt.text("Parental Lock is always active for restricted & adult content. Default PIN starts at 0000 — enter your current PIN first to set a new 4-digit PIN.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(captionStyle, textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 131070);

                    String pinMessage = uiState.pinStatusMessage;
                    // The status box is drawn only for a non-null, non-blank message. Either
                    // branch opens a replace group, and the single endReplaceGroup after the if
                    // closes whichever one was started.
                    if (pinMessage != null && !StringUtils.isBlank(pinMessage)) {
                        composer.startReplaceGroup(-1088932053);
                        SpacerKt.Spacer(ModifierUtils.height(modifier, gap), composer, 0);
                        Modifier messageWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
                        // Danger colour at 12% alpha for the fill and 68% for the border.
                        long messageBackground = Color2.withAlpha(ThemePalettes.dangerColor, 0.12F);
                        float messageCorner = 12;
                        // The background and border are applied before the padding, so the padding
                        // insets the content inside both.
                        Modifier messageBox = ModifierUtil.paddingSymmetric(BorderModifiers.border(ColorUtils.background(messageWidth, messageBackground, RoundedCornerShapes.roundedShape(messageCorner)), 1, Color2.withAlpha(ThemePalettes.dangerColor, 0.68F), RoundedCornerShapes.roundedShape(messageCorner)), messageCorner, itemGap);
                        MeasurePolicy messagePolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(itemGap), AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                        long messageHash = composer.getCompositeKeyHashCode();
                        int messageKey = (int) (messageHash ^ messageHash >>> 32);
                        CompositionLocalMap messageLocals = composer.getCurrentCompositionLocalMap();
                        Modifier messageModifier = ComposedKt.materializeModifier(composer, messageBox);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeUpdater.set(messagePolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                        ComposeNodeUpdater.set(messageLocals, composer, ComposeNodeFactories.SET_LOCALS);
                        ComposeRecompose.setKeyHashAndAttach(messageKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                        ComposeNodeUpdater.set(messageModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                        ImageVector statusIcon = InfoKt.getInfo(Icons.Filled.INSTANCE);
                        long alertColor = ThemePalettes.dangerColor;
                        IconKt.Icon(statusIcon, null, ModifierUtils.size(modifier, sectionGap), alertColor, composer, 3504, 0);
                        TextKt.text(uiState.pinStatusMessage, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), alertColor, 0L, FontWeight.Companion.getMedium(), null, null, 0L, null, 0L, null, 16777210), composer, 0, 0, 131070);
                        // Closes the message row; the replace group is closed after the if.
                        composer.endNode();
                    } else {
                        composer.startReplaceGroup(-1178539227);
                    }
                    composer.endReplaceGroup();

                    float fieldGap = 12;
                    SpacerKt.Spacer(ModifierUtils.height(modifier, fieldGap), composer, 0);
                    Modifier fieldsWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
                    MeasurePolicy fieldsPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(gap), AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long fieldsHash = composer.getCompositeKeyHashCode();
                    int fieldsKey = (int) (fieldsHash ^ fieldsHash >>> 32);
                    CompositionLocalMap fieldsLocals = composer.getCurrentCompositionLocalMap();
                    Modifier fieldsModifier = ComposedKt.materializeModifier(composer, fieldsWidth);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(fieldsPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(fieldsLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(fieldsKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(fieldsModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    String currentPinValue = (String) currentPin.getValue();
                    ImageVector currentPinIcon = LockKt.getLock(Icons.Filled.INSTANCE);
                    // Weight 1 with fill on both fields splits the remaining row width equally
                    // between them.
                    Modifier currentPinModifier = new LayoutWeightElement(1.0F, true);
                    boolean currentPinChanged = composer.changed(currentPin);
                    Object onCurrentPinChange = composer.rememberedValue();
                    if (currentPinChanged || onCurrentPinChange == ComposerEmpty.EMPTY) {
                        // Rebuilt only when the state holder itself changes, not when its text
                        // changes.
                        onCurrentPinChange = new ActionCallback(currentPin, 26);
                        composer.updateRememberedValue(onCurrentPinChange);
                    }
                    AppControls.textInput(currentPinValue, (Function1) onCurrentPinChange, "Default: 0000", currentPinModifier, "Current PIN", currentPinIcon, true, 8, 6, null, null, null, false, composer, 114844032, 0, 15872);
                    String newPinValue = (String) newPin.getValue();
                    ImageVector newPinIcon = LockKt.getLock(Icons.Filled.INSTANCE);
                    Modifier newPinModifier = new LayoutWeightElement(1.0F, true);
                    boolean newPinChanged = composer.changed(newPin);
                    Object onNewPinChange = composer.rememberedValue();
                    if (newPinChanged || onNewPinChange == ComposerEmpty.EMPTY) {
                        onNewPinChange = new ActionCallback(newPin, 27);
                        composer.updateRememberedValue(onNewPinChange);
                    }
                    AppControls.textInput(newPinValue, (Function1) onNewPinChange, "New PIN", newPinModifier, "New 4-Digit PIN", newPinIcon, true, 8, 7, null, null, null, false, composer, 114844032, 0, 15872);
                    String saveLabel = this.mv.confirm;
                    // Confirm is enabled only when both strings are exactly four characters.
                    // Example: "000" and "1234" give false. Only the length is checked here.
                    boolean pinsComplete = ((String) currentPin.getValue()).length() == 4 && ((String) newPin.getValue()).length() == 4;
                    boolean saveChanged = composer.changedInstance(viewModel) | composer.changed(currentPin) | composer.changed(newPin);
                    Object onSave = composer.rememberedValue();
                    if (saveChanged || onSave == ComposerEmpty.EMPTY) {
                        // The save action receives the two state holders rather than the strings
                        // read during composition.
                        onSave = new PlaybackActionDispatcher(viewModel, currentPin, newPin, 18);
                        composer.updateRememberedValue(onSave);
                    }
                    ButtonDefaults.IconActionButton(saveLabel, (Function0) onSave, null, null, null, pinsComplete, accent, composer, 0, 28);
                    // Closes the fields row.
                    composer.endNode();

                    // Gap before the hidden-items box reuses the 22 icon size.
                    SpacerKt.Spacer(ModifierUtils.height(modifier, iconSize), composer, 0);
                    Modifier hiddenWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
                    long surfaceColor = ThemePalettes.getPalette().surfaceColor;
                    float hiddenCorner = 14;
                    // Surface-coloured box with a rounded border of corner 14 and padding of 14 on
                    // every side.
                    Modifier hiddenBox = ModifierUtil.paddingAll(BorderModifiers.border(ColorUtils.background(hiddenWidth, surfaceColor, RoundedCornerShapes.roundedShape(hiddenCorner)), 1, ThemePalettes.borderColor, RoundedCornerShapes.roundedShape(hiddenCorner)), hiddenCorner);
                    MeasurePolicy hiddenPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.SPACE_BETWEEN, AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long hiddenHash = composer.getCompositeKeyHashCode();
                    int hiddenKey = (int) (hiddenHash ^ hiddenHash >>> 32);
                    CompositionLocalMap hiddenLocals = composer.getCurrentCompositionLocalMap();
                    Modifier hiddenModifier = ComposedKt.materializeModifier(composer, hiddenBox);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(hiddenPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(hiddenLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(hiddenKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(hiddenModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    // The text column takes the width left after the button (weight 1 with fill),
                    // with a 12 padding from fieldGap.
                    Modifier textColumnWidth = ModifierUtil.padding(new LayoutWeightElement(1.0F, true), 0.0F, 0.0F, fieldGap, 0.0F);
                    MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementKt.TOP, AlignmentConstants.START, composer, 0);
                    long columnHash = composer.getCompositeKeyHashCode();
                    int columnKey = (int) (columnHash ^ columnHash >>> 32);
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedKt.materializeModifier(composer, textColumnWidth);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(columnPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(columnLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(columnKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(columnModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    TextKt.text(this.mv.hiddenAndLocked, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), textPrimary, 0L, FontWeight.Companion.getMedium(), null, null, 0L, null, 0L, null, 16777210), composer, 0, 0, 131070);
                    // Example: hiddenCount 3 gives "3 hidden items in active playlist".
                    TextKt.text(this.hiddenCount + " hidden items in active playlist", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer, 0, 0, 131070);
                    composer.endNode();

                    String unhideLabel = this.mv.unhideAll;
                    ImageVector unhideIcon = VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
                    // Zero or a negative count disables unhide-all.
                    boolean hasHiddenItems = this.hiddenCount > 0;
                    boolean unhideChanged = composer.changedInstance(viewModel);
                    Object unhideAction = composer.rememberedValue();
                    if (unhideChanged || unhideAction == ComposerEmpty.EMPTY) {
                        unhideAction = new PlaylistActionLambda(0, viewModel, MainViewModel.class, "unhideAllHiddenItems", "unhideAllHiddenItems()V", 0, 0, 2);
                        composer.updateRememberedValue(unhideAction);
                    }
                    ButtonDefaults.IconActionButton(unhideLabel, (Function0) unhideAction, null, unhideIcon, null, hasHiddenItems, 0L, composer, 0, 84);
                    // Closes the hidden-items row; the column inside it was closed after the two
                    // texts.
                    composer.endNode();
                } else {
                    // Skip path taken when the flags show nothing changed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
