package app.core;

import com.selsara.app.data.model.EpisodeItem;
import com.selsara.app.data.model.SeriesEntity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ParentalSettingsLambda implements Function3 {
    public final int hiddenCount;
    public final Object list;
    public final AppContext mv;
    public final Callback navigation;
    public final Object pinContent;
    public final int variant;
    public final Object series;
    public final MainViewModel viewModel;

    /**
     * In variant 0, list is the episode list and pinContent is the focus callback for the favorite
     * button.
     */
    public ParentalSettingsLambda(List list, AppContext appContext, Callback callback, MainViewModel coroutineScopeProvider, SeriesEntity seriesEntity, Callback callback2, int i) {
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
     * Variant 1 reuses the same fields under other types: list holds the UI state, pinContent
     * holds the current PIN holder and series holds the new PIN holder. The casts in invoke depend
     * on which constructor ran.
     */
    public ParentalSettingsLambda(SelsaRaUiState selsaRaUiState, AppContext appContext, MainViewModel coroutineScopeProvider, Callback callback, StateHolder stateHolder, StateHolder stateHolder2, int i) {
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
        // Any variant other than 0 takes the parental card branch.
        switch (this.variant) {
            case 0: {
                FlowRowScope FlowRow = (FlowRowScope) box;
                // obj2 carries the change flags and obj1 the composer.
                int intValue = (Integer) obj2;
                Checks.checkParameterNotNull(FlowRow, "$this$FlowRow");
                ComposerImpl composer = (ComposerImpl) obj1;
                // The second argument is false only when flags & 17 equals 16. That is the case
                // where the composer may skip the body and keep its earlier output.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    // Resume the first episode watched for more than 15 seconds, else offer the first one.
                    Iterator iterator = ((List) this.list).iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((EpisodeItem) candidate).getWatchProgressMs() <= 15000L);
                    EpisodeItem episodeItem = (EpisodeItem) candidate;
                    // If no episode passed 15 seconds, the first one is used instead. An empty
                    // list leaves this null, and then no play button is shown.
                    if (episodeItem == null) {
                        episodeItem = (EpisodeItem) CollectionHelpers.firstOrNull((List) this.list);
                    }
                    if (episodeItem != null) {
                        // Each branch opens its own replace group key and closes it with
                        // end(false). This lets the slot table tell the branches apart.
                        composer.startReplaceGroup(1900026440);
                        // For example, label "Play" with season 1 and episode 5 gives "Play
                        // S01E05". %02d pads to two digits but never cuts a longer number.
                        String str = String.format(Locale.US, "%s S%02dE%02d", Arrays.copyOf(new Object[]{this.mv.playLabel, Integer.valueOf(episodeItem.getSeasonNumber()), Integer.valueOf(episodeItem.getEpisodeNumber())}, 3));
                        ImageVector imageVector = ComposedKt.resumeIcon();
                        Brush brush = ThemePalettes.getPalette().primaryBrush;
                        Modifier playModifier = FocusModifiers.withFocus(modifier, this.navigation);
                        MainViewModel coroutineScopeProvider = this.viewModel;
                        // The non-short-circuit | keeps every changed() call running, because each
                        // call records its value in the slot table. With || a call could be
                        // skipped and the later slots would no longer line up.
                        boolean playChanged = composer.changedInstance(coroutineScopeProvider) | composer.changed((SeriesEntity) this.series) | composer.changed(episodeItem);
                        Object onPlay = composer.rememberedValue();
                        // EMPTY marks the first composition, when nothing has been remembered yet.
                        if (playChanged || onPlay == ComposerDefaults.EMPTY) {
                            onPlay = new PlaybackActionDispatcher(coroutineScopeProvider, (SeriesEntity) this.series, episodeItem, 16);
                            composer.updateRememberedValue(onPlay);
                        }
                        AppControls.gradientButton(str, (ClickHandler) onPlay, playModifier, imageVector, false, brush, 0L, composer, 0, 176);
                        composer.end(false);
                    } else {
                        // This empty group keeps the group structure the same when there is
                        // nothing to play. It shares its key with the other empty branch below.
                        composer.startReplaceGroup(1883325221);
                        composer.end(false);
                    }
                    // The label, icon and color all follow the current favorite state of the
                    // series.
                    String str2 = ((SeriesEntity) this.series).isFavorite() ? this.mv.removeFavoriteLabel : this.mv.addFavoriteLabel;
                    ImageVector imageVector2 = ((SeriesEntity) this.series).isFavorite() ? FavoriteIcons.favoriteOn() : FavoriteOffIcons.favoriteOff();
                    long j = ((SeriesEntity) this.series).isFavorite() ? ThemePalettes.getPalette().activeColor : ThemePalettes.getPalette().inactiveColor;
                    Modifier favoriteModifier = FocusModifiers.withFocus(modifier, (Callback) this.pinContent);
                    MainViewModel coroutineScopeProvider2 = this.viewModel;
                    // The favorite action is keyed only on the view model and the series, not on
                    // the episode.
                    boolean favoriteChanged = composer.changedInstance(coroutineScopeProvider2) | composer.changed((SeriesEntity) this.series);
                    Object onFavorite = composer.rememberedValue();
                    if (favoriteChanged || onFavorite == ComposerDefaults.EMPTY) {
                        onFavorite = new SeriesActionLambda(coroutineScopeProvider2, (SeriesEntity) this.series, 0);
                        composer.updateRememberedValue(onFavorite);
                    }
                    AppControls.actionButton(str2, (ClickHandler) onFavorite, favoriteModifier, imageVector2, null, false, j, composer, 0, 48);
                    // The episodes button appears only when the list has entries.
                    if (!((List) this.list).isEmpty()) {
                        composer.startReplaceGroup(1901694767);
                        String str3 = this.mv.episodesActionLabel;
                        ImageVector imageVector3 = Checks.episodesActionIcon();
                        long successColor = ThemePalettes.successColor;
                        MainViewModel coroutineScopeProvider3 = this.viewModel;
                        // hiddenCount is part of the key because the action captures it.
                        boolean episodesChanged = composer.changedInstance(coroutineScopeProvider3) | composer.changed((SeriesEntity) this.series) | composer.changedInt(this.hiddenCount);
                        Object onEpisodes = composer.rememberedValue();
                        if (episodesChanged || onEpisodes == ComposerDefaults.EMPTY) {
                            onEpisodes = new ActionLambda(coroutineScopeProvider3, (SeriesEntity) this.series, this.hiddenCount, 3);
                            composer.updateRememberedValue(onEpisodes);
                        }
                        // With a null modifier, this button and the series action get no focus
                        // callback, unlike play and favorite.
                        AppControls.actionButton(str3, (ClickHandler) onEpisodes, null, imageVector3, null, false, successColor, composer, 0, 52);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1883325221);
                        composer.end(false);
                    }
                    String str4 = this.mv.seriesActionLabel;
                    ImageVector imageVector4 = ComposedKt.seriesActionIcon();
                    MainViewModel coroutineScopeProvider4 = this.viewModel;
                    boolean seriesChanged = composer.changedInstance(coroutineScopeProvider4) | composer.changed((SeriesEntity) this.series);
                    Object onSeriesAction = composer.rememberedValue();
                    if (seriesChanged || onSeriesAction == ComposerDefaults.EMPTY) {
                        onSeriesAction = new SeriesActionLambda(coroutineScopeProvider4, (SeriesEntity) this.series, 1);
                        composer.updateRememberedValue(onSeriesAction);
                    }
                    AppControls.actionButton(str4, (ClickHandler) onSeriesAction, null, imageVector4, null, false, 0L, composer, 0, 116);
                } else {
                    // On a skip, the whole FlowRow body keeps its previous output.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // pinContent holds the current PIN and series the new PIN, as set by the second
                // constructor.
                SelsaRaUiState uiState = (SelsaRaUiState) this.list;
                StateHolder currentPin = (StateHolder) this.pinContent;
                StateHolder newPin = (StateHolder) this.series;
                GlassCardScope glassCardScope = (GlassCardScope) box;
                int intValue = (Integer) obj2;
                Checks.checkParameterNotNull(glassCardScope, "$this$GlassCard");
                ComposerImpl composer = (ComposerImpl) obj1;
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    float gap = 10;
                    RowMeasurePolicy headerPolicy = StyleHelper.rememberSpec(ArrangementKt.spacedBy(gap), AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long headerHash = composer.compoundKeyHash;
                    // The 64-bit compound key is folded to an int by XOR-ing its two halves. For
                    // example, 0x0000000100000002 gives 3.
                    int headerKey = (int) (headerHash ^ headerHash >>> 32);
                    LocalValues headerLocals = composer.currentLocalMap();
                    Modifier headerModifier = ComposedKt.materializeModifier(composer, modifier);
                    UiNodeHolder.COMPANION.getClass();
                    // While inserting, a fresh node is created; otherwise the existing node at
                    // this position is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(headerPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(headerLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    Integer headerKeyBoxed = headerKey;
                    ComposeNodeUpdater.setKeyHash(composer, headerKeyBoxed, ComposeNodeFactories.SET_KEY_HASH);
                    ComposeNodeUpdater.applyHook(composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(headerModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    float iconSize = 22;
                    GlyphIconsKt.drawGlyphLayer(GlyphType.SHIELD_LOCK, null, iconSize, false, composer, 390, 10);
                    TextStyleHolder titleStyle = ((AppStrings) composer.consume(LogConfig.CONFIG)).title;
                    long textPrimary = ThemePalettes.textPrimary;
                    ColorPalette strongWeight = ColorPalette.EMPHASIS_HIGH;
                    TextKt.text("Parental Lock PIN & Hidden Content", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(titleStyle, textPrimary, 0L, strongWeight, null, null, 0L, null, 0L, null, 16777210), composer, 6, 0, 131070);
                    // This closes the header row node. Every startReusableNode needs a matching
                    // end(true), or the nodes that follow are nested in the wrong parent.
                    composer.end(true);

                    float sectionGap = 18;
                    LayoutHelpers.spacer(composer, ModifierUtils.height(modifier, sectionGap));
                    Modifier pinRowWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
                    // SPACE_BETWEEN pushes the label group to the start and the change button to
                    // the end.
                    RowMeasurePolicy pinRowPolicy = StyleHelper.rememberSpec(ArrangementKt.SPACE_BETWEEN, AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long pinRowHash = composer.compoundKeyHash;
                    int pinRowKey = (int) (pinRowHash ^ pinRowHash >>> 32);
                    LocalValues pinRowLocals = composer.currentLocalMap();
                    Modifier pinRowModifier = ComposedKt.materializeModifier(composer, pinRowWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(pinRowPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(pinRowLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(pinRowKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(pinRowModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    float itemGap = 8;
                    // This row is nested inside the PIN row and closes at the end(true) after the
                    // label text.
                    RowMeasurePolicy labelPolicy = StyleHelper.rememberSpec(ArrangementKt.spacedBy(itemGap), AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long labelHash = composer.compoundKeyHash;
                    int labelKey = (int) (labelHash ^ labelHash >>> 32);
                    LocalValues labelLocals = composer.currentLocalMap();
                    Modifier labelModifier = ComposedKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(labelPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(labelLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(labelKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(labelModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    ImageVector lockIcon = LockIcons.lock();
                    long accent = ThemePalettes.accent;
                    IconKt.icon(lockIcon, null, ModifierUtils.size(modifier, sectionGap), accent, composer, 432, 0);
                    // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
                    String upperLabel = this.mv.changePinLabel.toUpperCase(Locale.ROOT);
                    Checks.checkNotNullNamed(upperLabel, "toUpperCase(...)");
                    TextKt.text(upperLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).overline, accent, 0L, strongWeight, null, null, 0L, null, 0L, null, 16777210), composer, 0, 0, 131070);
                    composer.end(true);

                    String changePinLabel = this.mv.changePinLabel;
                    ImageVector changePinIcon = LockIcons.lock();
                    MainViewModel viewModel = this.viewModel;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object openPinAction = composer.rememberedValue();
                    if (viewModelChanged || openPinAction == ComposerDefaults.EMPTY) {
                        // This is a bound reference to openChangeParentalPinModal on the view
                        // model, rebuilt only when the view model instance changes.
                        openPinAction = new PlaylistActionLambda(0, viewModel, MainViewModel.class, "openChangeParentalPinModal", "openChangeParentalPinModal()V", 0, 0, 1);
                        composer.updateRememberedValue(openPinAction);
                    }
                    BoundReference openPinReference = (BoundReference) openPinAction;
                    Modifier focusModifier = FocusModifiers.withFocus(modifier, this.navigation);
                    AppControls.gradientButton(changePinLabel, (ClickHandler) openPinReference, focusModifier, changePinIcon, false, null, 0L, composer, 0, 240);
                    // This closes the PIN row that was opened above the label row.
                    composer.end(true);

                    LayoutHelpers.spacer(composer, ModifierUtils.height(modifier, itemGap));
                    TextStyleHolder captionStyle = ((AppStrings) composer.consume(LogConfig.CONFIG)).caption;
                    long textSecondary = ThemePalettes.textSecondary;
                    TextKt.text("Parental Lock is always active for restricted & adult content. Default PIN starts at 0000 — enter your current PIN first to set a new 4-digit PIN.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(captionStyle, textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer, 6, 0, 131070);

                    String pinMessage = uiState.parentalPinMessage;
                    // The message row shows only for a non-null, non-blank message. Otherwise an
                    // empty group with a different key takes its place.
                    if (pinMessage != null && !StringUtils.isBlank(pinMessage)) {
                        composer.startReplaceGroup(-1088932053);
                        LayoutHelpers.spacer(composer, ModifierUtils.height(modifier, gap));
                        Modifier messageWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
                        long messageBackground = ColorValues.statusBackground;
                        float messageCorner = 12;
                        // The box has a rounded background, a border of width 1 in the alert color
                        // at 68% alpha, and padding of 12 and 8 inside.
                        Modifier messageBox = PaddingModifiers.paddingSymmetric(BorderModifiers.border(ColorUtils.background(messageWidth, messageBackground, CornerShapes.rounded(messageCorner)), 1, ColorValues.withAlpha(StatusColors.ALERT, 0.68F), CornerShapes.rounded(messageCorner)), messageCorner, itemGap);
                        RowMeasurePolicy messagePolicy = StyleHelper.rememberSpec(ArrangementKt.spacedBy(itemGap), AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                        long messageHash = composer.compoundKeyHash;
                        int messageKey = (int) (messageHash ^ messageHash >>> 32);
                        LocalValues messageLocals = composer.currentLocalMap();
                        Modifier messageModifier = ComposedKt.materializeModifier(composer, messageBox);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeUpdater.set(messagePolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                        ComposeNodeUpdater.set(messageLocals, composer, ComposeNodeFactories.SET_LOCALS);
                        ComposeRecompose.setKeyHashAndAttach(messageKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                        ComposeNodeUpdater.set(messageModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                        ImageVector statusIcon = ColorUtils.statusIcon();
                        long alertColor = StatusColors.ALERT_LIGHT;
                        IconKt.icon(statusIcon, null, ModifierUtils.size(modifier, sectionGap), alertColor, composer, 3504, 0);
                        TextKt.text(uiState.parentalPinMessage, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).body, alertColor, 0L, ColorPalette.EMPHASIS_MEDIUM, null, null, 0L, null, 0L, null, 16777210), composer, 0, 0, 131070);
                        // This closes the message row node, not the replace group.
                        composer.end(true);
                    } else {
                        composer.startReplaceGroup(-1178539227);
                    }
                    // This closes the replace group from either branch, so each branch must leave
                    // exactly one group open.
                    composer.end(false);

                    float fieldGap = 12;
                    LayoutHelpers.spacer(composer, ModifierUtils.height(modifier, fieldGap));
                    Modifier fieldsWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
                    RowMeasurePolicy fieldsPolicy = StyleHelper.rememberSpec(ArrangementKt.spacedBy(gap), AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long fieldsHash = composer.compoundKeyHash;
                    int fieldsKey = (int) (fieldsHash ^ fieldsHash >>> 32);
                    LocalValues fieldsLocals = composer.currentLocalMap();
                    Modifier fieldsModifier = ComposedKt.materializeModifier(composer, fieldsWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(fieldsPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(fieldsLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(fieldsKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(fieldsModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    // The fields show the holders' current values, and typing goes through the
                    // remembered handlers below.
                    String currentPinValue = (String) currentPin.getValue();
                    ImageVector currentPinIcon = LockIcons.lock();
                    Modifier currentPinModifier = SizeModifiers.fillWidth(1.0F);
                    boolean currentPinChanged = composer.changed(currentPin);
                    Object onCurrentPinChange = composer.rememberedValue();
                    if (currentPinChanged || onCurrentPinChange == ComposerDefaults.EMPTY) {
                        // Each change handler is kept per holder and rebuilt only when that holder
                        // changes.
                        onCurrentPinChange = new ActionCallback(currentPin, 26);
                        composer.updateRememberedValue(onCurrentPinChange);
                    }
                    AppControls.textInput(currentPinValue, (Function1) onCurrentPinChange, "Default: 0000", currentPinModifier, "Current PIN", currentPinIcon, true, 8, 6, null, null, null, false, composer, 114844032, 0, 15872);
                    String newPinValue = (String) newPin.getValue();
                    ImageVector newPinIcon = LockIcons.lock();
                    Modifier newPinModifier = SizeModifiers.fillWidth(1.0F);
                    boolean newPinChanged = composer.changed(newPin);
                    Object onNewPinChange = composer.rememberedValue();
                    if (newPinChanged || onNewPinChange == ComposerDefaults.EMPTY) {
                        onNewPinChange = new ActionCallback(newPin, 27);
                        composer.updateRememberedValue(onNewPinChange);
                    }
                    AppControls.textInput(newPinValue, (Function1) onNewPinChange, "New PIN", newPinModifier, "New 4-Digit PIN", newPinIcon, true, 8, 7, null, null, null, false, composer, 114844032, 0, 15872);
                    String saveLabel = this.mv.savePinLabel;
                    // Save is enabled only when both fields hold exactly four characters, so "123"
                    // or "12345" disables it. Length counts characters, not digits.
                    boolean pinsComplete = ((String) currentPin.getValue()).length() == 4 && ((String) newPin.getValue()).length() == 4;
                    boolean saveChanged = composer.changedInstance(viewModel) | composer.changed(currentPin) | composer.changed(newPin);
                    Object onSave = composer.rememberedValue();
                    if (saveChanged || onSave == ComposerDefaults.EMPTY) {
                        onSave = new PlaybackActionDispatcher(viewModel, currentPin, newPin, 18);
                        composer.updateRememberedValue(onSave);
                    }
                    AppControls.actionButton(saveLabel, (ClickHandler) onSave, null, null, null, pinsComplete, accent, composer, 0, 28);
                    // This closes the row that holds both PIN fields and the save button.
                    composer.end(true);

                    // The gap before the hidden-content box reuses iconSize, which is 22.
                    LayoutHelpers.spacer(composer, ModifierUtils.height(modifier, iconSize));
                    Modifier hiddenWidth = ModifierUtils.fillMaxWidth(modifier, 1.0F);
                    long surfaceColor = ThemePalettes.getPalette().surfaceColor;
                    float hiddenCorner = 14;
                    Modifier hiddenBox = PaddingModifiers.paddingAll(BorderModifiers.border(ColorUtils.background(hiddenWidth, surfaceColor, CornerShapes.rounded(hiddenCorner)), 1, ThemePalettes.borderColor, CornerShapes.rounded(hiddenCorner)), hiddenCorner);
                    RowMeasurePolicy hiddenPolicy = StyleHelper.rememberSpec(ArrangementKt.SPACE_BETWEEN, AlignmentConstants.CENTER_VERTICALLY, composer, 54);
                    long hiddenHash = composer.compoundKeyHash;
                    int hiddenKey = (int) (hiddenHash ^ hiddenHash >>> 32);
                    LocalValues hiddenLocals = composer.currentLocalMap();
                    Modifier hiddenModifier = ComposedKt.materializeModifier(composer, hiddenBox);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(hiddenPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(hiddenLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(hiddenKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(hiddenModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    Modifier textColumnWidth = PaddingModifiers.paddingSides(SizeModifiers.fillWidth(1.0F), 0.0F, 0.0F, fieldGap, 0.0F, 11);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementKt.TOP, AlignmentConstants.START, composer, 0);
                    long columnHash = composer.compoundKeyHash;
                    int columnKey = (int) (columnHash ^ columnHash >>> 32);
                    LocalValues columnLocals = composer.currentLocalMap();
                    Modifier columnModifier = ComposedKt.materializeModifier(composer, textColumnWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeFactories.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeUpdater.set(columnPolicy, composer, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(columnLocals, composer, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.setKeyHashAndAttach(columnKey, composer, ComposeNodeFactories.SET_KEY_HASH, composer, ComposeNodeFactories.ON_ATTACH);
                    ComposeNodeUpdater.set(columnModifier, composer, ComposeNodeFactories.SET_MODIFIER);
                    TextKt.text(this.mv.hiddenContentLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).heading, textPrimary, 0L, ColorPalette.EMPHASIS_MEDIUM, null, null, 0L, null, 0L, null, 16777210), composer, 0, 0, 131070);
                    TextKt.text(this.hiddenCount + " hidden items in active playlist", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((AppStrings) composer.consume(LogConfig.CONFIG)).caption, textSecondary, 0L, null, null, null, 0L, null, 0L, null, 16777214), composer, 0, 0, 131070);
                    // This closes the text column; the next end(true) closes the hidden-content
                    // row.
                    composer.end(true);

                    String unhideLabel = this.mv.unhideAllLabel;
                    ImageVector unhideIcon = LayoutHelpers.unhideIcon();
                    // Unhide is enabled only for a positive count, so zero disables it.
                    boolean hasHiddenItems = this.hiddenCount > 0;
                    boolean unhideChanged = composer.changedInstance(viewModel);
                    Object unhideAction = composer.rememberedValue();
                    if (unhideChanged || unhideAction == ComposerDefaults.EMPTY) {
                        // This is a bound reference to unhideAllHiddenItems, keyed only on the
                        // view model instance.
                        unhideAction = new PlaylistActionLambda(0, viewModel, MainViewModel.class, "unhideAllHiddenItems", "unhideAllHiddenItems()V", 0, 0, 2);
                        composer.updateRememberedValue(unhideAction);
                    }
                    AppControls.actionButton(unhideLabel, (ClickHandler) (BoundReference) unhideAction, null, unhideIcon, null, hasHiddenItems, 0L, composer, 0, 84);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
