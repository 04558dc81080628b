package app.core;

import java.util.List;
import java.util.Locale;

/**
 * Composable body for an AnimatedVisibility scope with two layouts picked by mode. Each
 * constructor fixes mode, and invoke casts navigation without a check, so it must be an AppContext
 * for mode 0 and a ValueSupplier for mode 1.
 */
public final class AnimatedCategorySection implements Function3 {

    public final int mode;
    public final CategoryRepository host;
    public final ClickHandler onCategoryClick;
    public final float width;
    public final Object navigation;
    public final List items;
    public final Function3 content;
    public final ClickHandler onLongPress;
    public final StateHolder category;
    public final UiState uiState;
    public final boolean selected;
    public final Callback onSelect;
    public final Callback onBack;
    public final CoroutineScopeProvider scope;
    public final Function1 onNavigate;

    /**
     * Builds the mode 0 variant: a bordered row holding an uppercase header and a list panel.
     */
    public AnimatedCategorySection(CategoryRepository host, ClickHandler onCategoryClick, float width, StateHolder category, AppContext navigation, List items, UiState uiState, boolean selected, Callback onSelect, Function3 content, ClickHandler onLongPress, CoroutineScopeProvider scope, Function1 onNavigate, Callback onBack) {
        this.mode = 0;
        this.host = host;
        this.onCategoryClick = onCategoryClick;
        this.width = width;
        this.category = category;
        this.navigation = navigation;
        this.items = items;
        this.uiState = uiState;
        this.selected = selected;
        this.onSelect = onSelect;
        this.content = content;
        this.onLongPress = onLongPress;
        this.scope = scope;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
    }

