/*
 * Supplies six Compose content blocks for settings and home screens behind one three-argument
 * function object, and picks the block by an integer kind fixed at construction. Each constructor
 * stores up to five inputs in shared slots. invoke casts those slots back to the types its kind
 * needs and then emits UI through the composer passed as its second argument. Most branches first
 * ask the composer whether to run or skip, then emit layout nodes in strict start and end pairs,
 * and keep click handlers in remembered slots that are rebuilt only when their inputs change. User
 * actions flow out to MainViewModel methods, callbacks or state holders, and every branch returns
 * Unit.
 */
package app.core;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.selsara.app.data.model.AppAccentTheme;
import com.selsara.app.data.model.CinemaGenre;
import com.selsara.app.data.model.HomeSectionId;
import com.selsara.app.data.model.PlayerSettings;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 5 each have their own case in invoke. Any other kind value, including 6, falls to the
 * genre list branch. All fields are final, so one instance always renders the same kind with the
 * same inputs.
 */
public final class SettingsContentLambda implements Function3 {
    /**
     * Branch selector read by invoke. Kind 6 and any value above 5 or below 0 reach the default
     * branch.
     */
    public final int kind;
    /**
     * Generic input slots whose type and meaning depend on kind; every constructor fills all five.
     * invoke casts them without checks, so a slot holding the wrong type throws ClassCastException
     * when the content renders, not when it is built.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    /**
     * Generic constructor for kinds 0, 2 and 5, which have no typed constructor. The 4th argument
     * goes into quinary and the 5th into quaternary; invoke reads them back as obj4 and obj5, so
     * the argument order carries straight through. Kind 0 expects (SelsaRaUiState, ClickHandler,
     * scope provider, Callback, Callback). Kind 2 expects (AppContext, PlayerSettings, Function1,
     * StateHolder, SheetController). Kind 5 expects (PlayerSettings, AppContext, scope provider,
     * Callback, List).
     */
    public SettingsContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quinary = obj4;
        this.quaternary = obj5;
    }

    /**
     * Builds the genre list block. The default branch reads the genre, strings, function, state
     * holder and FocusRequester from primary, secondary, tertiary, quaternary and quinary, so
     * moving an argument to another slot requires the same change there.
     */
    public SettingsContentLambda(CinemaGenre cinemaGenre, AppContext appContext, Function1 function1, MutableState stateHolder, FocusRequester callback) {
        this.kind = 6;
        this.primary = cinemaGenre;
        this.secondary = appContext;
        this.tertiary = function1;
        this.quaternary = stateHolder;
        this.quinary = callback;
    }

    /**
     * Kind 1 feeds HomeComposables.ChannelSection. The first list reaches its first argument
     * through quinary and the second list reaches its second argument through quaternary. The UI
     * state, view model and click handler follow in that order.
     */
    public SettingsContentLambda(List list, List list2, SelsaRaUiState selsaRaUiState, MainViewModel coroutineScopeProvider, Function0 clickHandler) {
        this.kind = 1;
        this.quinary = list;
        this.quaternary = list2;
        this.primary = selsaRaUiState;
        this.tertiary = coroutineScopeProvider;
        this.secondary = clickHandler;
    }

    /**
     * Kind 3 renders the home section order editor. The list gives the order in which sections are
     * drawn, and the set marks the sections drawn as hidden. The view model receives the reset,
     * move and visibility actions, and the FocusRequester goes only to the reset pill.
     */
    public SettingsContentLambda(AppContext appContext, MainViewModel coroutineScopeProvider, FocusRequester callback, List list, Set set) {
        this.kind = 3;
        this.primary = appContext;
        this.tertiary = coroutineScopeProvider;
        this.quinary = callback;
        this.secondary = list;
        this.quaternary = set;
    }

    /**
     * Kind 4 renders the accent theme picker. The theme is the one labelled as current and is
     * handed to every option. The FocusRequester is passed to those options.
     */
    public SettingsContentLambda(SelsaRaUiState selsaRaUiState, MainViewModel coroutineScopeProvider, AppContext appContext, AppAccentTheme appAccentTheme, FocusRequester callback) {
        this.kind = 4;
        this.primary = selsaRaUiState;
        this.tertiary = coroutineScopeProvider;
        this.secondary = appContext;
        this.quaternary = appAccentTheme;
        this.quinary = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        // The empty modifier is the starting point of every modifier chain built below.
        Modifier companion = ModifierCompanion.companion;
        // Sentinel that rememberedValue returns for a slot being filled for the first time. Each
        // remember block compares against it to decide whether to build its value.
        Object composerEmpty2 = ComposerEmpty.EMPTY;
        // Short aliases for the five slots, with obj4 holding quinary and obj5 holding quaternary.
        // Each branch casts them to the types its constructor stored.
        Object obj4 = this.quinary;
        Object obj5 = this.quaternary;
        Object obj6 = this.tertiary;
        Object obj7 = this.secondary;
        Object obj8 = this.primary;
        // The first argument is read by no branch. obj2 is the composer, and obj3 carries its
        // change flags as an Integer that every branch except the default one reads.
        switch (this.kind) {
            case 0:
                Modifier modifier = companion;
                int intValue = (Integer) obj3;
                // The composer is cast to ComposerImpl, so this content works only with that
                // Composer implementation.
                ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj2);
                // If the flags masked with 17 equal 16, no input is reported changed and the
                // composer may skip; bit 0 is passed on as the second argument. Flags of 16
                // therefore give false and allow a skip, while 17 or 0 give true.
                if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // The pill is selected only when the category id is exactly ALL. The id must
                    // be non-null or equals throws.
                    boolean equals = ((SelsaRaUiState) obj8).selectedLiveCategoryId.equals("ALL");
                    // The click action is rebuilt when either the callback instance or the view
                    // model changes. The non-short-circuit | makes both changed calls run every
                    // time, which keeps the composer's slot reads in step.
                    boolean changedInstance = composerImpl.changedInstance((Function0) obj7) | composerImpl.changed((MainViewModel) obj6);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new ChannelFilterAction is stored on the first composition or when an
                    // input changed. Otherwise the stored instance is reused, so Pill receives the
                    // same lambda across recompositions.
                    if (changedInstance || rememberedValue == composerEmpty2) {
                        rememberedValue = new ChannelFilterAction((Function0) obj7, (MainViewModel) obj6, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The quinary FocusRequester is always applied through ListUtils.clickable.
                    // The quaternary one is chained on only while the pill is selected, so it is
                    // attached only when ALL is the current category.
                    ButtonDefaults.Pill("All Channels", equals, (Function0) rememberedValue, ListUtils.clickable(modifier, (FocusRequester) obj4).then(equals ? ListUtils.clickable(modifier, (FocusRequester) obj5) : modifier), null, null, null, false, false, null, 0.0f, composerImpl, 6, 0, 2032);
                } else {
                    // Skipping keeps the previous output for this whole group and reads no state.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                // Kind 1 does nothing itself beyond the skip check. It forwards all five slots to
                // ChannelSection.
                int intValue2 = (Integer) obj3;
                ComposerImpl composerImpl2 = (ComposerImpl) ((Composer) obj2);
                if (composerImpl2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    HomeComposables.ChannelSection((List) obj4, (List) obj5, (SelsaRaUiState) obj8, (MainViewModel) obj6, (Function0) obj7, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                // Kind 2 slots, in order: app strings for the size labels, current player
                // settings, the size setter, a state holder, and the quaternary object handed to
                // each action.
                AppContext appContext = (AppContext) obj8;
                PlayerSettings playerSettings = (PlayerSettings) obj7;
                int intValue3 = (Integer) obj3;
                ComposerImpl composerImpl3 = (ComposerImpl) ((Composer) obj2);
                if (composerImpl3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // Four fixed choices pair a font size in sp with its label from appContext: 16
                    // small, 20 medium, 26 large and 32 extra large, drawn in that order.
                    for (Pair colorStop2 : (List<Pair>) ListUtils.asList(new Pair[]{new Pair(Float.valueOf(16.0f), appContext.small), new Pair(Float.valueOf(20.0f), appContext.medium), new Pair(Float.valueOf(26.0f), appContext.large), new Pair(Float.valueOf(32.0f), appContext.extraLarge)})) {
                        float floatValue = ((Number) colorStop2.getFirst()).floatValue();
                        String str = (String) colorStop2.getSecond();
                        // A choice counts as selected when the stored size is within 1.5 sp of it.
                        // For example, 21 sp is 1 away from 20, so medium is selected. 18 sp is 2
                        // away from both 16 and 20, so no choice is selected.
                        int selected = Math.abs(playerSettings.getSubtitleFontSizeSp() - floatValue) < 1.5f ? 1 : 0;
                        ImageVector settingsIcon = MaterialIconsKt.settingsIcon();
                        // The selected choice is tinted with PlayerUi.vodColor and the others with
                        // the subtitle color, so at most one label stands out.
                        long j = selected != 0 ? PlayerUi.vodColor : ThemePalettes.subtitleColor;
                        // Each loop iteration uses its own remembered slot, in order. Its action
                        // is rebuilt when the setter instance or this choice's size changes.
                        boolean changedFloat = composerImpl3.changedInstance((Function1) obj6) | composerImpl3.changed(floatValue);
                        Object rememberedValue2 = composerImpl3.rememberedValue();
                        if (changedFloat || rememberedValue2 == composerEmpty2) {
                            // FontSizeAction receives the setter, this choice's size, the state
                            // holder and the quaternary object, so the click applies exactly the
                            // size shown on that pill.
                            rememberedValue2 = new FontSizeAction((Function1) obj6, floatValue, (MutableState) obj4, obj5);
                            composerImpl3.updateRememberedValue(rememberedValue2);
                        }
                        // Every choice uses the same settings icon; only the label and the tint
                        // differ.
                        PlayerUi.IconLabelButton(settingsIcon, str, j, null, true, (Function0) rememberedValue2, composerImpl3, 24576, 8);
                    }
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            case 3:
                AppContext appContext4 = (AppContext) obj8;
                MainViewModel coroutineScopeProvider4 = (MainViewModel) obj6;
                FocusRequester callback4 = (FocusRequester) obj4;
                // sections gives the display order. hiddenSections decides how each row is styled
                // and which status word and toggle icon it shows.
                List sections = (List) obj7;
                Set hiddenSections = (Set) obj5;
                int intValue4 = (Integer) obj3;
                Alignment.Horizontal centerHorizontally = AlignmentConstants.horizontalCenter;
                Alignment.Vertical centerVertically = AlignmentConstants.verticalCenter;
                ComposerImpl composerImpl7 = (ComposerImpl) ((Composer) obj2);
                if (composerImpl7.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    // Header row filling the width. SpaceBetween pushes the title block and the
                    // reset pill to opposite ends.
                    Modifier fillFraction = ModifierUtils.fillFraction(companion, 1.0f);
                    MeasurePolicy rememberSpec4 = RowPolicies.rowMeasurePolicy(ArrangementKt.SpaceBetween, centerVertically, composerImpl7, 54);
                    long j7 = composerImpl7.getCompositeKeyHashCode();
                    // The 64-bit composite key hash is folded into an int by XORing its high half
                    // into its low half. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int i6 = (int) (j7 ^ (j7 >>> 32));
                    CompositionLocalMap composition6 = composerImpl7.getCurrentCompositionLocalMap();
                    Modifier composed6 = ModifierMaterializer.materialize(composerImpl7, fillFraction);
                    Function0 composeNode3 = ComposeNodeFactories.constructor;
                    // Emission order: start the node, create it on first insert or reuse it on
                    // recomposition, then set the measure policy, composition locals and key hash,
                    // run init, and set the modifier last. Every startNode here needs a matching
                    // endNode later in this branch.
                    composerImpl7.startNode();
                    if (composerImpl7.getInserting()) {
                        composerImpl7.createNode(composeNode3);
                    } else {
                        composerImpl7.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec4, composerImpl7, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition6, composerImpl7, ComposeNodeFactories.setDensity);
                    ComposeNodeUpdater.setInt(composerImpl7, Integer.valueOf(i6), ComposeNodeFactories.setCompositeKeyHash);
                    ComposeNodeUpdater.init(composerImpl7, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed6, composerImpl7, ComposeNodeFactories.setModifier);
                    // Inner row holding the home badge and the title block, 12 dp apart. It closes
                    // right after the title block.
                    Modifier fill = FillModifiers.fill(1.0f);
                    MeasurePolicy rememberSpec5 = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(12), centerVertically, composerImpl7, 54);
                    long j8 = composerImpl7.getCompositeKeyHashCode();
                    int i7 = (int) (j8 ^ (j8 >>> 32));
                    CompositionLocalMap composition7 = composerImpl7.getCurrentCompositionLocalMap();
                    Modifier composed7 = ModifierMaterializer.materialize(composerImpl7, fill);
                    composerImpl7.startNode();
                    if (composerImpl7.getInserting()) {
                        composerImpl7.createNode(composeNode3);
                    } else {
                        composerImpl7.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec5, composerImpl7, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition7, composerImpl7, ComposeNodeFactories.setDensity);
                    // Same hash and init step as the outer row, done through one helper call.
                    ComposeHelpers.updateCompositeKeyHash(i7, composerImpl7, ComposeNodeFactories.setCompositeKeyHash, composerImpl7, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed7, composerImpl7, ComposeNodeFactories.setModifier);
                    GlyphIconsKt.drawIconBadge(GlyphType.HOME, null, true, false, 42, 22, 0.0f, composerImpl7, 221574, 74);
                    Modifier fill2 = FillModifiers.fill(1.0f);
                    // Title block stacking the heading and its subtitle, centred horizontally.
                    MeasurePolicy boxLayout = TextLayoutKt.boxLayout(ArrangementKt.Center, centerHorizontally, composerImpl7, 0);
                    long j9 = composerImpl7.getCompositeKeyHashCode();
                    int i8 = (int) (j9 ^ (j9 >>> 32));
                    CompositionLocalMap composition8 = composerImpl7.getCurrentCompositionLocalMap();
                    Modifier composed8 = ModifierMaterializer.materialize(composerImpl7, fill2);
                    composerImpl7.startNode();
                    if (composerImpl7.getInserting()) {
                        composerImpl7.createNode(composeNode3);
                    } else {
                        composerImpl7.useNode();
                    }
                    ComposeNodeUpdater.set(boxLayout, composerImpl7, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition8, composerImpl7, ComposeNodeFactories.setDensity);
                    ComposeHelpers.updateCompositeKeyHash(i8, composerImpl7, ComposeNodeFactories.setCompositeKeyHash, composerImpl7, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed8, composerImpl7, ComposeNodeFactories.setModifier);
                    // Read once before the loop: the heading and the two status words, hidden and
                    // visible, which every row reuses.
                    String homeTitle = appContext4.homeSectionOrder;
                    String homeSubtitle = appContext4.hidden;
                    String homeSubtitleAlt = appContext4.visible;
                    Texts.Text(homeTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl7.consume(TypographyLocals.local)).getTitleMedium(), ThemePalettes.titleColor, 0L, ColorPalette.regularWeight, null, null, 0L, null, 0L, null, 16777210), composerImpl7, 0, 0, 131070);
                    Texts.Text(appContext4.homeSectionOrderSubtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl7.consume(TypographyLocals.local)).getLabelMedium(), ThemePalettes.subtitleColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl7, 0, 0, 131070);
                    // The first endNode closes the title block and the second closes the inner
                    // row. The header row stays open for the spacer and the reset pill.
                    composerImpl7.endNode();
                    composerImpl7.endNode();
                    // 12 dp horizontal gap between the title group and the reset pill.
                    SpacerKt.Spacer(composerImpl7, ModifierUtils.widthOf(companion, 12));
                    String str3 = appContext4.restoreDefaultOrder;
                    ImageVector resetIcon = MaterialIconsKt.resetIcon();
                    // The reset action is a function reference to
                    // MainViewModel.resetHomeSectionOrder. It is rebuilt only when the view model
                    // instance changes.
                    boolean changedScope = composerImpl7.changed(coroutineScopeProvider4);
                    Object rememberedValue5 = composerImpl7.rememberedValue();
                    if (changedScope || rememberedValue5 == composerEmpty2) {
                        rememberedValue5 = new ActionDelegate(0, coroutineScopeProvider4, MainViewModel.class, "resetHomeSectionOrder", "resetHomeSectionOrder()V", 0, 0, 28);
                        composerImpl7.updateRememberedValue(rememberedValue5);
                    }
                    FunctionReference resetAction = (FunctionReference) rememberedValue5;
                    // The kind 3 FocusRequester is attached only to this reset pill, not to any
                    // section row.
                    Modifier clickable = ListUtils.clickable(companion, callback4);
                    ButtonDefaults.Pill(str3, false, (Function0) resetAction, clickable, null, resetIcon, null, false, false, null, 0.0f, composerImpl7, 48, 0, 2000);
                    // Closes the header row opened at the start of this branch.
                    composerImpl7.endNode();
                    SpacerKt.Spacer(composerImpl7, ModifierUtils.heightOf(companion, 16));
                    Modifier fillFraction2 = ModifierUtils.fillFraction(companion, 1.0f);
                    // List container holding one row per section, with 8 dp between rows.
                    MeasurePolicy boxLayout2 = TextLayoutKt.boxLayout(ArrangementKt.spacedBy(8), centerHorizontally, composerImpl7, 6);
                    long j10 = composerImpl7.getCompositeKeyHashCode();
                    int i9 = (int) (j10 ^ (j10 >>> 32));
                    CompositionLocalMap composition9 = composerImpl7.getCurrentCompositionLocalMap();
                    Modifier composed9 = ModifierMaterializer.materialize(composerImpl7, fillFraction2);
                    composerImpl7.startNode();
                    if (composerImpl7.getInserting()) {
                        composerImpl7.createNode(composeNode3);
                    } else {
                        composerImpl7.useNode();
                    }
                    ComposeNodeUpdater.set(boxLayout2, composerImpl7, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition9, composerImpl7, ComposeNodeFactories.setDensity);
                    ComposeHelpers.updateCompositeKeyHash(i9, composerImpl7, ComposeNodeFactories.setCompositeKeyHash, composerImpl7, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed9, composerImpl7, ComposeNodeFactories.setModifier);
                    // The replace group wraps the whole loop, so rows added or removed between
                    // compositions are handled inside one group.
                    composerImpl7.startReplaceGroup(1570635006);
                    Iterator it = sections.iterator();
                    // i10 is the zero-based position. i11 is the one-based number shown in the row
                    // badge.
                    int i10 = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i11 = i10 + 1;
                        // The position can only become negative after int overflow. In that case
                        // the helper throws instead of drawing a wrong number.
                        if (i10 < 0) {
                            ListUtils.throwOverflow();
                            throw null;
                        }
                        HomeSectionId homeSectionId = (HomeSectionId) next;
                        // The movable group is keyed by the enum name. When sections are
                        // reordered, the composer moves each row's remembered state, such as its
                        // focus flag, with that section instead of leaving it at the old position.
                        composerImpl7.startMovableGroup(-967477264, homeSectionId.name());
                        // contains means the section is hidden. z3, its negation, is the
                        // visibility toggle's selected flag.
                        boolean contains = hiddenSections.contains(homeSectionId);
                        boolean z3 = !contains;
                        RoundedCornerShape roundedShape = RoundedCornerShapes.roundedShape(14);
                        // Focus flag for this row, remembered once per movable group and starting
                        // false. It has no key, so it resets only when the row leaves the
                        // composition.
                        Object rememberedValue6 = composerImpl7.rememberedValue();
                        if (rememberedValue6 == composerEmpty2) {
                            rememberedValue6 = StateHolderKt.mutableStateOf(Boolean.FALSE);
                            composerImpl7.updateRememberedValue(rememberedValue6);
                        }
                        MutableState mutableStateOf = (MutableState) rememberedValue6;
                        Modifier fillFraction3 = ModifierUtils.fillFraction(companion, 1.0f);
                        Object rememberedValue7 = composerImpl7.rememberedValue();
                        // The focus-change handler wraps that flag and is created once per row.
                        // The background and border below read the flag, so a focus change
                        // recomposes the row.
                        if (rememberedValue7 == composerEmpty2) {
                            rememberedValue7 = new ActionCallback(mutableStateOf, 24);
                            composerImpl7.updateRememberedValue(rememberedValue7);
                        }
                        Modifier placed = ModifierUtil.onFocusChange(fillFraction3, (Function1) rememberedValue7);
                        long rowBackground;
                        // Focused rows get the accent color at 14% alpha whatever their
                        // visibility. Unfocused visible rows use the surface color, and unfocused
                        // hidden rows use the surface color at 45% alpha.
                        if ((Boolean) mutableStateOf.getValue()) {
                            rowBackground = Color2.withAlpha(ThemePalettes.getPalette().accentColor, 0.14f);
                        } else {
                            rowBackground = !contains ? ThemePalettes.getPalette().surfaceColor : Color2.withAlpha(ThemePalettes.getPalette().surfaceColor, 0.45f);
                        }
                        // Modifiers apply in order: focus handler, background, border, then
                        // padding. The border is 1.8 dp in accent when focused and 1 dp
                        // translucent white otherwise. The padding of 14 dp horizontally and 10 dp
                        // vertically sits inside the border.
                        Modifier paddingHV3 = ModifierUtil.paddingHV(BorderKt.border(ColorUtils.background(placed, rowBackground, roundedShape), ((Boolean) mutableStateOf.getValue()).booleanValue() ? 1.8f : 1, ((Boolean) mutableStateOf.getValue()).booleanValue() ? ThemePalettes.getPalette().accentColor : ThemePalettes.translucentWhite, roundedShape), 14, 10);
                        MeasurePolicy rememberSpec6 = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(12), centerVertically, composerImpl7, 54);
                        long j11 = composerImpl7.getCompositeKeyHashCode();
                        int i12 = (int) (j11 ^ (j11 >>> 32));
                        CompositionLocalMap composition10 = composerImpl7.getCurrentCompositionLocalMap();
                        Modifier composed10 = ModifierMaterializer.materialize(composerImpl7, paddingHV3);
                        Function0 composeNode4 = ComposeNodeFactories.constructor;
                        composerImpl7.startNode();
                        if (composerImpl7.getInserting()) {
                            composerImpl7.createNode(composeNode4);
                        } else {
                            composerImpl7.useNode();
                        }
                        ComposeNodeUpdater.set(rememberSpec6, composerImpl7, ComposeNodeFactories.setMeasurePolicy);
                        ComposeNodeUpdater.set(composition10, composerImpl7, ComposeNodeFactories.setDensity);
                        ComposeNodeUpdater.setInt(composerImpl7, Integer.valueOf(i12), ComposeNodeFactories.setCompositeKeyHash);
                        ComposeNodeUpdater.init(composerImpl7, ComposeNodeFactories.init);
                        ComposeNodeUpdater.set(composed10, composerImpl7, ComposeNodeFactories.setModifier);
                        // 28 dp badge holding the row number. Visible sections use the highlight
                        // color and hidden ones use white at 5% alpha.
                        Modifier sizeOf = ModifierUtils.sizeOf(companion, 28);
                        long badgeColor;
                        if (!contains) {
                            badgeColor = ThemePalettes.highlightColor();
                        } else {
                            badgeColor = Color2.withAlpha(Color2.WHITE, 0.05f);
                        }
                        Modifier badge = ColorUtils.background(sizeOf, badgeColor, RoundedCornerShapes.defaultShape);
                        MeasurePolicy boxMeasurePolicy3 = BoxAlignment.boxMeasurePolicy(AlignmentConstants.topStart, false);
                        long j12 = composerImpl7.getCompositeKeyHashCode();
                        int i13 = (int) (j12 ^ (j12 >>> 32));
                        CompositionLocalMap composition11 = composerImpl7.getCurrentCompositionLocalMap();
                        Modifier composed11 = ModifierMaterializer.materialize(composerImpl7, badge);
                        composerImpl7.startNode();
                        if (composerImpl7.getInserting()) {
                            composerImpl7.createNode(composeNode4);
                        } else {
                            composerImpl7.useNode();
                        }
                        ComposeNodeUpdater.set(boxMeasurePolicy3, composerImpl7, ComposeNodeFactories.setMeasurePolicy);
                        ComposeNodeUpdater.set(composition11, composerImpl7, ComposeNodeFactories.setDensity);
                        ComposeHelpers.updateCompositeKeyHash(i13, composerImpl7, ComposeNodeFactories.setCompositeKeyHash, composerImpl7, ComposeNodeFactories.init);
                        ComposeNodeUpdater.set(composed11, composerImpl7, ComposeNodeFactories.setModifier);
                        // Shows i11, so the first row reads 1 and the numbers follow the current
                        // order rather than the enum ordinal.
                        Texts.Text(String.valueOf(i11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl7.consume(TypographyLocals.local)).getBodySmall(), !contains ? ThemePalettes.getPalette().accentColor : ThemePalettes.hiddenColor, 0L, ColorPalette.regularWeight, null, null, 0L, null, 0L, null, 16777210), composerImpl7, 0, 0, 131070);
                        composerImpl7.endNode();
                        if (!(1.0f > 0.0d)) {
                            PreconditionUtil.require("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true makes the label block take all row width left
                        // over after the badge and the button row.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                        MeasurePolicy boxLayout3 = TextLayoutKt.boxLayout(ArrangementKt.Center, centerHorizontally, composerImpl7, 0);
                        long j14 = composerImpl7.getCompositeKeyHashCode();
                        int i15 = (int) (j14 ^ (j14 >>> 32));
                        CompositionLocalMap composition13 = composerImpl7.getCurrentCompositionLocalMap();
                        Modifier composed13 = ModifierMaterializer.materialize(composerImpl7, weight);
                        composerImpl7.startNode();
                        if (composerImpl7.getInserting()) {
                            composerImpl7.createNode(composeNode4);
                        } else {
                            composerImpl7.useNode();
                        }
                        ComposeNodeUpdater.set(boxLayout3, composerImpl7, ComposeNodeFactories.setMeasurePolicy);
                        ComposeNodeUpdater.set(composition13, composerImpl7, ComposeNodeFactories.setDensity);
                        ComposeHelpers.updateCompositeKeyHash(i15, composerImpl7, ComposeNodeFactories.setCompositeKeyHash, composerImpl7, ComposeNodeFactories.init);
                        ComposeNodeUpdater.set(composed13, composerImpl7, ComposeNodeFactories.setModifier);
                        String label;
                        // Labels come from a switch map over the enum ordinal. Cases 1 to 12 are
                        // mapped, some to fixed English text and the rest to strings from
                        // appContext. An ordinal missing from the map ends in
                        // NoWhenBranchMatchedException, so every HomeSectionId needs a label here.
                        switch (HomeSectionWhenMappings.$SwitchMap$HomeSectionId[homeSectionId.ordinal()]) {
                            case 1:
                                label = "Local Weather Forecast";
                                break;
                            case 2:
                                label = "Live Sports & USA Scoreboard";
                                break;
                            case 3:
                                label = appContext4.moviesYouMayLike;
                                break;
                            case 4:
                                label = appContext4.seriesYouMayLike;
                                break;
                            case 5:
                                label = "Top 10 IMDb Movies";
                                break;
                            case 6:
                                label = "Top 10 IMDb TV Shows";
                                break;
                            case 7:
                                label = appContext4.pinnedOnHome;
                                break;
                            case 8:
                                label = appContext4.featuredSeries;
                                break;
                            case 9:
                                label = appContext4.favoriteChannels;
                                break;
                            case 10:
                                label = appContext4.featuredMovies;
                                break;
                            case 11:
                                label = appContext4.continueWatching;
                                break;
                            case 12:
                                label = "World News Headlines";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // Uses the medium weight, in the title color when visible and the hidden
                        // color when hidden.
                        Texts.Text(label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, TextStyleHolder.copy(((Typography) composerImpl7.consume(TypographyLocals.local)).getBodyMedium(), !contains ? ThemePalettes.titleColor : ThemePalettes.hiddenColor, 0L, ColorPalette.mediumWeight, null, null, 0L, null, 0L, null, 16777210), composerImpl7, 0, 24960, 110590);
                        // Status word under the label: the visible string with accent tint for
                        // shown sections, and the hidden string with the hidden color otherwise.
                        Texts.Text(!contains ? homeSubtitleAlt : homeSubtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl7.consume(TypographyLocals.local)).getBodySmall(), !contains ? ThemePalettes.getPalette().accentColor : ThemePalettes.hiddenColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl7, 0, 0, 131070);
                        composerImpl7.endNode();
                        // Button row for the move and visibility pills, 6 dp apart.
                        MeasurePolicy rememberSpec8 = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(6), centerVertically, composerImpl7, 54);
                        long j15 = composerImpl7.getCompositeKeyHashCode();
                        int i16 = (int) (j15 ^ (j15 >>> 32));
                        CompositionLocalMap composition14 = composerImpl7.getCurrentCompositionLocalMap();
                        Modifier composed14 = ModifierMaterializer.materialize(composerImpl7, companion);
                        composerImpl7.startNode();
                        if (composerImpl7.getInserting()) {
                            composerImpl7.createNode(composeNode4);
                        } else {
                            composerImpl7.useNode();
                        }
                        ComposeNodeUpdater.set(rememberSpec8, composerImpl7, ComposeNodeFactories.setMeasurePolicy);
                        ComposeNodeUpdater.set(composition14, composerImpl7, ComposeNodeFactories.setDensity);
                        ComposeHelpers.updateCompositeKeyHash(i16, composerImpl7, ComposeNodeFactories.setCompositeKeyHash, composerImpl7, ComposeNodeFactories.init);
                        ComposeNodeUpdater.set(composed14, composerImpl7, ComposeNodeFactories.setModifier);
                        // The up arrow appears only from the second row on. With three sections,
                        // row 0 shows only down, row 1 shows both and row 2 shows only up; a
                        // single section shows neither. Each branch opens a replace group with its
                        // own key so the composer can tell the two shapes apart.
                        if (i10 > 0) {
                            composerImpl7.startReplaceGroup(785165066);
                            // The vector is built once on first use and cached in a static field.
                            // Later compositions and rows reuse it.
                            ImageVector arrowUpwardIcon = SessionUtil.arrowUpwardIcon;
                            if (arrowUpwardIcon == null) {
                                ImageVectorBuilder upBuilder = new ImageVectorBuilder("Rounded.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int defaultFillType = VectorDefaults.defaultFillType;
                                SolidColor upFill = Color2.solidColor(Color2.black);
                                PathBuilder upPath = new PathBuilder();
                                upPath.moveTo(13.0f, 19.0f);
                                upPath.verticalLineTo(7.83f);
                                upPath.lineToRelative(4.88f, 4.88f);
                                upPath.curveToRelative(0.39f, 0.39f, 1.03f, 0.39f, 1.42f, 0.0f);
                                upPath.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                                upPath.lineToRelative(-6.59f, -6.59f);
                                upPath.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                                upPath.lineToRelative(-6.6f, 6.58f);
                                upPath.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                                upPath.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                                upPath.lineTo(11.0f, 7.83f);
                                upPath.verticalLineTo(19.0f);
                                upPath.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                                upPath.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                                upPath.close();
                                ImageVectorBuilder.addPath(upBuilder, upPath.getNodes(), 0, upFill);
                                arrowUpwardIcon = upBuilder.build();
                                SessionUtil.arrowUpwardIcon = arrowUpwardIcon;
                            }
                            // Move actions are rebuilt when the view model or this section's
                            // ordinal changes. Mode 2 is used for the up pill.
                            boolean changedInt = composerImpl7.changed(coroutineScopeProvider4) | composerImpl7.changed(homeSectionId.ordinal());
                            Object rememberedValue8 = composerImpl7.rememberedValue();
                            if (changedInt || rememberedValue8 == composerEmpty2) {
                                rememberedValue8 = new SectionMoveAction(coroutineScopeProvider4, homeSectionId, 2);
                                composerImpl7.updateRememberedValue(rememberedValue8);
                            }
                            ButtonDefaults.Pill("\u2191", false, (Function0) rememberedValue8, null, null, arrowUpwardIcon, null, false, false, null, 0.0f, composerImpl7, 54, 0, 2008);
                        } else {
                            composerImpl7.startReplaceGroup(668389120);
                        }
                        composerImpl7.endReplaceGroup();
                        // The down arrow appears on every row before the last. Its empty branch
                        // reuses the same empty-group key as the up arrow.
                        if (i10 < ListUtils.lastIndex(sections)) {
                            composerImpl7.startReplaceGroup(785601577);
                            // Built once and cached in a static field, like the upward icon.
                            ImageVector arrowDownwardIcon = AspectRatioModifiers.arrowDownwardIcon;
                            if (arrowDownwardIcon == null) {
                                ImageVectorBuilder downBuilder = new ImageVectorBuilder("Rounded.ArrowDownward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int defaultFillType = VectorDefaults.defaultFillType;
                                SolidColor downFill = Color2.solidColor(Color2.black);
                                PathBuilder downPath = new PathBuilder();
                                downPath.moveTo(11.0f, 5.0f);
                                downPath.verticalLineToRelative(11.17f);
                                downPath.lineToRelative(-4.88f, -4.88f);
                                downPath.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.42f, 0.0f);
                                downPath.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                                downPath.lineToRelative(6.59f, 6.59f);
                                downPath.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                                downPath.lineToRelative(6.59f, -6.59f);
                                downPath.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                                downPath.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                                downPath.lineTo(13.0f, 16.17f);
                                downPath.verticalLineTo(5.0f);
                                downPath.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                                downPath.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                                downPath.close();
                                ImageVectorBuilder.addPath(downBuilder, downPath.getNodes(), 0, downFill);
                                arrowDownwardIcon = downBuilder.build();
                                AspectRatioModifiers.arrowDownwardIcon = arrowDownwardIcon;
                            }
                            boolean changedInt2 = composerImpl7.changed(coroutineScopeProvider4) | composerImpl7.changed(homeSectionId.ordinal());
                            Object rememberedValue9 = composerImpl7.rememberedValue();
                            if (changedInt2 || rememberedValue9 == composerEmpty2) {
                                // Mode 0 is used for the down pill.
                                rememberedValue9 = new SectionMoveAction(coroutineScopeProvider4, homeSectionId, 0);
                                composerImpl7.updateRememberedValue(rememberedValue9);
                            }
                            ButtonDefaults.Pill("\u2193", false, (Function0) rememberedValue9, null, null, arrowDownwardIcon, null, false, false, null, 0.0f, composerImpl7, 54, 0, 2008);
                        } else {
                            composerImpl7.startReplaceGroup(668389120);
                        }
                        composerImpl7.endReplaceGroup();
                        // Visibility pill: its text and selected state follow the section's
                        // current visibility. It shows a check icon when visible and a clear icon
                        // when hidden, and its action uses mode 1.
                        String str4 = !contains ? homeSubtitleAlt : homeSubtitle;
                        ImageVector checkIcon = !contains ? SpacerKt.checkIcon() : MaterialIconsKt.clearIcon();
                        boolean changedInt3 = composerImpl7.changed(coroutineScopeProvider4) | composerImpl7.changed(homeSectionId.ordinal());
                        Object rememberedValue10 = composerImpl7.rememberedValue();
                        if (changedInt3 || rememberedValue10 == composerEmpty2) {
                            rememberedValue10 = new SectionMoveAction(coroutineScopeProvider4, homeSectionId, 1);
                            composerImpl7.updateRememberedValue(rememberedValue10);
                        }
                        ButtonDefaults.Pill(str4, z3, (Function0) rememberedValue10, null, null, checkIcon, null, false, false, null, 0.0f, composerImpl7, 0, 0, 2008);
                        // Called once per row, after all of that row's children and before the
                        // index advances.
                        DividerKt.finishGroup(composerImpl7, true, true, false);
                        i10 = i11;
                    }
                    // Ends the loop's replace group, then closes the list container.
                    composerImpl7.endReplaceGroup();
                    composerImpl7.endNode();
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            case 4:
                // Kind 4 slots: UI state, view model, app strings, the current accent theme, and
                // the FocusRequester for the options.
                SelsaRaUiState selsaRaUiState = (SelsaRaUiState) obj8;
                MainViewModel coroutineScopeProvider = (MainViewModel) obj6;
                AppContext appContext2 = (AppContext) obj7;
                AppAccentTheme accentTheme = (AppAccentTheme) obj5;
                FocusRequester callback = (FocusRequester) obj4;
                int intValue5 = (Integer) obj3;
                ComposerImpl composerImpl5 = (ComposerImpl) ((Composer) obj2);
                if (composerImpl5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    Alignment.Vertical verticalCenter = AlignmentConstants.verticalCenter;
                    // Header row with a sparkle badge followed by a weighted title block, 12 dp
                    // apart.
                    MeasurePolicy rememberSpec = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(12), verticalCenter, composerImpl5, 54);
                    long j2 = composerImpl5.getCompositeKeyHashCode();
                    int i = (int) (j2 ^ (j2 >>> 32));
                    CompositionLocalMap composition = composerImpl5.getCurrentCompositionLocalMap();
                    Modifier composed = ModifierMaterializer.materialize(composerImpl5, companion);
                    Function0 composeNode = ComposeNodeFactories.constructor;
                    composerImpl5.startNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(composeNode);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec, composerImpl5, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition, composerImpl5, ComposeNodeFactories.setDensity);
                    ComposeNodeUpdater.setInt(composerImpl5, Integer.valueOf(i), ComposeNodeFactories.setCompositeKeyHash);
                    ComposeNodeUpdater.init(composerImpl5, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed, composerImpl5, ComposeNodeFactories.setModifier);
                    GlyphIconsKt.drawIconBadge(GlyphType.SPARKLE_4K, null, true, false, 42, 22, 0.0f, composerImpl5, 221574, 74);
                    if (!(1.0f > 0.0d)) {
                        PreconditionUtil.require("invalid weight; must be greater than zero");
                    }
                    // Weight 1 lets the title block take all width after the badge.
                    LayoutWeightElement themeWeight = new LayoutWeightElement(1.0f, true);
                    MeasurePolicy themeColumn = TextLayoutKt.boxLayout(ArrangementKt.Center, AlignmentConstants.horizontalCenter, composerImpl5, 0);
                    long j3 = composerImpl5.getCompositeKeyHashCode();
                    int i2 = (int) (j3 ^ (j3 >>> 32));
                    CompositionLocalMap composition2 = composerImpl5.getCurrentCompositionLocalMap();
                    Modifier composed2 = ModifierMaterializer.materialize(composerImpl5, themeWeight);
                    composerImpl5.startNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(composeNode);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposeNodeUpdater.set(themeColumn, composerImpl5, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition2, composerImpl5, ComposeNodeFactories.setDensity);
                    ComposeHelpers.updateCompositeKeyHash(i2, composerImpl5, ComposeNodeFactories.setCompositeKeyHash, composerImpl5, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed2, composerImpl5, ComposeNodeFactories.setModifier);
                    Texts.Text(appContext2.accentTheme, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl5.consume(TypographyLocals.local)).getTitleMedium(), ThemePalettes.titleColor, 0L, ColorPalette.regularWeight, null, null, 0L, null, 0L, null, 16777210), composerImpl5, 0, 0, 131070);
                    Texts.Text(appContext2.accentThemeSubtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl5.consume(TypographyLocals.local)).getLabelMedium(), ThemePalettes.subtitleColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerImpl5, 0, 0, 131070);
                    // Closes the title block, then the header row.
                    composerImpl5.endNode();
                    composerImpl5.endNode();
                    SpacerKt.Spacer(composerImpl5, ModifierUtils.heightOf(companion, 14));
                    // Current-theme row: full width, highlight background with 14 dp corners,
                    // padded 14 by 10. SpaceBetween places the label group at the start and any
                    // metallic note at the end.
                    Modifier themeRowModifier = ModifierUtil.paddingHV(ColorUtils.background(ModifierUtils.fillFraction(companion, 1.0f), ThemePalettes.highlightColor(), RoundedCornerShapes.roundedShape(14)), 14, 10);
                    MeasurePolicy rememberSpec2 = RowPolicies.rowMeasurePolicy(ArrangementKt.SpaceBetween, verticalCenter, composerImpl5, 54);
                    long j4 = composerImpl5.getCompositeKeyHashCode();
                    int i3 = (int) (j4 ^ (j4 >>> 32));
                    CompositionLocalMap composition3 = composerImpl5.getCurrentCompositionLocalMap();
                    Modifier composed3 = ModifierMaterializer.materialize(composerImpl5, themeRowModifier);
                    composerImpl5.startNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(composeNode);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec2, composerImpl5, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition3, composerImpl5, ComposeNodeFactories.setDensity);
                    ComposeHelpers.updateCompositeKeyHash(i3, composerImpl5, ComposeNodeFactories.setCompositeKeyHash, composerImpl5, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed3, composerImpl5, ComposeNodeFactories.setModifier);
                    MeasurePolicy rememberSpec3 = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(10), verticalCenter, composerImpl5, 54);
                    long j5 = composerImpl5.getCompositeKeyHashCode();
                    int i4 = (int) (j5 ^ (j5 >>> 32));
                    CompositionLocalMap composition4 = composerImpl5.getCurrentCompositionLocalMap();
                    Modifier composed4 = ModifierMaterializer.materialize(composerImpl5, companion);
                    composerImpl5.startNode();
                    if (composerImpl5.getInserting()) {
                        composerImpl5.createNode(composeNode);
                    } else {
                        composerImpl5.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec3, composerImpl5, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition4, composerImpl5, ComposeNodeFactories.setDensity);
                    ComposeHelpers.updateCompositeKeyHash(i4, composerImpl5, ComposeNodeFactories.setCompositeKeyHash, composerImpl5, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed4, composerImpl5, ComposeNodeFactories.setModifier);
                    // Built once on first use and cached in a static field.
                    ImageVector paletteIcon = ThemeIcons.paletteIcon;
                    if (paletteIcon == null) {
                        ImageVectorBuilder paletteBuilder = new ImageVectorBuilder("Rounded.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.defaultFillType;
                        SolidColor paletteFill = Color2.solidColor(Color2.black);
                        PathBuilder palettePath = ComposeHelpers.startPath(12.0f, 2.0f);
                        palettePath.curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f);
                        palettePath.reflectiveCurveToRelative(4.49f, 10.0f, 10.0f, 10.0f);
                        palettePath.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
                        palettePath.curveToRelative(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f);
                        palettePath.curveToRelative(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f);
                        palettePath.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        palettePath.horizontalLineTo(16.0f);
                        palettePath.curveToRelative(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f);
                        palettePath.curveTo(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f);
                        palettePath.close();
                        palettePath.moveTo(17.5f, 13.0f);
                        palettePath.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
                        palettePath.curveToRelative(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f);
                        palettePath.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f);
                        palettePath.curveTo(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f);
                        palettePath.close();
                        palettePath.moveTo(14.5f, 9.0f);
                        palettePath.curveTo(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f);
                        palettePath.curveTo(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f);
                        palettePath.reflectiveCurveTo(16.0f, 6.67f, 16.0f, 7.5f);
                        palettePath.curveTo(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f);
                        palettePath.close();
                        palettePath.moveTo(5.0f, 11.5f);
                        palettePath.curveTo(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f);
                        palettePath.reflectiveCurveTo(8.0f, 10.67f, 8.0f, 11.5f);
                        palettePath.curveTo(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f);
                        palettePath.reflectiveCurveTo(5.0f, 12.33f, 5.0f, 11.5f);
                        palettePath.close();
                        palettePath.moveTo(11.0f, 7.5f);
                        palettePath.curveTo(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f);
                        palettePath.reflectiveCurveTo(8.0f, 8.33f, 8.0f, 7.5f);
                        palettePath.curveTo(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f);
                        palettePath.reflectiveCurveTo(11.0f, 6.67f, 11.0f, 7.5f);
                        palettePath.close();
                        ImageVectorBuilder.addPath(paletteBuilder, palettePath.getNodes(), 0, paletteFill);
                        paletteIcon = paletteBuilder.build();
                        ThemeIcons.paletteIcon = paletteIcon;
                    }
                    // The palette icon and the Main Color label both read the live accent color,
                    // so they follow palette changes.
                    long accentColor = ThemePalettes.getPalette().accentColor;
                    IconKt.Icon(paletteIcon, null, ModifierUtils.sizeOf(companion, 18), accentColor, composerImpl5, 432, 0);
                    Texts.Text(DividerKt.format("Main Color : ", accentTheme.getLabel()), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl5.consume(TypographyLocals.local)).getBodyMedium(), ThemePalettes.getPalette().accentColor, 0L, ColorPalette.regularWeight, null, null, 0L, null, 0L, null, 16777210), composerImpl5, 0, 0, 131070);
                    composerImpl5.endNode();
                    // Metallic themes add a fixed note. The other branch still opens a replace
                    // group, with a different key, so both shapes stay distinct.
                    if (accentTheme.isMetallic()) {
                        composerImpl5.startReplaceGroup(-156930517);
                        Texts.Text("24K METALLIC SHEEN", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl5.consume(TypographyLocals.local)).getBodySmall(), ThemePalettes.goldColor, 0L, ColorPalette.boldWeight, null, null, 0L, null, 0L, null, 16777210), composerImpl5, 6, 0, 131070);
                    } else {
                        composerImpl5.startReplaceGroup(-258197039);
                    }
                    composerImpl5.endReplaceGroup();
                    // Closes the current-theme row.
                    composerImpl5.endNode();
                    SpacerKt.Spacer(composerImpl5, ModifierUtils.heightOf(companion, 12));
                    boolean z2;
                    // z2 is true only off TV when the screen is under 500 dp tall. A phone 420 dp
                    // tall gives true, while a TV gives false without reading the configuration.
                    // The configuration is consumed only inside the non-TV replace group.
                    if (!selsaRaUiState.isTvDevice) {
                        composerImpl5.startReplaceGroup(1917098811);
                        z2 = ((Configuration) composerImpl5.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp < 500;
                        composerImpl5.endReplaceGroup();
                    } else {
                        composerImpl5.startReplaceGroup(-699477766);
                        composerImpl5.endReplaceGroup();
                        z2 = false;
                    }
                    // Theme options wrap in a FlowRow with 8 dp spacing both ways. Each option
                    // gets the current theme, the compact flag, the FocusRequester and the view
                    // model.
                    LazyKt.FlowRow(ModifierUtils.fillFraction(companion, 1.0f), ArrangementKt.spacedBy(8), ArrangementKt.spacedBy(8), null, 0, 0, ComposableLambdaKt.composableLambda(1313425351, new ThemeSelectionContent(accentTheme, z2, callback, coroutineScopeProvider), composerImpl5), composerImpl5, 1573302, 56);
                    SpacerKt.Spacer(composerImpl5, ModifierUtils.heightOf(companion, 20));
                    // The channel list scale is read from the stored settings and written back
                    // through a function reference to setChannelListScalePercent. That reference
                    // is kept until the view model changes.
                    int channelListScalePercent = selsaRaUiState.settings.getChannelListScalePercent();
                    boolean changed = composerImpl5.changed(coroutineScopeProvider);
                    Object rememberedValue4 = composerImpl5.rememberedValue();
                    if (changed || rememberedValue4 == composerEmpty2) {
                        ActionDispatcher actionDispatcher = new ActionDispatcher(1, coroutineScopeProvider, MainViewModel.class, "setChannelListScalePercent", "setChannelListScalePercent(I)V", 0, 0, 6);
                        composerImpl5.updateRememberedValue(actionDispatcher);
                        rememberedValue4 = actionDispatcher;
                    }
                    SettingsUi.channelFontSizeSelector(channelListScalePercent, (Function1) (FunctionReference) rememberedValue4, composerImpl5, 0);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            case 5:
                // Kind 5 slots: player settings, app strings, view model, FocusRequester, and the
                // list of subtitle size options.
                PlayerSettings playerSettings2 = (PlayerSettings) obj8;
                AppContext appContext3 = (AppContext) obj7;
                MainViewModel coroutineScopeProvider2 = (MainViewModel) obj6;
                FocusRequester callback2 = (FocusRequester) obj4;
                List sizeOptions = (List) obj5;
                int intValue6 = (Integer) obj3;
                ComposerImpl composerImpl6 = (ComposerImpl) ((Composer) obj2);
                if (composerImpl6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    Alignment.Vertical vertical = AlignmentConstants.verticalCenter;
                    // Title row with an accent-tinted 24 dp icon and the subtitle appearance
                    // heading, 10 dp apart.
                    MeasurePolicy rememberSpec4 = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(10), vertical, composerImpl6, 54);
                    long j6 = composerImpl6.getCompositeKeyHashCode();
                    int i5 = (int) (j6 ^ (j6 >>> 32));
                    CompositionLocalMap composition5 = composerImpl6.getCurrentCompositionLocalMap();
                    Modifier composed5 = ModifierMaterializer.materialize(composerImpl6, companion);
                    Function0 composeNode2 = ComposeNodeFactories.constructor;
                    composerImpl6.startNode();
                    if (composerImpl6.getInserting()) {
                        composerImpl6.createNode(composeNode2);
                    } else {
                        composerImpl6.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec4, composerImpl6, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition5, composerImpl6, ComposeNodeFactories.setDensity);
                    ComposeNodeUpdater.setInt(composerImpl6, Integer.valueOf(i5), ComposeNodeFactories.setCompositeKeyHash);
                    ComposeNodeUpdater.init(composerImpl6, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed5, composerImpl6, ComposeNodeFactories.setModifier);
                    ImageVector languageIcon = MaterialIconsKt.settingsIcon();
                    long iconTint = ThemePalettes.getPalette().accentColor;
                    IconKt.Icon(languageIcon, null, ModifierUtils.sizeOf(companion, 24), iconTint, composerImpl6, 432, 0);
                    String str2 = appContext3.subtitleAppearance;
                    FontWeight colorPalette = ColorPalette.regularWeight;
                    Texts.Text(str2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl6.consume(TypographyLocals.local)).getTitleSmall(), ThemePalettes.titleColor, 0L, colorPalette, null, null, 0L, null, 0L, null, 16777210), composerImpl6, 0, 0, 131070);
                    composerImpl6.endNode();
                    SpacerKt.Spacer(composerImpl6, ModifierUtils.heightOf(companion, 14));
                    // The stored language code is mapped to a SubtitleLanguage before being passed
                    // to the language options.
                    SubtitleLanguage fromCode = SubtitleLanguage.Companion.fromCode(playerSettings2.getDefaultSubtitleLanguage());
                    // Captions are upper-cased with Locale.ROOT, so the result does not depend on
                    // the device locale. Under a Turkish locale, for example, i would otherwise
                    // become a dotted capital.
                    String upperCase = appContext3.defaultSubtitleLanguage.toUpperCase(Locale.ROOT);
                    Texts.Text(upperCase, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl6.consume(TypographyLocals.local)).getBodySmall(), ThemePalettes.getPalette().accentColor, 0L, colorPalette, null, null, 0L, null, 0L, null, 16777210), composerImpl6, 0, 0, 131070);
                    SpacerKt.Spacer(composerImpl6, ModifierUtils.heightOf(companion, 8));
                    // Language options in a FlowRow; OptionRowContent mode 1 receives the current
                    // language, the view model and the FocusRequester.
                    LazyKt.FlowRow(null, ArrangementKt.spacedBy(8), ArrangementKt.spacedBy(8), null, 0, 0, ComposableLambdaKt.composableLambda(1023258078, new OptionRowContent(fromCode, coroutineScopeProvider2, callback2, 1), composerImpl6), composerImpl6, 1573296, 57);
                    SpacerKt.Spacer(composerImpl6, ModifierUtils.heightOf(companion, 16));
                    String upperCase2 = appContext3.subtitleBackground.toUpperCase(Locale.ROOT);
                    Texts.Text(upperCase2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl6.consume(TypographyLocals.local)).getBodySmall(), ThemePalettes.getPalette().accentColor, 0L, colorPalette, null, null, 0L, null, 0L, null, 16777210), composerImpl6, 0, 0, 131070);
                    SpacerKt.Spacer(composerImpl6, ModifierUtils.heightOf(companion, 8));
                    // Background toggle row: two pills aligned to the top, 10 dp apart.
                    MeasurePolicy rememberSpec5 = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(10), AlignmentConstants.verticalTop, composerImpl6, 6);
                    long j7 = composerImpl6.getCompositeKeyHashCode();
                    int i6 = (int) (j7 ^ (j7 >>> 32));
                    CompositionLocalMap composition6 = composerImpl6.getCurrentCompositionLocalMap();
                    Modifier composed6 = ModifierMaterializer.materialize(composerImpl6, companion);
                    composerImpl6.startNode();
                    if (composerImpl6.getInserting()) {
                        composerImpl6.createNode(composeNode2);
                    } else {
                        composerImpl6.useNode();
                    }
                    ComposeNodeUpdater.set(rememberSpec5, composerImpl6, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition6, composerImpl6, ComposeNodeFactories.setDensity);
                    ComposeHelpers.updateCompositeKeyHash(i6, composerImpl6, ComposeNodeFactories.setCompositeKeyHash, composerImpl6, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed6, composerImpl6, ComposeNodeFactories.setModifier);
                    String backgroundOnLabel = appContext3.withBackground;
                    // Both pills read the same flag, one as is and one negated, so exactly one is
                    // shown selected at a time.
                    boolean subtitleBackgroundEnabled = playerSettings2.getSubtitleBackgroundEnabled();
                    boolean changedOn = composerImpl6.changed(coroutineScopeProvider2);
                    Object rememberedValue11 = composerImpl6.rememberedValue();
                    if (changedOn || rememberedValue11 == composerEmpty2) {
                        // ToggleCallback modes 9 and 10 belong to the with-background and
                        // without-background pills. Each is rebuilt only when the view model
                        // changes.
                        rememberedValue11 = new ToggleCallback(coroutineScopeProvider2, 9);
                        composerImpl6.updateRememberedValue(rememberedValue11);
                    }
                    ButtonDefaults.Pill(backgroundOnLabel, subtitleBackgroundEnabled, (Function0) rememberedValue11, null, null, null, null, false, false, null, 0.0f, composerImpl6, 0, 0, 2040);
                    String backgroundOffLabel = appContext3.withoutBackground;
                    boolean backgroundOff = !playerSettings2.getSubtitleBackgroundEnabled();
                    boolean changedOff = composerImpl6.changed(coroutineScopeProvider2);
                    Object rememberedValue12 = composerImpl6.rememberedValue();
                    if (changedOff || rememberedValue12 == composerEmpty2) {
                        rememberedValue12 = new ToggleCallback(coroutineScopeProvider2, 10);
                        composerImpl6.updateRememberedValue(rememberedValue12);
                    }
                    ButtonDefaults.Pill(backgroundOffLabel, backgroundOff, (Function0) rememberedValue12, null, null, null, null, false, false, null, 0.0f, composerImpl6, 0, 0, 2040);
                    composerImpl6.endNode();
                    SpacerKt.Spacer(composerImpl6, ModifierUtils.heightOf(companion, 16));
                    String upperCase3 = appContext3.subtitleFontSize.toUpperCase(Locale.ROOT);
                    Texts.Text(upperCase3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl6.consume(TypographyLocals.local)).getBodySmall(), ThemePalettes.getPalette().accentColor, 0L, colorPalette, null, null, 0L, null, 0L, null, 16777210), composerImpl6, 0, 0, 131070);
                    SpacerKt.Spacer(composerImpl6, ModifierUtils.heightOf(companion, 8));
                    // Font size options come from the sizeOptions list. OptionRowContent mode 2
                    // also receives the settings, which hold the current size.
                    LazyKt.FlowRow(null, ArrangementKt.spacedBy(8), ArrangementKt.spacedBy(8), null, 0, 0, ComposableLambdaKt.composableLambda(759692615, new OptionRowContent(sizeOptions, playerSettings2, coroutineScopeProvider2, 2), composerImpl6), composerImpl6, 1573296, 57);
                    SpacerKt.Spacer(composerImpl6, ModifierUtils.heightOf(companion, 16));
                    // Preview card: full width, surface color with 14 dp corners and a 1 dp
                    // translucent white border, padded 16 by 18.
                    Modifier paddingHV = ModifierUtil.paddingHV(BorderKt.border(ColorUtils.background(ModifierUtils.fillFraction(companion, 1.0f), ThemePalettes.getPalette().surfaceColor, RoundedCornerShapes.roundedShape(14)), 1, ThemePalettes.translucentWhite, RoundedCornerShapes.roundedShape(14)), 16, 18);
                    MeasurePolicy boxMeasurePolicy = BoxAlignment.boxMeasurePolicy(AlignmentConstants.topStart, false);
                    long j8 = composerImpl6.getCompositeKeyHashCode();
                    int i7 = (int) (j8 ^ (j8 >>> 32));
                    CompositionLocalMap composition7 = composerImpl6.getCurrentCompositionLocalMap();
                    Modifier composed7 = ModifierMaterializer.materialize(composerImpl6, paddingHV);
                    composerImpl6.startNode();
                    if (composerImpl6.getInserting()) {
                        composerImpl6.createNode(composeNode2);
                    } else {
                        composerImpl6.useNode();
                    }
                    ComposeNodeUpdater.set(boxMeasurePolicy, composerImpl6, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition7, composerImpl6, ComposeNodeFactories.setDensity);
                    ComposeHelpers.updateCompositeKeyHash(i7, composerImpl6, ComposeNodeFactories.setCompositeKeyHash, composerImpl6, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed7, composerImpl6, ComposeNodeFactories.setModifier);
                    // The inner strip takes a fixed ARGB color only when the subtitle background
                    // is enabled, and is transparent otherwise, so the preview mirrors that
                    // setting.
                    Modifier paddingHV2 = ModifierUtil.paddingHV(ColorUtils.background(companion, playerSettings2.getSubtitleBackgroundEnabled() ? ColorUtils.colorFromLong(3188067081L) : Color2.transparent, RoundedCornerShapes.roundedShape(8)), 14, 6);
                    MeasurePolicy boxMeasurePolicy2 = BoxAlignment.boxMeasurePolicy(AlignmentConstants.centerStart, false);
                    long j9 = composerImpl6.getCompositeKeyHashCode();
                    int i8 = (int) (j9 ^ (j9 >>> 32));
                    CompositionLocalMap composition8 = composerImpl6.getCurrentCompositionLocalMap();
                    Modifier composed8 = ModifierMaterializer.materialize(composerImpl6, paddingHV2);
                    composerImpl6.startNode();
                    if (composerImpl6.getInserting()) {
                        composerImpl6.createNode(composeNode2);
                    } else {
                        composerImpl6.useNode();
                    }
                    ComposeNodeUpdater.set(boxMeasurePolicy2, composerImpl6, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(composition8, composerImpl6, ComposeNodeFactories.setDensity);
                    ComposeHelpers.updateCompositeKeyHash(i8, composerImpl6, ComposeNodeFactories.setCompositeKeyHash, composerImpl6, ComposeNodeFactories.init);
                    ComposeNodeUpdater.set(composed8, composerImpl6, ComposeNodeFactories.setModifier);
                    // The sample caption is drawn in white at the stored subtitle size clamped to
                    // 14 to 34 sp. For example, 40 is shown at 34 and 10 at 14.
                    Texts.Text("TiviMates Cinema \u2022 \u062a\u0631\u062c\u0645\u0629 \u0627\u062d\u062a\u0631\u0627\u0641\u064a\u0629 \u0628\u062e\u0637 Noto Kufi", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerImpl6.consume(TypographyLocals.local)).getLabelSmall(), Color2.WHITE, TextUnits.toSp(RangeUtil.coerceIn(playerSettings2.getSubtitleFontSizeSp(), 14, 34)), ColorPalette.mediumWeight, null, null, 0L, null, 0L, null, 16777208), composerImpl6, 6, 0, 131070);
                    // Closes the preview strip, then the card.
                    composerImpl6.endNode();
                    composerImpl6.endNode();
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            default:
                // Default branch, reached for kind 6 and any unmatched kind: the genre list. It
                // neither reads the change flags nor skips, so its body runs every time invoke is
                // called.
                CinemaGenre cinemaGenre = (CinemaGenre) obj8;
                AppContext genreContext = (AppContext) obj7;
                Function1 function1 = (Function1) obj6;
                MutableState stateHolder = (MutableState) obj5;
                FocusRequester genreCallback = (FocusRequester) obj4;
                Arrangement.HorizontalOrVertical spacedBy = ArrangementKt.spacedBy(8);
                // Content padding and 8 dp spacing between items for the list below.
                PaddingValues paddingValues = ModifierUtil.paddingValues(0.0f, 2, 1);
                int ordinal = cinemaGenre.ordinal();
                ComposerImpl composerImpl4 = (ComposerImpl) ((Composer) obj2);
                // The item-building lambda is rebuilt when the genre's ordinal, the strings, the
                // function or the state holder changes. All four changed calls run because | is
                // used.
                boolean changedInstance2 = composerImpl4.changed(ordinal) | composerImpl4.changedInstance(genreContext) | composerImpl4.changedInstance(function1) | composerImpl4.changedInstance(stateHolder);
                Object rememberedValue3 = composerImpl4.rememberedValue();
                if (changedInstance2 || rememberedValue3 == composerEmpty2) {
                    rememberedValue3 = new ScreenLambda3(cinemaGenre, genreContext, function1, stateHolder, genreCallback, 9);
                    composerImpl4.updateRememberedValue(rememberedValue3);
                }
                // The remembered ScreenLambda3 is passed as the LazyColumn content builder, so
                // list items are rebuilt only when that lambda is replaced.
                LazyDslKt.LazyColumn(null, null, paddingValues, false, spacedBy, null, null, true, null, (Function1) rememberedValue3, composerImpl4, 24960, 491);
                return unit;
        }
    }
}
