/*
 * Lays out a settings screen inside a BoxWithConstraints. It uses the maximum width and height to
 * pick one of two layouts: a sidebar card next to a content box, or a column with a horizontal tab
 * row above the content box. invoke is the composable body. It reads the captured UI state, tab
 * list, current tab and focus requesters, remembers handler and action lambdas keyed on the values
 * they capture, and emits layout nodes through ComposerImpl with balanced start and end calls. In
 * the sidebar layout each tab is bound to the focus requester at the same position in items. A
 * remembered Boolean state is shared by every tab's secondary action and by the content box's key
 * handler. Both layouts end by filling the content box through SettingsUi.mediaControlItem with
 * the current tab.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.Typography;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.FocusableKt;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda taking (BoxWithConstraintsScope, Composer, changed-flags Integer) and
 * returning Unit; the constructor only captures values, and all work happens in invoke on each
 * composition or recomposition.
 */
public final class SidebarContent implements Function3 {
    /**
     * Supplies the TV flag, which affects the layout choice and icon sizes, and the playlists
     * list, whose emptiness hides the header chip; it is also passed whole to key handlers and the
     * content box.
     */
    public final SelsaRaUiState state;
    /**
     * Used only as a LaunchedEffect key, so changing it restarts the effect even when nothing else
     * changed.
     */
    public final int index;
    /**
     * Each element is cast to FocusRequester and bound to the tab at the same position, so in the
     * sidebar layout it must hold at least options.size() entries or items.get throws; the list is
     * also a remember key for several handlers.
     */
    public final List items;
    /**
     * Passed to the launched effect, the back-handler action and the content key handler, and used
     * as a remember key for each of them.
     */
    public final int selectedIndex;
    /**
     * Read together with the expanded layout flag to enable the BackHandler; it is also handed to
     * the content box's focus listener and key handler.
     */
    public final MutableState expandedState;
    /**
     * Reaches only the content key handler and is one of the remember keys that rebuild it.
     */
    public final MutableState focusState;
    public final boolean isFocused;
    /**
     * Shared by the tab key handlers, click actions, secondary actions, the content key handler
     * and the compact tab row content; it is compared with changed(), so replacing the state
     * object rebuilds all of them.
     */
    public final MutableState hoverState;
    public final FocusManager onItemClick;
    public final AppContext item;
    /**
     * Attached to the header chip in the sidebar layout and also given to every tab key handler.
     */
    public final FocusRequester modifier;
    public final Function0 measurePolicy;
    /**
     * Handed to the chip handler, the tab key handlers and the tab click actions, which receive
     * the same scope instance.
     */
    public final CoroutineScope colors;
    public final MainViewModel alignment;
    public final FocusRequester focusModifier;
    /**
     * Iterated in order to build one sidebar row per tab; its order also decides which items entry
     * each tab takes.
     */
    public final List options;
    public final SettingsTab selectedOption;
    /**
     * Attached only to the tab whose identity equals selectedOption, in addition to that tab's own
     * requester from items.
     */
    public final FocusRequester selectedModifier;
    public final LazyListState onSelect;

