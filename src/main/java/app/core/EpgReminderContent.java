/*
 * Renders one of three Compose UI pieces chosen by kind: an error banner row, the player's
 * aspect-ratio surface, or a card for the triggered EPG reminder. invoke receives the three lambda
 * arguments Compose passes (a scope or modifier, the Composer, and int change flags), reads the
 * shared SelsaRaUiState and sends user actions to MainViewModel. Each layout node is emitted by
 * hand: startReusableNode, create or reuse the node, set measure policy, locals, key hash, init
 * and modifier, emit children, then endNode, so every start must be closed by an endNode in
 * reverse order of opening. Click and effect callbacks live in the composer's remembered slots, so
 * they keep their identity across recompositions while the view model or state instance stays the
 * same.
 */
package app.core;

import com.selsara.app.data.model.EpgProgramReminder;
import com.selsara.app.data.model.PlayerSettings;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

/**
 * A Function3 whose three arguments mean different things per kind; each branch of invoke casts
 * them to the types it expects.
 */
public final class EpgReminderContent implements Function3 {

    /**
     * Fixed at construction; the (MainViewModel, SelsaRaUiState) constructor always sets it to 1.
     */
    public final int kind;
    public final MainViewModel viewModel;
    /**
     * Read-only here; invoke takes the banner text, player settings, TV flag and triggered
     * reminder from it.
     */
    public final SelsaRaUiState state;

    public EpgReminderContent(SelsaRaUiState state, MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
    }