    /**
     * Builds the mode 1 variant, which hands its inputs to EpisodesSection.
     */
    public AnimatedCategorySection(UiState uiState, List items, CategoryRepository host, Function3 content, Function1 onNavigate, CoroutineScopeProvider scope, ClickHandler onCategoryClick, Callback onSelect, Callback onBack, ClickHandler onLongPress, ValueSupplier navigation, boolean selected, float width, StateHolder category) {
        this.mode = 1;
        this.uiState = uiState;
        this.items = items;
        this.host = host;
        this.content = content;
        this.onNavigate = onNavigate;
        this.scope = scope;
        this.onCategoryClick = onCategoryClick;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onLongPress = onLongPress;
        this.navigation = navigation;
        this.selected = selected;
        this.width = width;
        this.category = category;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only 0 selects the row layout. Every other value takes the episodes path.
        switch (mode) {
            case 0: {
                AppContext appContext = (AppContext) this.navigation;
                VisibilityScope visibilityScope = (VisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                Checks.checkParameterNotNull(visibilityScope, "$this$AnimatedVisibility");
                CornerShapes shape = ShapeDefaults.roundedShape(20);
                CategoryRepository host = this.host;
                ButtonDefaults.MediaList(host, this.onCategoryClick, null, null, composer, 0, 12);
                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                Modifier modifier = ModifierUtils.width(companion, this.width).then(ModifierUtils.defaultModifier);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                StateHolder stateHolder = this.category;
                // Each cached object has its own slot, read in a fixed order. The callback is
                // rebuilt only when category changes or the slot is still empty. Making these
                // reads conditional would shift every later slot.
                boolean changed = composerImpl.changed(stateHolder);
                Object nextSlot = composerImpl.nextSlot();
                ComposerEmpty2 composerEmpty2 = ComposerEmpty.EMPTY;
                if (changed || nextSlot == composerEmpty2) {
                    nextSlot = new ActionCallback(stateHolder, 18);
                    composerImpl.updateValue(nextSlot);
                }
                // The modifier is clipped to bounds and then to the rounded shape before the
                // background and border are applied, so both use the same 20-unit corners.
                Modifier clipToShape = ClipModifiers.clipToShape(ClipModifiers.clipToBounds(BorderModifiers.onGloballyPositioned(modifier, (Function1) nextSlot), shape));
                Modifier bordered = BorderModifiers.border(ColorUtils.background(clipToShape, ThemePalettes.secondaryColor(), shape), 1, ThemePalettes.translucentWhite, shape);
                float f = 4;
                Modifier padded = ModifierUtil.padding(bordered, f, 12);
                RowMeasurePolicy rowMeasurePolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(6), AlignmentConstants.CenterVertically, composerImpl, 6);
                long keyHash = composerImpl.compositeKeyHash;
                // Folds the 64-bit key hash into an int by XORing its high and low halves.
                int hash = (int) (keyHash ^ keyHash >>> 32);
                Composition currentComposition = composerImpl.currentComposition();
                Modifier materialize = ComposedKt.materialize(composerImpl, padded);
                AnimationDefaults.nullCheck.getClass();
                NodeFactory nodeFactory = LayoutNode.Constructor;
                // A node is created on first insertion and reused after that. The setters below
                // apply to whichever node this produces.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposeNodeUpdater.set(rowMeasurePolicy, composerImpl, LayoutNode.SetMeasurePolicy);
                ComposeNodeUpdater.set(currentComposition, composerImpl, LayoutNode.SetDensity);
                ComposeNodeUpdater.setInt(composerImpl, hash, LayoutNode.SetCompositeKeyHash);
                ComposeNodeUpdater.init(composerImpl, LayoutNode.SetResolvedCompositionLocals);
                ComposeNodeUpdater.set(materialize, composerImpl, LayoutNode.SetModifier);
                // Locale.ROOT keeps the header the same on every device locale. A name "news" with
                // 3 items shows "NEWS (3)".
                String upperCase = appContext.name.toUpperCase(Locale.ROOT);
                Checks.checkNotNullNamed(upperCase, "toUpperCase(...)");
                List list = this.items;
                String str = upperCase + " (" + list.size() + ")";
                TextStyle textStyle = TextStyle.copyDefault(((AppStrings) composerImpl.consume(LogConfig.CONFIG)).labelStyle, ThemePalettes.getPalette().mutedTextColor, 0L, FontWeight.labelWeight, null, null, 0L, null, 0L, null, 16777210);
                TextKt.Text(str, ModifierUtil.padding(companion, 14, f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 48, 0, 131068);
                UiState uiState = this.uiState;
                boolean isTvDevice = uiState.isTvDevice;
                ListModifier listModifier = ModifierUtils.listModifier;
                boolean selected = this.selected;
                Callback onSelect = this.onSelect;
                Function3 content = this.content;
                ClickHandler onLongPress = this.onLongPress;
                CoroutineScopeProvider scope = this.scope;
                Function1 onNavigate = this.onNavigate;
                // Every value that CategoryListContent captures is checked here except onBack. A
                // change to onBack alone keeps the cached lambda.
                boolean changedInstance = composerImpl.changedInstance(uiState) | composerImpl.changed(appContext) | composerImpl.changed(host) | composerImpl.changed(selected) | composerImpl.changed(onSelect) | composerImpl.changed(content) | composerImpl.changed(onLongPress) | composerImpl.changedInstance(list) | composerImpl.changedInstance(scope) | composerImpl.changed(onNavigate);
                Object nextSlot2 = composerImpl.nextSlot();
                if (changedInstance || nextSlot2 == composerEmpty2) {
                    nextSlot2 = new CategoryListContent(list, uiState, appContext, host, selected, this.onBack, onSelect, content, onLongPress, scope, onNavigate);
                    composerImpl.updateValue(nextSlot2);
                }
                ButtonDefaults.ListPanel(host, isTvDevice, listModifier, 0.0f, null, (Function1) nextSlot2, composerImpl, 384, 24);
                // Closes the group that holds the reusable row node.
                composerImpl.endReplaceableGroup(true);
                return Unit.INSTANCE;
            }
            default: {
                ValueSupplier valueSupplier = (ValueSupplier) this.navigation;
                VisibilityScope visibilityScope = (VisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                Checks.checkParameterNotNull(visibilityScope, "$this$AnimatedVisibility");
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                Function1 onNavigate = this.onNavigate;
                // Four cached objects follow, each in its own slot and always read in this order.
                boolean changed2 = composerImpl3.changed(onNavigate);
                Object nextSlot3 = composerImpl3.nextSlot();
                ComposerEmpty2 composerEmpty22 = ComposerEmpty.EMPTY;
                if (changed2 || nextSlot3 == composerEmpty22) {
                    nextSlot3 = new ItemCallback(11, onNavigate);
                    composerImpl3.updateValue(nextSlot3);
                }
                ClickHandler clickHandler3 = (ClickHandler) nextSlot3;
                CoroutineScopeProvider scope = this.scope;
                boolean changedInstance2 = composerImpl3.changedInstance(scope);
                Object nextSlot4 = composerImpl3.nextSlot();
                if (changedInstance2 || nextSlot4 == composerEmpty22) {
                    // Function reference to the scope's openCategoryLongPressMenu. It is rebuilt
                    // only when the scope instance changes.
                    ActionDispatcher dispatcher = new ActionDispatcher(1, scope, CoroutineScopeProvider.class, "openCategoryLongPressMenu", "openCategoryLongPressMenu(Lcom/selsara/app/data/model/MediaCategoryEntity;)V", 0, 0, 15);
                    composerImpl3.updateValue(dispatcher);
                    nextSlot4 = dispatcher;
                }
                Function1 longPressMenu = (Function1) (FunctionReference) nextSlot4;
                ClickHandler onLongPress = this.onLongPress;
                boolean selected = this.selected;
                // The tap handler is rebuilt when onLongPress, the navigation supplier or selected
                // changes.
                boolean changed3 = composerImpl3.changed(onLongPress) | composerImpl3.changedInstance(valueSupplier) | composerImpl3.changed(selected);
                Object nextSlot5 = composerImpl3.nextSlot();
                if (changed3 || nextSlot5 == composerEmpty22) {
                    nextSlot5 = new CategoryTapHandler(onLongPress, valueSupplier, selected, 2);
                    composerImpl3.updateValue(nextSlot5);
                }
                ClickHandler tapHandler = (ClickHandler) nextSlot5;
                Modifier width = ModifierUtils.width(ModifierCompanion.INSTANCE, this.width).then(ModifierUtils.defaultModifier);
                StateHolder stateHolder3 = this.category;
                boolean changed4 = composerImpl3.changed(stateHolder3);
                Object nextSlot6 = composerImpl3.nextSlot();
                if (changed4 || nextSlot6 == composerEmpty22) {
                    nextSlot6 = new LayoutCallback(stateHolder3, 3);
                    composerImpl3.updateValue(nextSlot6);
                }
                // Reports the section's layout position through the callback cached for category.
                Modifier positioned = BorderModifiers.onGloballyPositioned(width, (Function1) nextSlot6);
                EpisodesSectionHolder.EpisodesSection(this.uiState, this.items, this.host, this.content, clickHandler3, longPressMenu, this.onCategoryClick, this.onSelect, this.onBack, tapHandler, positioned, composerImpl3, 12582912);
                return Unit.INSTANCE;
            }
        }
    }
}