    /**
     * Stores every argument as given, with no checks; a null is accepted here and only fails later
     * when invoke dereferences it, for example state.isTvDevice or appContext.settings.
     */
    public SidebarContent(SelsaRaUiState selsaRaUiState, int i, List list, int i2, MutableState stateHolder, MutableState stateHolder2, boolean z, MutableState stateHolder3, FocusManager itemClickHandler, AppContext appContext, FocusRequester callback, Function0 contentValueSource, CoroutineScope coroutineScope, MainViewModel coroutineScopeProvider, FocusRequester callback2, List list2, SettingsTab settingsTab, FocusRequester callback3, LazyListState categoryRepository) {
        this.state = selsaRaUiState;
        this.index = i;
        this.items = list;
        this.selectedIndex = i2;
        this.expandedState = stateHolder;
        this.focusState = stateHolder2;
        this.isFocused = z;
        this.hoverState = stateHolder3;
        this.onItemClick = itemClickHandler;
        this.item = appContext;
        this.modifier = callback;
        this.measurePolicy = contentValueSource;
        this.colors = coroutineScope;
        this.alignment = coroutineScopeProvider;
        this.focusModifier = callback2;
        this.options = list2;
        this.selectedOption = settingsTab;
        this.selectedModifier = callback3;
        this.onSelect = categoryRepository;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Arguments arrive untyped through Function3, so each is cast to the type the composable
        // contract guarantees; a wrong type would throw ClassCastException.
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        Alignment topStart = Alignments.topStart;
        Alignment.Horizontal horizontalBias = Alignment.Companion.getStart();
        Alignment.Vertical verticalBias = Alignments.CenterVertically;
        // When neither changed bit for the scope parameter (mask 6) is set, the composer is asked
        // directly: 4 marks the scope as changed, 2 as the same.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
        }
        // Under mask 0x13 the body is skippable only when the result is 18: bit 1 (scope
        // unchanged) and bit 4 set, with bit 0 (force) clear. Example: flags 2|16 = 18 gives
        // shouldRun false, while 4|16 = 20 gives shouldRun true.
        boolean shouldRun = (changedFlags & 0x13) != 18;
        int forceFlag = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            SelsaRaUiState selsaRaUiState = this.state;
            // Wide or landscape screens (and TV) show the sidebar next to the content
            boolean expanded = (!selsaRaUiState.isTvDevice && ConstraintsUtil.compare(ConstraintsUtil.maxWidth(scope), 500) < 0 && ConstraintsUtil.compare(ConstraintsUtil.maxWidth(scope), ConstraintsUtil.maxHeight(scope)) <= 0) ? false : true;
            // Compact applies only off TV and when the height is below 500. It shrinks paddings
            // and spacing and hides the footer.
            boolean compact = (selsaRaUiState.isTvDevice || ConstraintsUtil.compare(ConstraintsUtil.maxHeight(scope), 500) >= 0) ? false : true;
            // Sidebar width: compact gets 178; otherwise at least 780 wide gets 272, else 220.
            // Example: a 800x400 non-TV box is expanded (width ≥ 500) and compact (height < 500),
            // so 178; a 1000x800 box is expanded, not compact and ≥ 780 wide, so 272.
            float f = compact ? 178.0f : ConstraintsUtil.compare(ConstraintsUtil.maxWidth(scope), 780) >= 0 ? 272.0f : 220.0f;
            // rememberedValue is positional. Reading EMPTY means this slot has never been filled,
            // so a fresh false state is stored once and survives recompositions.
            Object rememberedValue = composerImpl.rememberedValue();
            Object composerEmpty2 = RememberSentinel.EMPTY;
            if (rememberedValue == composerEmpty2) {
                rememberedValue = LazyUtils.stateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState pendingState = (MutableState) rememberedValue;
            Boolean expandedKey = expanded;
            Integer indexKey = this.index;
            List itemList = this.items;
            int selected = this.selectedIndex;
            // The bitwise | makes every changed() call run on every pass. Each call reads its own
            // slot, so short-circuiting would shift the slots read afterwards.
            boolean effectChanged = composerImpl.changed(expanded) | composerImpl.changedInstance(itemList) | composerImpl.changed(selected);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (effectChanged || rememberedValue2 == composerEmpty2) {
                rememberedValue2 = new DelayedItemCheck(expanded, itemList, selected, null);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // The effect relaunches only when expanded or index changes. A lambda rebuilt for a
            // new item list or selectedIndex is stored, but it only runs at the next relaunch.
            EffectsKt.LaunchedEffect(expandedKey, indexKey, (Function2) rememberedValue2, composerImpl);
            MutableState expandedHolder = this.expandedState;
            // Back presses are intercepted only in the sidebar layout while expandedState holds
            // true; in the stacked layout the BackHandler is disabled.
            boolean showScrim = expanded && (Boolean) expandedHolder.getValue();
            boolean selectorChanged = composerImpl.changedInstance(itemList) | composerImpl.changed(selected);
            Object selector = composerImpl.rememberedValue();
            if (selectorChanged || selector == composerEmpty2) {
                selector = new ItemSelector(itemList, selected, 2);
                composerImpl.updateRememberedValue(selector);
            }
            androidx.activity.compose.BackHandlerKt.BackHandler(showScrim, (Function0) selector, composerImpl, 0, 0);
            MutableState hover = this.hoverState;
            AppContext appContext = this.item;
            MainViewModel provider = this.alignment;
            FocusRequester focusCallback = this.focusModifier;
            List tabs = this.options;
            SettingsTab currentTab = this.selectedOption;
            FocusRequester selectedCallback = this.selectedModifier;
            LazyListState repository = this.onSelect;
            Modifier companion = ModifierCompanion.INSTANCE;
            if (expanded) {
                // Expanded layout: sidebar card beside the content area
                composerImpl.startReplaceableGroup(-1386906057);
                // The outer row fills the box, with padding 22 by 20 normally or 10 by 8 when
                // compact, and spacing 20 or 10 between the sidebar card and the content box.
                Modifier outerModifier = ModifierUtil.paddingHV(ModifierUtils.fillMaxSize(ModifierCompanion.INSTANCE), compact ? 10.0f : 22.0f, compact ? 8.0f : 20.0f);
                MeasurePolicy outerRowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(compact ? 10.0f : 20.0f), AlignmentConstants.top, composerImpl, 0);
                long outerKey = composerImpl.getCompositeKeyHashCode();
                // Folds the 64-bit composite key hash to an int by XOR-ing its high half into its
                // low half, the form the key-hash setter takes.
                int outerHash = (int) (outerKey ^ outerKey >>> 32);
                CompositionLocalMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier outerMaterialized = ModifierMaterializer.materialize(composerImpl, outerModifier);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = NodeSetters.constructor;
                // Each node follows the same order: startReusableNode, then createNode on first
                // insertion or useNode to reuse the existing node, then the property setters, and
                // later a matching endNode. A missing endNode would misplace every later child.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                // The measure policy, composition locals, key hash, reuse check and modifier are
                // applied in the same order for each node emitted below.
                NodeUpdater.set(outerRowPolicy, composerImpl, setMeasurePolicy);
                Function2 setLocals = NodeSetters.setCompositionLocalMap;
                NodeUpdater.set(outerLocals, composerImpl, setLocals);
                Integer outerHashBoxed = outerHash;
                Function2 setKeyHash = NodeSetters.setCompositeKeyHash;
                NodeUpdater.setKeyHash(composerImpl, outerHashBoxed, setKeyHash);
                Function1 checkReuse = NodeSetters.checkReuse;
                NodeUpdater.apply(composerImpl, checkReuse);
                Function2 setModifier = NodeSetters.setModifier;
                NodeUpdater.set(outerMaterialized, composerImpl, setModifier);
                RoundedCornerShape roundedShape = mr3.b(compact ? 16.0f : 22.0f);
                // The card gets width f and full height, then is clipped to the rounded shape
                // before the background is drawn, so the fill follows the corners. focusGroup
                // keeps directional focus moves among the card's children together.
                Modifier cardBackground = ColorUtils.background(FocusableKt.focusGroup(ClipKt.clip(ModifierUtils.width(companion, f).then(ModifierUtils.fillMaxHeight(ModifierCompanion.INSTANCE)), roundedShape)), ThemePalettes.getSecondaryColor(), roundedShape);
                float borderWidth = 1;
                // A 1-unit translucent white border is drawn along the same shape, and the padding
                // (14, or 10 when compact) applies inside the border.
                Modifier cardModifier = ModifierUtil.paddingAll(FlowCollector2.border(cardBackground, borderWidth, ThemePalettes.translucentWhite, roundedShape), compact ? 10.0f : 14.0f);
                // The card's children stack vertically from the start edge, 8 apart, or 5 when
                // compact.
                MeasurePolicy cardColumnPolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(compact ? 5.0f : 8.0f), horizontalBias, composerImpl, 0);
                long cardKey = composerImpl.getCompositeKeyHashCode();
                int cardHash = (int) (cardKey ^ cardKey >>> 32);
                CompositionLocalMap cardLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier cardMaterialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(cardColumnPolicy, composerImpl, setMeasurePolicy);
                NodeUpdater.set(cardLocals, composerImpl, setLocals);
                LayoutNodeHelper.setKeyHashAndCheck(cardHash, composerImpl, setKeyHash, composerImpl, checkReuse);
                NodeUpdater.set(cardMaterialized, composerImpl, setModifier);
                Modifier headerWidth = ModifierUtils.fillWidth(companion, 1.0F);
                float smallGap = 4;
                float tinyGap = 2;
                // Header row: full width, inset 4 horizontally and 2 vertically, with children
                // centered vertically.
                Modifier headerModifier = ModifierUtil.paddingHV(headerWidth, smallGap, tinyGap);
                MeasurePolicy headerRowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.start, verticalBias, composerImpl, 54);
                long headerKey = composerImpl.getCompositeKeyHashCode();
                int headerHash = (int) (headerKey ^ headerKey >>> 32);
                CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier headerMaterialized = ModifierMaterializer.materialize(composerImpl, headerModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(headerRowPolicy, composerImpl, setMeasurePolicy);
                NodeUpdater.set(headerLocals, composerImpl, setLocals);
                LayoutNodeHelper.setKeyHashAndCheck(headerHash, composerImpl, setKeyHash, composerImpl, checkReuse);
                NodeUpdater.set(headerMaterialized, composerImpl, setModifier);
                // Locale.ROOT keeps upper-casing the same on every device, so locale-specific case
                // rules cannot change the header text.
                String upperCase = appContext.settings.toUpperCase(Locale.ROOT);
                ProvidableCompositionLocal typographyLocal = TypographyLocals.local;
                TextStyle bodyStyle = ((Typography) composerImpl.consume(typographyLocal)).getBodyMedium();
                long titleColor = ThemePalettes.getPrimaryColor();
                FontWeight defaultWeight = ColorPalette.DEFAULT;
                // The body-medium style is copied with the primary color and bold weight.
                TextStyle titleStyle = TextStyleHolder.copyStyle(bodyStyle, titleColor, 0L, FontWeight.Companion.getBold(), null, null, 0L, null, 0L, null, 16777210);
                if (!(1.0F > 0.0)) {
                    PreconditionUtil.illegalArgument("invalid weight; must be greater than zero");
                }
                // The title has weight 1 without fill, so it takes the row's leftover width and
                // pushes the chip to the end of the header.
                TextKt.Text(upperCase, ModifierUtil.paddingHV(new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), smallGap, tinyGap), 0L, 0L,
                        null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composerImpl, 0, 24960, 110588);
                // The header chip is emitted only when the UI state has at least one playlist;
                // otherwise an empty group keeps the group structure balanced.
                boolean noPlaylists = selsaRaUiState.playlists.isEmpty();
                boolean focused = this.isFocused;
                FocusManager clickHandler = this.onItemClick;
                FocusRequester chipCallback = this.modifier;
                Function0 valueSource = this.measurePolicy;
                CoroutineScope scopeValue = this.colors;
                if (!noPlaylists) {
                    composerImpl.startReplaceableGroup(-1269682867);
                    RoundedCornerShape roundedShape2 = mr3.b(10);
                    Modifier chipFocus = ListUtils.focusRequester(companion, chipCallback);
                    // The chip key handler is rebuilt whenever the focus flag, value source, focus
                    // manager, item list or coroutine scope changes; otherwise the stored instance
                    // is reused.
                    boolean chipChanged = composerImpl.changed(focused) | composerImpl.changed(valueSource) | composerImpl.changedInstance(clickHandler) | composerImpl.changedInstance(itemList) | composerImpl.changedInstance(scopeValue);
                    Object chipKeyHandler = composerImpl.rememberedValue();
                    if (chipChanged || chipKeyHandler == composerEmpty2) {
                        chipKeyHandler = new EpgKeyHandler(focused, valueSource, clickHandler, itemList, scopeValue, focusCallback);
                        composerImpl.updateRememberedValue(chipKeyHandler);
                    }
                    // The key handler sits after the focus requester in the chain, so it receives
                    // key events while the chip holds focus.
                    Modifier chipKeyed = KeyInputModifierKt.onKeyEvent(chipFocus, (Function1) chipKeyHandler);
                    boolean providerChanged = composerImpl.changedInstance(provider);
                    Object rememberedValue4 = composerImpl.rememberedValue();
                    if (providerChanged || rememberedValue4 == composerEmpty2) {
                        // The click action wraps the view model and is rebuilt only when a
                        // different view model instance is passed.
                        rememberedValue4 = new ViewModelAction(provider, 3);
                        composerImpl.updateRememberedValue(rememberedValue4);
                    }
                    // The chip is clickableScaled with factor 1.05 in a 10-radius shape, on a dark
                    // primary fill with a translucent border, padded 9 by 5 normally or 7 by 4
                    // when compact.
                    Modifier chipModifier = ModifierUtil.paddingHV(FlowCollector2.border(ColorUtils.background(ClickableModifiers.clickableScaled(chipKeyed, (Function0) rememberedValue4, 1.05F, roundedShape2, null, null, null, 120), ThemePalettes.getDarkPrimaryColor(), roundedShape2),
                            borderWidth, ThemePalettes.getTranslucentWhite(), roundedShape2), compact ? 7.0f : 9.0f, compact ? smallGap : 5.0f);
                    MeasurePolicy chipRowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(smallGap), verticalBias, composerImpl, 54);
                    int chipHash = ComposeNodeHelper.toKeyHash(ComposeNodeFactories.keyHashOf(composerImpl));
                    CompositionLocalMap chipLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier chipMaterialized = ModifierMaterializer.materialize(composerImpl, chipModifier);
                    Function0 chipConstructor = NodeSetters.getConstructor();
                    // Emitting a node requires the composer's applier to pass isApplier; otherwise
                    // this branch ends in a throw and no node is created.
                    if (!ComposeNodeHelper.isApplier(composerImpl.getApplier())) {
                        ComposeNodeFactories.asInstanceOfApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(chipConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.setKeyHash(composerImpl, ComposeNodeHelper.setRowPolicy(composerImpl, chipRowPolicy, composerImpl, chipLocals, chipHash), NodeSetters.getSetCompositeKeyHash());
                    NodeUpdater.apply(composerImpl, NodeSetters.getCheckReuse());
                    NodeUpdater.set(chipMaterialized, composerImpl, NodeSetters.getSetModifier());
                    ImageVector chipIcon = ListUtils.defaultIcon();
                    String description = appContext.back;
                    long chipTint = ThemePalettes.getPrimaryColor();
                    // The icon uses appContext.back as its content description, the same
                    // text shown beside it.
                    IconKt.Icon(chipIcon, description, ModifierUtils.size(companion, 13), chipTint, composerImpl, 384, 0);
                    TextKt.Text(appContext.back, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                            TextStyleHolder.copyStyle(((Typography) composerImpl.consume(typographyLocal)).getTitleMedium(), ThemePalettes.surfaceColor, 0L, FontWeight.Companion.getMedium(), null, null, 0L, null, 0L, null, 16777210),
                            composerImpl, 0, 24576, 114686);
                    // Closes the chip row. The endNode after the group end then closes the header
                    // row.
                    composerImpl.endNode();
                } else {
                    composerImpl.startReplaceableGroup(-1285034439);
                }
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                if (!(1.0F > 0.0)) {
                    PreconditionUtil.illegalArgument("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill true makes the scrollable tab column take all card height
                // left over after the header, footer and version line. The remembered scroll state
                // keeps the scroll offset across recompositions.
                Modifier scrollModifier = ListUtils.verticalScroll(ModifierUtils.fillMaxWidth(new LayoutWeightElement(1.0F, true)), ListUtils.rememberScrollState(composerImpl));
                MeasurePolicy scrollColumnPolicy = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(compact ? smallGap : 8.0f), horizontalBias, composerImpl, 0);
                int scrollHash = ComposeNodeHelper.toKeyHash(ComposeNodeFactories.keyHashOf(composerImpl));
                CompositionLocalMap scrollLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier scrollMaterialized = ModifierMaterializer.materialize(composerImpl, scrollModifier);
                Function0 scrollConstructor = NodeSetters.getConstructor();
                if (!ComposeNodeHelper.isApplier(composerImpl.getApplier())) {
                    ComposeNodeFactories.asInstanceOfApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(scrollConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.finishNode(composerImpl, LayoutNodeHelper.setColumnPolicy(composerImpl, scrollColumnPolicy, composerImpl, scrollLocals, scrollHash), composerImpl, composerImpl, scrollMaterialized);
                // The loop runs inside one replaceable group, so a change in the number of tabs is
                // handled within this group.
                composerImpl.startReplaceableGroup(2063739970);
                Iterator iterator = tabs.iterator();
                int tabIndex = 0;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    int nextIndex = tabIndex + 1;
                    // Guards the running counter against int overflow before it is used as a list
                    // index.
                    if (tabIndex < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    SettingsTab tab = (SettingsTab) next;
                    // Tabs are compared by reference. For enum constants this is the same as
                    // equality, so exactly one tab is marked selected when currentTab is in the
                    // list.
                    boolean isSelected = tab == currentTab;
                    float tabCorner = 14;
                    RoundedCornerShape tabShape = mr3.b(tabCorner);
                    // Because remembered slots are positional, each iteration gets its own focus
                    // state. The first tab uses the first such slot, the second tab the second,
                    // and so on.
                    Object focusHolder = composerImpl.rememberedValue();
                    if (focusHolder == composerEmpty2) {
                        focusHolder = LazyUtils.stateOf(Boolean.FALSE);
                        composerImpl.updateRememberedValue(focusHolder);
                    }
                    MutableState tabFocused = (MutableState) focusHolder;
                    // The side indicator appears when the tab is selected or currently focused.
                    // Example: an unselected tab gets 1 only while focused.
                    int showIndicator = !isSelected && !SettingsUi.isTrue(tabFocused) ? 0 : 1;
                    // The tab takes the focus requester at its position in items. The selected tab
                    // also gets selectedCallback, so either requester can move focus to it.
                    Modifier tabBase = ListUtils.focusRequester(ModifierUtils.fillMaxWidth(companion), (FocusRequester) itemList.get(tabIndex)).then(isSelected ? ListUtils.focusRequester(companion, selectedCallback) : companion);
                    Object focusListener = composerImpl.rememberedValue();
                    if (focusListener == composerEmpty2) {
                        // The focus listener is created once and bound to this tab's focus state.
                        // That state drives the background, border, indicator, icon badge and
                        // label styling.
                        focusListener = new StateCallbacks(tabFocused, 20);
                        composerImpl.updateRememberedValue(focusListener);
                    }
                    Modifier tabFocusable = ModifierUtil.onFocusChanged(tabBase, (Function1) focusListener);
                    boolean handlerInputsChanged = composerImpl.changed(tabIndex) | composerImpl.changedInstance(itemList) | composerImpl.changedInstance(selsaRaUiState) | composerImpl.changedInstance(tabs) | composerImpl.changed(focused) | composerImpl.changed(valueSource) | composerImpl.changedInstance(clickHandler) | composerImpl.changed(hover);
                    // The tab's ordinal, the coroutine scope and the list state are added to the
                    // keys above. A change to any of them rebuilds this tab's key handler.
                    boolean handlerChanged = composerImpl.changed(tab.ordinal()) | handlerInputsChanged | composerImpl.changedInstance(scopeValue) | composerImpl.changed(repository);
                    Object tabKeyHandler = composerImpl.rememberedValue();
                    if (handlerChanged || tabKeyHandler == composerEmpty2) {
                        tabKeyHandler = new KeyNavigationHandler(tabIndex, itemList, selsaRaUiState, chipCallback, tabs, focused, valueSource, clickHandler, tab, scopeValue,
                                hover, repository, focusCallback);
                        composerImpl.updateRememberedValue(tabKeyHandler);
                    }
                    Modifier tabKeyed = KeyInputModifierKt.onKeyEvent(tabFocusable, (Function1) tabKeyHandler);
                    boolean clickChanged = composerImpl.changed(hover) | composerImpl.changed(tab.ordinal()) | composerImpl.changedInstance(scopeValue) | composerImpl.changed(repository);
                    Object clickAction = composerImpl.rememberedValue();
                    if (clickChanged || clickAction == composerEmpty2) {
                        // The click action captures the tab, scope, hover state, list state and
                        // focus requester. It is rebuilt when the hover state, tab ordinal, scope
                        // or list state changes.
                        clickAction = new TabClickAction(tab, scopeValue, hover, repository, focusCallback);
                        composerImpl.updateRememberedValue(clickAction);
                    }
                    Function0 onClick = (Function0) clickAction;
                    boolean secondaryChanged = composerImpl.changed(hover) | composerImpl.changed(tab.ordinal());
                    Object secondaryAction = composerImpl.rememberedValue();
                    if (secondaryChanged || secondaryAction == composerEmpty2) {
                        // The secondary action shares pendingState with the content key handler
                        // and is rebuilt only when the hover state or tab ordinal changes.
                        secondaryAction = new TabSecondaryAction(tab, pendingState, hover, 17);
                        composerImpl.updateRememberedValue(secondaryAction);
                    }
                    // Tabs use a smaller scale factor (1.02) than the chip and a 14-radius shape,
                    // and take both the primary click action and the secondary action.
                    Modifier tabClickable = ClickableModifiers.clickableScaled(tabKeyed, onClick, 1.02F, tabShape, null, (Function0) secondaryAction, null, 80);
                    long tabBackground;
                    // Focus wins over selection: a focused tab gets primary at 18% alpha even when
                    // it is also selected; a selected but unfocused tab gets the dark primary
                    // fill; others stay transparent.
                    if (SettingsUi.isTrue(tabFocused)) {
                        tabBackground = Color2.withAlpha(ThemePalettes.getPrimaryColor(), 0.18F);
                    } else if (isSelected) {
                        tabBackground = ThemePalettes.getDarkPrimaryColor();
                    } else {
                        tabBackground = Color2.TRANSPARENT;
                    }
                    Modifier tabFilled = ColorUtils.background(tabClickable, tabBackground, tabShape);
                    // A focused tab's border is 1.8 wide in full primary. Otherwise it is 1 wide:
                    // primary at 45% alpha when selected, transparent when not, which keeps the
                    // size constant.
                    float tabBorderWidth = SettingsUi.isTrue(tabFocused) ? (float) 1.8 : borderWidth;
                    long tabBorderColor;
                    if (SettingsUi.isTrue(tabFocused)) {
                        tabBorderColor = ThemePalettes.getPrimaryColor();
                    } else if (isSelected) {
                        tabBorderColor = Color2.withAlpha(ThemePalettes.getPrimaryColor(), 0.45F);
                    } else {
                        tabBorderColor = Color2.TRANSPARENT;
                    }
                    // Inner padding is 10 by 9 normally and 6 by 6 when compact, and row spacing
                    // is 10 or 8.
                    Modifier tabModifier = ModifierUtil.paddingHV(FlowCollector2.border(tabFilled, tabBorderWidth, tabBorderColor, tabShape), compact ? 6.0f : 10.0f, compact ? 6.0f : 9.0f);
                    MeasurePolicy tabRowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(compact ? 8 : 10), verticalBias, composerImpl, 48);
                    int tabHash = ComposeNodeHelper.toKeyHash(ComposeNodeFactories.keyHashOf(composerImpl));
                    CompositionLocalMap tabLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier tabMaterialized = ModifierMaterializer.materialize(composerImpl, tabModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 tabConstructor = NodeSetters.getConstructor();
                    if (!ComposeNodeHelper.isApplier(composerImpl.getApplier())) {
                        ComposeNodeFactories.asInstanceOfApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(tabConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeHelper.finishNode(composerImpl, ComposeNodeHelper.setRowPolicy(composerImpl, tabRowPolicy, composerImpl, tabLocals, tabHash), composerImpl, composerImpl, tabMaterialized);
                    // A center-aligned box holds both the indicator bar and the icon badge, so the
                    // bar is drawn centered in the same slot under the badge.
                    MeasurePolicy indicatorBoxPolicy = BoxAlignment.measurePolicy(AlignmentConstants.center, false);
                    int boxHash = ComposeNodeHelper.toKeyHash(ComposeNodeFactories.keyHashOf(composerImpl));
                    CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ModifierMaterializer.materialize(composerImpl, companion);
                    Function0 boxConstructor = NodeSetters.getConstructor();
                    if (!ComposeNodeHelper.isApplier(composerImpl.getApplier())) {
                        ComposeNodeFactories.asInstanceOfApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(boxConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeNodeHelper.finishNode(composerImpl, ComposeNodeHelper.setBoxPolicy(composerImpl, indicatorBoxPolicy, composerImpl, boxLocals, boxHash), composerImpl, composerImpl, boxMaterialized);
                    if (showIndicator != 0) {
                        composerImpl.startReplaceableGroup(-945178220);
                        // The indicator is a bar 3 wide, 18 tall, or 14 when compact, clipped to
                        // the shape returned by mr3.a().
                        Modifier indicatorModifier = ClipKt.clip(ModifierUtils.height(ModifierUtils.width(companion, 3), compact ? tabCorner : 18), mr3.a());
                        BoxAlignment.box(ColorUtils.backgroundColored(ThemePalettes.getPrimaryColor(), indicatorModifier), composerImpl, 0);
                    } else {
                        composerImpl.startReplaceableGroup(-970670202);
                    }
                    composerImpl.endReplaceableGroup();
                    GlyphType tabIcon = tab.icon;
                    boolean focusedNow = SettingsUi.isTrue(tabFocused);
                    // Off TV the icon box is 38 with a 21 glyph; on TV it is 34 with an 18 glyph.
                    float iconBoxSize = !selsaRaUiState.isTvDevice() ? 38 : 34;
                    float iconSize = !selsaRaUiState.isTvDevice() ? (float) 21 : 18;
                    GlyphIconsKt.drawIconBadge(tabIcon, ModifierUtil.padding(companion, 5, 0.0F, 0.0F, 0.0F), isSelected, focusedNow, iconBoxSize, iconSize, 10, composerImpl, 1572912, 0);
                    // Closes the indicator box. The label is then added as the next child of the
                    // tab row.
                    composerImpl.endNode();
                    // The label text depends on the tab, the app strings and the compact flag.
                    String label = SettingsUi.labelFor(tab, appContext, compact);
                    TextStyle labelBase = ((Typography) composerImpl.consume(TypographyLocals.local)).getLabelMedium();
                    // The label color follows the same precedence as the background: primary when
                    // focused, surface when selected, muted otherwise.
                    long labelColor = SettingsUi.isTrue(tabFocused) ? ThemePalettes.getPrimaryColor() : isSelected ? ThemePalettes.surfaceColor : ThemePalettes.getMutedTextColor();
                    FontWeight labelWeight;
                    // The weight is extra bold when focused, medium when selected, and normal
                    // otherwise.
                    if (SettingsUi.isTrue(tabFocused)) {
                        FontWeight tabDefaultWeight = ColorPalette.DEFAULT;
                        labelWeight = FontWeight.Companion.getExtraBold();
                    } else {
                        FontWeight tabDefaultWeight = ColorPalette.DEFAULT;
                        labelWeight = isSelected ? FontWeight.Companion.getMedium() : FontWeight.Companion.getNormal();
                    }
                    TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            TextStyleHolder.copyStyle(labelBase, labelColor, 0L, labelWeight, null, null, 0L, null, 0L, null, 16769018), composerImpl, 0,
                            24960, 110590);
                    // Closes this tab's row before the counter advances. Each iteration has to
                    // close exactly the nodes it opened.
                    composerImpl.endNode();
                    tabIndex = nextIndex;
                }
                composerImpl.endReplaceableGroup();
                // Closes the scrollable tab column.
                composerImpl.endNode();
                // The backup status footer is shown only when not compact; in compact mode an
                // empty group takes its place.
                if (!compact) {
                    composerImpl.startReplaceableGroup(2057841964);
                    Modifier footerBase = ModifierUtils.fillMaxWidth(companion);
                    long footerBackground = Color2.TRANSPARENT;
                    float footerCorner = 12;
                    // The footer has a transparent fill inside a 1-unit border in the success
                    // color at 65% alpha, both with a 12-radius shape.
                    Modifier footerBordered = FlowCollector2.border(ColorUtils.background(footerBase, footerBackground, mr3.b(footerCorner)), borderWidth, Color2.withAlpha(ThemePalettes.successColor, 0.65F), mr3.b(footerCorner));
                    float footerGap = 8;
                    Modifier footerModifier = ModifierUtil.paddingHV(footerBordered, 10, footerGap);
                    MeasurePolicy footerRowPolicy = RowPolicies.rowMeasurePolicy(ArrangementKt.spacedBy(footerGap), verticalBias, composerImpl, 54);
                    int footerHash = ComposeNodeHelper.toKeyHash(ComposeNodeFactories.keyHashOf(composerImpl));
                    CompositionLocalMap footerLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier footerMaterialized = ModifierMaterializer.materialize(composerImpl, footerModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 footerConstructor = NodeSetters.getConstructor();
                    if (!ComposeNodeHelper.isApplier(composerImpl.getApplier())) {
                        ComposeNodeFactories.asInstanceOfApplier();
                        throw null;
                    }
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(footerConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.setKeyHash(composerImpl, ComposeNodeHelper.setRowPolicy(composerImpl, footerRowPolicy, composerImpl, footerLocals, footerHash), NodeSetters.getSetCompositeKeyHash());
                    NodeUpdater.apply(composerImpl, NodeSetters.getCheckReuse());
                    NodeUpdater.set(footerMaterialized, composerImpl, NodeSetters.getSetModifier());
                    ImageVector footerIcon = androidx.compose.material.icons.rounded.CloudDoneKt.getCloudDone(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    long footerColor = ThemePalettes.successColor;
                    // The icon has no content description; the status text next to it carries the
                    // same information.
                    IconKt.Icon(footerIcon, null, ModifierUtils.size(companion, 16), footerColor, composerImpl, 3504, 0);
                    String statusText = appContext.cloudBackupActive;
                    TextStyle footerBaseStyle = ((Typography) composerImpl.consume(TypographyLocals.local)).getTitleMedium();
                    FontWeight footerDefaultWeight = ColorPalette.DEFAULT;
                    // The status text shares the icon's success color, in medium weight.
                    TextKt.Text(statusText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                            TextStyleHolder.copyStyle(footerBaseStyle, footerColor, 0L, FontWeight.Companion.getMedium(), null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 24960, 110590);
                    composerImpl.endNode();
                } else {
                    composerImpl.startReplaceableGroup(2030095445);
                }
                composerImpl.endReplaceableGroup();
                TextStyle versionBase = ((Typography) composerImpl.consume(TypographyLocals.local)).getTitleMedium();
                long versionColor = ThemePalettes.getMutedTextColor();
                FontWeight versionDefaultWeight = ColorPalette.DEFAULT;
                TextStyle versionStyle = TextStyleHolder.copyStyle(versionBase, versionColor, 0L, FontWeight.Companion.getLight(), null, null, 0L, null, 0L, null, 16777210);
                // A fixed string in light weight and muted color closes the card in both compact
                // and regular modes.
                TextKt.Text("TiviMates \u2022 v2.1.3 (Build 36)", ModifierUtil.paddingHV(companion, 8, tinyGap), 0L, 0L, null, 0L, null, 0L, 2, false, 1,
                        0, versionStyle, composerImpl, 48, 24960, 110588);
                // Closes the sidebar card column; the content box follows as the outer row's
                // second child.
                composerImpl.endNode();
                // Weight 1 with fill true gives the content box all row width left after the
                // sidebar card and spacing. focusGroup keeps directional focus moves inside it
                // together.
                Modifier contentBase = FocusableKt.focusGroup(ModifierUtils.fillMaxHeight(new LayoutWeightElement(1.0F, true)));
                Object contentFocusListener = composerImpl.rememberedValue();
                if (contentFocusListener == composerEmpty2) {
                    // The focus listener is created once and bound to expandedState, so focus
                    // changes in the content area reach that state.
                    contentFocusListener = new EpgCellStyleContent(expandedHolder, 19);
                    composerImpl.updateRememberedValue(contentFocusListener);
                }
                Modifier contentFocusable = ModifierUtil.onFocusChanged(contentBase, (Function1) contentFocusListener);
                MutableState contentFocusState = this.focusState;
                // The content key handler is rebuilt when the focus state, focus flag, selected
                // index, hover state, focus manager or item list changes. It also shares
                // pendingState with the tab secondary actions.
                boolean contentChanged = composerImpl.changed(contentFocusState) | composerImpl.changed(focused) | composerImpl.changed(selected) | composerImpl.changed(hover) | composerImpl.changedInstance(clickHandler) | composerImpl.changedInstance(itemList);
                Object contentKeyHandler = composerImpl.rememberedValue();
                if (contentChanged || contentKeyHandler == composerEmpty2) {
                    contentKeyHandler = new ContentKeyHandler(contentFocusState, focused, selected, clickHandler, hover, pendingState, expandedHolder, itemList);
                    composerImpl.updateRememberedValue(contentKeyHandler);
                }
                Modifier contentModifier = KeyInputModifierKt.onKeyEvent(contentFocusable, (Function1) contentKeyHandler);
                MeasurePolicy contentBoxPolicy = BoxAlignment.measurePolicy(topStart, false);
                int contentHash = ComposeNodeHelper.toKeyHash(ComposeNodeFactories.keyHashOf(composerImpl));
                CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier contentMaterialized = ModifierMaterializer.materialize(composerImpl, contentModifier);
                ComposeUiNode.Companion.getClass();
                Function0 contentConstructor = NodeSetters.getConstructor();
                if (!ComposeNodeHelper.isApplier(composerImpl.getApplier())) {
                    ComposeNodeFactories.asInstanceOfApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(contentConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.finishNode(composerImpl, ComposeNodeHelper.setBoxPolicy(composerImpl, contentBoxPolicy, composerImpl, contentLocals, contentHash), composerImpl, composerImpl, contentMaterialized);
                // The content box is filled for the current tab with the UI state, view model,
                // list state and focus requester; the stacked layout makes the same call.
                SettingsUi.mediaControlItem(currentTab, selsaRaUiState, provider, repository, focusCallback, composerImpl, 24576);
                composerImpl.endNode();
                // Closes the outer row, so the sidebar layout's nodes end before its group does.
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
            } else {
                // Compact layout: tab list above the content area
                composerImpl.startReplaceableGroup(-1369054118);
                Modifier compactBase = ModifierUtils.fillMaxSize(companion);
                float compactSpacing = 14;
                // The column fills the box with padding 14 by 12, and its children are 14 apart.
                Modifier zp2 = ModifierUtil.paddingHV(compactBase, compactSpacing, 12.0f);
                MeasurePolicy rememberAnnotatedText3 = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(compactSpacing), horizontalBias, composerImpl, 6);
                int compactHash = ComposeNodeHelper.toKeyHash(ComposeNodeFactories.keyHashOf(composerImpl));
                CompositionLocalMap currentComposition7 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize7 = ModifierMaterializer.materialize(composerImpl, zp2);
                ComposeUiNode.Companion.getClass();
                Function0 compactConstructor = NodeSetters.getConstructor();
                if (!ComposeNodeHelper.isApplier(composerImpl.getApplier())) {
                    ComposeNodeFactories.asInstanceOfApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(compactConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.finishNode(composerImpl, LayoutNodeHelper.setColumnPolicy(composerImpl, rememberAnnotatedText3, composerImpl, currentComposition7, compactHash), composerImpl, composerImpl, materialize7);
                Arrangement.HorizontalOrVertical spacedBy3 = ArrangementKt.spacedBy(8);
                // The LazyRow content lambda is rebuilt when the UI state, strings, view model,
                // tab list, current tab, selected requester or hover state changes.
                boolean changed5 = composerImpl.changedInstance(selsaRaUiState) | composerImpl.changed(appContext) | composerImpl.changedInstance(provider) | composerImpl.changedInstance(tabs) | composerImpl.changed(currentTab.ordinal()) | composerImpl.changed(selectedCallback) | composerImpl.changed(hover);
                Object rememberedValue7 = composerImpl.rememberedValue();
                if (changed5 || rememberedValue7 == composerEmpty2) {
                    CompactListContent listContent = new CompactListContent(selsaRaUiState, tabs, appContext, provider, currentTab, selectedCallback, hover);
                    composerImpl.updateRememberedValue(listContent);
                    rememberedValue7 = listContent;
                }
                // The tab row spaces its items 8 apart; the item content comes entirely from the
                // remembered lambda.
                androidx.compose.foundation.lazy.LazyDslKt.LazyRow(null, null, null, false, spacedBy3, null, null, false, null, (Function1) rememberedValue7, composerImpl, 24576, 495);
                if (!(1.0F > 0.0)) {
                    PreconditionUtil.illegalArgument("invalid weight; must be greater than zero");
                }
                // The content box takes all height below the tab row through weight 1 with fill
                // true, and spans the full width.
                Modifier zp7 = ModifierUtils.fillMaxWidth(new LayoutWeightElement(1.0F, true));
                MeasurePolicy measure = BoxAlignment.measurePolicy(topStart, false);
                int compactBoxHash = ComposeNodeHelper.toKeyHash(ComposeNodeFactories.keyHashOf(composerImpl));
                CompositionLocalMap currentComposition8 = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize8 = ModifierMaterializer.materialize(composerImpl, zp7);
                Function0 compactBoxConstructor = NodeSetters.getConstructor();
                if (!ComposeNodeHelper.isApplier(composerImpl.getApplier())) {
                    ComposeNodeFactories.asInstanceOfApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(compactBoxConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeHelper.finishNode(composerImpl, ComposeNodeHelper.setBoxPolicy(composerImpl, measure, composerImpl, currentComposition8, compactBoxHash), composerImpl, composerImpl, materialize8);
                SettingsUi.mediaControlItem(currentTab, selsaRaUiState, provider, repository, focusCallback, composerImpl, 24576);
                composerImpl.endNode();
                // Closes the outer column after the content box, balancing the two nodes this
                // branch opened.
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
            }
        } else {
            // When skipping is allowed, the previous output for this group is kept and nothing
            // inside is re-run.
            composerImpl.skipToGroupEnd();
        }
        // Returns Unit as Function3 requires; the lambda's only effects are the nodes and
        // remembered values it emits.
        return Unit.INSTANCE;
    }
}