    // kind 0: error banner, 1: player surface, otherwise: triggered EPG reminder card
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Change-flag value meaning the parameter is unchanged, used in case 1 when the composer
        // reports the modifier as the same instance.
        int unchangedBits = 2;
        MainViewModel viewModel = this.viewModel;
        Modifier.Companion baseModifier = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot that has never been written, as on
        // first composition; each remember block below compares against it.
        Object emptyValue = ComposerEmpty.EMPTY;
        Unit unit = Unit.INSTANCE;
        SelsaRaUiState state = this.state;
        switch (this.kind) {
            case 0:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) arg1;
                Composer composer3 = (Composer) arg2;
                ((Integer) arg3).intValue();
                // The scope is not used further; the check only rejects a null receiver before
                // anything is emitted. The int flags are unboxed but ignored.
                Checks.checkParameterNotNull(AnimatedVisibility, "$this$AnimatedVisibility");
                Modifier modifierFillMaxWidth = ModifierUtils.fillMaxWidth(baseModifier, 1.0f);
                float radius = 16;
                // Clip, then background, then a 1 dp border, all with the same 16 dp rounded
                // shape; clipping before the background keeps the fill inside the rounded corners.
                Modifier modifierBordered = BorderKt.border(ColorUtils.background(ClipKt.clip(modifierFillMaxWidth, RoundedCornerShapes.roundedShape(radius)), ColorUtils.colorOf(4029353495L), EffectsKt.DEFAULT_SHAPE), 1, ColorUtils.colorOf(4294921581L), RoundedCornerShapes.roundedShape(radius));
                float spacing = 12;
                // Padding comes after the border in the chain, so the 16 dp horizontal and 12 dp
                // vertical space lies inside the border.
                Modifier modifierPaddingHv = ModifierUtil.paddingHv(modifierBordered, radius, spacing);
                // Row layout: children packed from the start and centered vertically.
                MeasurePolicy rowMeasurePolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.Start, Alignments.CenterVertically, composer3, 48);
                ComposerImpl impl = (ComposerImpl) composer3;
                long bannerKey = impl.getCompositeKeyHashCode();
                // Folds the 64-bit composite key into an int by XOR of its high and low halves,
                // e.g. key 0x0000000100000002 gives 1 ^ 2 = 3.
                int bannerKeyHash = (int) (bannerKey ^ (bannerKey >>> 32));
                CompositionLocalMap composition = impl.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize = ComposedKt.materialize(composer3, modifierPaddingHv);
                ComposeUiNode.Companion.getClass();
                Function0 composeNodeFactory = ComposeNodeFactories.CONSTRUCTOR;
                impl.startReusableNode();
                // On first composition a new layout node is built with the factory; on later
                // passes the node already at this position is reused and only its properties are
                // set again.
                if (impl.getInserting()) {
                    impl.createNode(composeNodeFactory);
                } else {
                    impl.useNode();
                }
                ComposeNodeUpdater.set(rowMeasurePolicy, composer3, ComposeNodeFactories.SET_MEASURE_POLICY);
                ComposeNodeUpdater.set(composition, composer3, ComposeNodeFactories.SET_LOCALS);
                ComposeNodeUpdater.setInt(composer3, bannerKeyHash, ComposeNodeFactories.SET_HASH);
                ComposeNodeUpdater.init(composer3, ComposeNodeFactories.INIT);
                ComposeNodeUpdater.set(modifierMaterialize, composer3, ComposeNodeFactories.SET_MODIFIER);
                ImageVector imageVector = BorderKt.cachedErrorIcon;
                // The error icon is built once and stored in a static field, so later compositions
                // and other banners reuse the same ImageVector instead of rebuilding the path.
                if (imageVector == null) {
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = 0;
                    SolidColor fill = Color2.solidColor(Color2.WHITE);
                    PathBuilder pathBuilder = new PathBuilder();
                    pathBuilder.moveTo(11.0f, 15.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(2.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(11.0f, 7.0f);
                    pathBuilder.horizontalLineToRelative(2.0f);
                    pathBuilder.verticalLineToRelative(6.0f);
                    pathBuilder.horizontalLineToRelative(-2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(11.99f, 2.0f);
                    pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                    pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                    pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                    pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                    pathBuilder.close();
                    pathBuilder.moveTo(12.0f, 20.0f);
                    pathBuilder.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                    pathBuilder.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
                    pathBuilder.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
                    pathBuilder.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
                    pathBuilder.close();
                    ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), 0, fill);
                    imageVector = imageVectorBuilder.build();
                    BorderKt.cachedErrorIcon = imageVector;
                }
                // No content description is given, and the tint matches the border color.
                IconKt.Icon(imageVector, null, null, ColorUtils.colorOf(4294921581L), composer3, 3120, 4);
                SpacerKt.Spacer(ModifierUtils.size(baseModifier, spacing), composer3, 0);
                String str = state.errorBanner;
                // A null banner message renders as empty text rather than failing.
                String bannerText = str == null ? "" : str;
                TextStyle bodyStyle = ((Typography) impl.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill makes the text take all width left after the icon and spacer,
                // which keeps the dismiss button pushed to the row's end.
                TextKt.Text(bannerText, new LayoutWeightElement(1.0f, true), Color2.WHITE, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer3, 384, 0, 131064);
                // The dismiss action is rebuilt only when the view model instance changes or the
                // slot is still empty; otherwise the stored action is reused, so IconButton sees
                // the same callback object.
                boolean viewModelChanged = impl.changedInstance(viewModel);
                Object dismissAction = impl.rememberedValue();
                if (viewModelChanged || dismissAction == emptyValue) {
                    dismissAction = new ViewModelAction(viewModel, 1);
                    impl.updateRememberedValue(dismissAction);
                }
                IconButtonKt.IconButton((Function0) dismissAction, null, false, null, null, null, ComposedKt.NOOP, composer3, 1572864, 62);
                // Closes the row node opened before the icon; the icon, spacer, text and button
                // above are its children.
                impl.endNode();
                return unit;
            case 1:
                Modifier modifier = (Modifier) arg1;
                Composer composer = (Composer) arg2;
                int changedFlags = (Integer) arg3;
                Checks.checkParameterNotNull(modifier, "canvasModifier");
                // If the caller gave no change info for the modifier (bits 1 and 2 clear), ask the
                // composer: 4 means changed, 2 means unchanged.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((ComposerImpl) composer).changed(modifier) ? 4 : unchangedBits;
                }
                // The body runs unless the masked flags equal 18 and skipping is allowed;
                // otherwise skipToGroupEnd keeps what was emitted last time. With flags 0 and an
                // unchanged modifier, flags become 2, 2 & 19 = 2, not 18, so the body runs.
                if (((ComposerImpl) composer).shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    PlayerController player = viewModel.player;
                    PlayerSettings playerSettings = state.settings;
                    // The modifier's change bits are shifted into the slot of
                    // AspectRatioSelector's sixth parameter: flags 4 shifted left by 15 give
                    // 131072, which lies inside the 458752 mask and is ORed with the fixed flags.
                    PlayerUi.AspectRatioSelector(player, playerSettings.getAspectRatio(), playerSettings.getSubtitleBackgroundEnabled(), playerSettings.getSubtitleFontSizeSp(), true, modifier, (ComposerImpl) composer, 24584 | ((changedFlags << 15) & 458752), 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            default:
                AnimatedVisibilityScope AnimatedVisibility2 = (AnimatedVisibilityScope) arg1;
                Composer composer2 = (Composer) arg2;
                ((Integer) arg3).intValue();
                Checks.checkParameterNotNull(AnimatedVisibility2, "$this$AnimatedVisibility");
                EpgProgramReminder triggeredEpgReminder = state.triggeredEpgReminder;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // With no triggered reminder, only an empty group is emitted, so the card
                // disappears while the enclosing AnimatedVisibility still gets content.
                if (triggeredEpgReminder != null) {
                    // The two branches use distinct group keys, so switching between reminder and
                    // no reminder replaces this group's slots instead of matching old slots to new
                    // calls.
                    composerImpl.startReplaceableGroup(1608560033);
                    Object rememberedCallback = composerImpl.rememberedValue();
                    // The FocusRequester is remembered without any key, so the same instance lives
                    // for as long as this group stays in the composition, across reminder changes.
                    FocusRequester focusCallback = (FocusRequester) (rememberedCallback == emptyValue ? ComposeRecompose.rememberNewCallback(composerImpl) : rememberedCallback);
                    String reminderKey = triggeredEpgReminder.getReminderKey();
                    Boolean isTvDevice = state.isTvDevice;
                    boolean stateChanged = composerImpl.changedInstance(state);
                    Object reminderEffect = composerImpl.rememberedValue();
                    if (stateChanged || reminderEffect == emptyValue) {
                        // A new handler is built only when the state instance changes or the slot
                        // is empty; it captures both the state and the shared FocusRequester.
                        reminderEffect = new ReminderHandler(state, focusCallback, null, 0);
                        composerImpl.updateRememberedValue(reminderEffect);
                    }
                    // The effect's coroutine restarts only when reminderKey or isTvDevice changes;
                    // a handler rebuilt for a new state instance alone does not restart it.
                    EffectsKt.LaunchedEffect(reminderKey, isTvDevice, (Function2) reminderEffect, composerImpl);
                    // NaN as the minimum leaves the minimum height unspecified; the card is capped
                    // at 420 dp tall.
                    Modifier modifierHeightIn = ModifierUtils.heightIn(baseModifier, Float.NaN, 420);
                    float cardRadius = 20;
                    Modifier modifierBackground = ColorUtils.background(ClipKt.clip(modifierHeightIn, RoundedCornerShapes.roundedShape(cardRadius)), ThemePalettes.getPrimaryContainerColor(), RoundedCornerShapes.roundedShape(cardRadius));
                    long accentColor = ThemePalettes.getAccentColor();
                    // 1.5 dp border in the accent color at 80% alpha, on the same 20 dp rounded
                    // shape as the clip and background.
                    Modifier modifierBorder = BorderKt.border(modifierBackground, (float) 1.5, Color2.withAlpha(accentColor, 0.8f), RoundedCornerShapes.roundedShape(cardRadius));
                    // 16 dp inner padding, applied after the border so content sits inside it.
                    Modifier modifierPaddingAll = ModifierUtil.paddingAll(modifierBorder, 16);
                    float itemSpacing = 10;
                    // Outer card column: children 10 dp apart and centered horizontally.
                    MeasurePolicy annotatedTextColumn = TextLayoutKt.Column(ArrangementKt.spacedBy(itemSpacing), Alignments.CenterHorizontally, composerImpl, 6);
                    long columnKey = composerImpl.getCompositeKeyHashCode();
                    int columnKeyHash = (int) (columnKey ^ (columnKey >>> 32));
                    CompositionLocalMap composition2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize2 = ComposedKt.materialize(composerImpl, modifierPaddingAll);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeNodeFactory2 = ComposeNodeFactories.CONSTRUCTOR;
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeNodeFactory2);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(annotatedTextColumn, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(composition2, composerImpl, ComposeNodeFactories.SET_LOCALS);
                    ComposeNodeUpdater.setInt(composerImpl, columnKeyHash, ComposeNodeFactories.SET_HASH);
                    ComposeNodeUpdater.init(composerImpl, ComposeNodeFactories.INIT);
                    ComposeNodeUpdater.set(modifierMaterialize2, composerImpl, ComposeNodeFactories.SET_MODIFIER);
                    // Header row inside the card column, with the icon and text column 10 dp
                    // apart, vertically centered.
                    MeasurePolicy rowMeasurePolicy2 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(itemSpacing), Alignments.CenterVertically, composerImpl, 54);
                    long headerKey = composerImpl.getCompositeKeyHashCode();
                    int headerKeyHash = (int) (headerKey ^ (headerKey >>> 32));
                    CompositionLocalMap composition3 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize3 = ComposedKt.materialize(composerImpl, baseModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeNodeFactory2);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(rowMeasurePolicy2, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(composition3, composerImpl, ComposeNodeFactories.SET_LOCALS);
                    // Sets the key hash and runs init in one call, the same two steps done
                    // separately for the outer nodes.
                    ComposeRecompose.updateKeyAndInit(headerKeyHash, composerImpl, ComposeNodeFactories.SET_HASH, composerImpl, ComposeNodeFactories.INIT);
                    ComposeNodeUpdater.set(modifierMaterialize3, composerImpl, ComposeNodeFactories.SET_MODIFIER);
                    // 22 dp icon tinted with the accent color.
                    IconKt.Icon(LazyKt.getPlaceholderIcon(), null, ModifierUtils.size(baseModifier, 22), accentColor, composerImpl, 432, 0);
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill gives the text column all row width left after the icon.
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                    MeasurePolicy annotatedTextColumn2 = TextLayoutKt.Column(ArrangementKt.Top, Alignments.CenterHorizontally, composerImpl, 0);
                    long textKey = composerImpl.getCompositeKeyHashCode();
                    int textKeyHash = (int) (textKey ^ (textKey >>> 32));
                    CompositionLocalMap composition4 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize4 = ComposedKt.materialize(composerImpl, weightModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeNodeFactory2);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(annotatedTextColumn2, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(composition4, composerImpl, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.updateKeyAndInit(textKeyHash, composerImpl, ComposeNodeFactories.SET_HASH, composerImpl, ComposeNodeFactories.INIT);
                    ComposeNodeUpdater.set(modifierMaterialize4, composerImpl, ComposeNodeFactories.SET_MODIFIER);
                    // Stream ids that start with "SPORT_MATCH|" (case-sensitive) get the
                    // live-match prefix: id "SPORT_MATCH|42" with channel "News" gives "MATCH LIVE
                    // NOW • News", any other id gives "STARTING NOW • News".
                    String str2 = StringsKt.startsWith(triggeredEpgReminder.getChannelStreamId(), "SPORT_MATCH|", false) ? "MATCH LIVE NOW \u2022 " + triggeredEpgReminder.getChannelName() : "STARTING NOW \u2022 " + triggeredEpgReminder.getChannelName();
                    Typography appStrings = (Typography) composerImpl.consume(TypographyKt.getLocalTypography());
                    TextStyle textStyleHolder = appStrings.getTitleSmall();
                    androidx.compose.ui.text.font.FontWeight colorPalette = ColorPalette.DEFAULT;
                    // Header line uses the small title style recolored to the accent color with
                    // the shared font weight.
                    TextKt.Text(str2, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copy$default(textStyleHolder, accentColor, 0L, colorPalette, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 24960, 110590);
                    // Program title uses the medium title style in the muted text color with the
                    // same font weight as the header.
                    TextKt.Text(triggeredEpgReminder.getProgramTitle(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, TextStyleHolder.copy$default(((Typography) composerImpl.consume(TypographyKt.getLocalTypography())).getTitleMedium(), ThemePalettes.mutedTextColor, 0L, colorPalette, null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 24960, 110590);
                    // Closes the text column first, then the header row, in reverse order of
                    // opening.
                    composerImpl.endNode();
                    composerImpl.endNode();
                    // Button row, a second child of the card column, with buttons 10 dp apart.
                    MeasurePolicy rowMeasurePolicy3 = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(itemSpacing), Alignments.CenterVertically, composerImpl, 54);
                    long buttonKey = composerImpl.getCompositeKeyHashCode();
                    int buttonKeyHash = (int) (buttonKey ^ (buttonKey >>> 32));
                    CompositionLocalMap composition5 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierMaterialize5 = ComposedKt.materialize(composerImpl, baseModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeNodeFactory2);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeUpdater.set(rowMeasurePolicy3, composerImpl, ComposeNodeFactories.SET_MEASURE_POLICY);
                    ComposeNodeUpdater.set(composition5, composerImpl, ComposeNodeFactories.SET_LOCALS);
                    ComposeRecompose.updateKeyAndInit(buttonKeyHash, composerImpl, ComposeNodeFactories.SET_HASH, composerImpl, ComposeNodeFactories.INIT);
                    ComposeNodeUpdater.set(modifierMaterialize5, composerImpl, ComposeNodeFactories.SET_MODIFIER);
                    ImageVector imageVectorPlayIcon = ComposedKt.playIcon();
                    MainViewModel mainViewModel = this.viewModel;
                    boolean tuneChanged = composerImpl.changedInstance(mainViewModel);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (tuneChanged || rememberedValue == emptyValue) {
                        // A bound reference to the view model's tuneTriggeredEpgReminder,
                        // remembered so the button keeps one callback until the view model
                        // instance changes.
                        rememberedValue = new ActionDelegate(0, mainViewModel, MainViewModel.class, "tuneTriggeredEpgReminder", "tuneTriggeredEpgReminder()V", 0, 0, 8);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    FunctionReference tuneAction = (FunctionReference) rememberedValue;
                    // The shared FocusRequester is passed in this button's modifier, tying it to
                    // the same requester the launched effect received.
                    ButtonDefaults.ActionButton("Watch Now", (Function0) tuneAction, ListUtils.clickable(baseModifier, focusCallback), imageVectorPlayIcon, false, null, 0L, composerImpl, 6, 240);
                    boolean dismissChanged = composerImpl.changedInstance(mainViewModel);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (dismissChanged || rememberedValue2 == emptyValue) {
                        // Same remember pattern, bound to dismissTriggeredEpgReminder.
                        rememberedValue2 = new ActionDelegate(0, mainViewModel, MainViewModel.class, "dismissTriggeredEpgReminder", "dismissTriggeredEpgReminder()V", 0, 0, 9);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    ButtonDefaults.Pill("Dismiss", false, (Function0) (FunctionReference) rememberedValue2, null, null, null, null, false, false, null, 0.0f, composerImpl, 54, 0, 2040);
                    // Closes the button row, then the card column, then the replaceable group
                    // opened for the non-null reminder.
                    composerImpl.endNode(); composerImpl.endNode(); composerImpl.endReplaceableGroup();
                    return unit;
                }
                // Empty group under its own key for the no-reminder case; see the key note above.
                composerImpl.startReplaceableGroup(1608560032);
                composerImpl.endReplaceableGroup();
                return unit;
        }
    }

    /**
     * Shortcut that always builds the player-surface variant (kind 1).
     */
    public EpgReminderContent(MainViewModel viewModel, SelsaRaUiState state) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.state = state;
    }
}
