/*
 * Supplies the body of an AnimatedVisibility block for one category section, in one of two layouts
 * chosen by which constructor built it. Mode 0 draws a rounded, bordered row with an upper-cased
 * title that shows the item count, followed by a list panel whose rows come from
 * CategoryListContent. Mode 1 hands the same state to CinemaUiUtils.EpisodesSection, along with
 * callbacks for navigation, the long-press menu and taps. Both modes attach a global-position
 * callback built on the category MutableState. Both keep every callback they create in the
 * composer's slot table, so each is rebuilt only when the values it captures change.
 */
package app.core;

import java.util.List;
import java.util.Locale;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;

/**
 * Each instance is immutable and invoke reads only its fields and the composer, so the same
 * instance can be invoked on every recomposition.
 */
public final class AnimatedCategorySection implements Function3 {

    /**
     * Selects the branch of invoke: 0 comes from the first constructor and 1 from the second, and
     * any value other than 0 takes the second branch.
     */
    public final int mode;
    public final LazyListState host;
    public final Function0 onCategoryClick;
    public final float width;
    /**
     * Typed Object because it holds an AppContext in mode 0 and a ValueSupplier in mode 1. invoke
     * casts it according to mode, so a mismatched pair fails with ClassCastException.
     */
    public final Object navigation;
    public final List items;
    public final Function3 content;
    public final Function0 onLongPress;
    public final MutableState category;
    public final SelsaRaUiState uiState;
    public final boolean selected;
    public final FocusRequester onSelect;
    public final FocusRequester onBack;
    public final MainViewModel scope;
    public final Function1 onNavigate;

    /**
     * Builds the mode 0 variant; navigation must be the AppContext whose name titles the section.
     */
    public AnimatedCategorySection(LazyListState host, Function0 onCategoryClick, float width, MutableState category, AppContext navigation, List items, SelsaRaUiState uiState, boolean selected, FocusRequester onSelect, Function3 content, Function0 onLongPress, MainViewModel scope, Function1 onNavigate, FocusRequester onBack) {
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
     * Builds the mode 1 variant from the same values in a different order, with a ValueSupplier in
     * place of the AppContext.
     */
    public AnimatedCategorySection(SelsaRaUiState uiState, List items, LazyListState host, Function3 content, Function1 onNavigate, MainViewModel scope, Function0 onCategoryClick, FocusRequester onSelect, FocusRequester onBack, Function0 onLongPress, ValueSupplier navigation, boolean selected, float width, MutableState category) {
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
        switch (mode) {
            case 0: {
                AppContext appContext = (AppContext) this.navigation;
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                // Rejects a null AnimatedVisibilityScope receiver before anything is emitted.
                Checks.checkParameterNotNull(visibilityScope, "$this$AnimatedVisibility");
                RoundedCornerShape shape = Shapes.rounded(20);
                LazyListState host = this.host;
                // Called with the list state and the click callback before the row node is
                // started, so whatever it emits or remembers comes ahead of the row in this group.
                ButtonDefaults.MediaList(host, this.onCategoryClick, null, null, composer, 0, 12);
                Modifier companion = ModifierCompanion.INSTANCE;
                // Fixed width taken from the width field, followed by the shared default modifier.
                Modifier modifier = ModifierUtils.width(companion, this.width).then(ModifierUtils.defaultModifier);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                MutableState stateHolder = this.category;
                // Remember pattern: the ActionCallback around the category state is created on
                // first composition, when the slot holds EMPTY, or when the state object itself
                // changes. Otherwise the cached instance is reused, so onGloballyPositioned sees a
                // stable callback. The nextSlot calls must keep the same order on every pass, or
                // later slots are read against the wrong entries.
                boolean changed = composerImpl.changed(stateHolder);
                Object nextSlot = composerImpl.nextSlot();
                Object composerEmpty2 = ComposerEmpty.EMPTY;
                if (changed || nextSlot == composerEmpty2) {
                    nextSlot = new ActionCallback(stateHolder, 18);
                    composerImpl.updateValue(nextSlot);
                }
                // Modifier order matters. Position reporting is attached first. The content is
                // then clipped to bounds and to the 20-radius rounded shape. Background, a 1-wide
                // translucent white border and 4/12 padding are applied on top of that.
                Modifier clipToShape = ClipModifiers.clipToShape(ClipModifiers.clipToBounds(BorderModifiers.onGloballyPositioned(modifier, (Function1) nextSlot), shape));
                Modifier bordered = BorderModifiers.border(ColorUtils.background(clipToShape, ThemePalettes.secondaryColor(), shape), 1, ThemePalettes.translucentWhite, shape);
                float f = 4;
                Modifier padded = ModifierUtil.padding(bordered, f, 12);
                // Children are laid out horizontally with 6 spacing and centred vertically.
                MeasurePolicy rowMeasurePolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(6), AlignmentConstants.centerVertically, composerImpl, 6);
                long keyHash = composerImpl.getCompositeKeyHashCode();
                // Folds the 64-bit key hash into an int by XOR of its high and low halves; for
                // example, 0x0000000100000002 gives 1 ^ 2 = 3.
                int hash = (int) (keyHash ^ keyHash >>> 32);
                CompositionLocalMap currentComposition = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialize = ComposedKt.materialize(composerImpl, padded);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeNodeFactories.Constructor;
                // Starts the row's layout node, which is created on the first composition
                // (inserting) and reused afterwards. Every child emitted before endNode below
                // becomes a child of this node.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // Pushes the measure policy, the current composition locals, the folded key hash
                // and the materialized modifier into the node before any child is emitted.
                ComposeNodeUpdater.set(rowMeasurePolicy, composerImpl, ComposeNodeFactories.SetMeasurePolicy);
                ComposeNodeUpdater.set(currentComposition, composerImpl, ComposeNodeFactories.SET_LOCALS);
                ComposeNodeUpdater.setInt(composerImpl, hash, ComposeNodeFactories.SetCompositeKeyHash);
                ComposeNodeUpdater.init(composerImpl, ComposeNodeFactories.SET_INIT);
                ComposeNodeUpdater.set(materialize, composerImpl, ComposeNodeFactories.SetModifier);
                // Locale.ROOT keeps the upper-casing independent of the device language. For
                // example, a category named Movies with 12 items is titled MOVIES (12).
                String upperCase = appContext.name.toUpperCase(Locale.ROOT);
                Checks.checkNotNullNamed(upperCase, "toUpperCase(...)");
                List list = this.items;
                String str = upperCase + " (" + list.size() + ")";
                // Label style from the consumed AppStrings, recoloured with the palette's muted
                // text colour and set to semi-bold weight.
                TextStyle textStyle = TextStyleHolder.copy(((AppStrings) composerImpl.consume(LogConfig.CONFIG)).labelStyle, ThemePalettes.getPalette().mutedTextColor, 0L, FontWeights.SEMI_BOLD, null, null, 0L, null, 0L, null, 16777210);
                TextKt.Text(str, ModifierUtil.padding(companion, 14, f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 48, 0, 131068);
                SelsaRaUiState uiState = this.uiState;
                boolean isTvDevice = uiState.isTvDevice;
                Modifier listModifier = ModifierUtils.listModifier;
                boolean selected = this.selected;
                FocusRequester onSelect = this.onSelect;
                Function3 content = this.content;
                Function0 onLongPress = this.onLongPress;
                MainViewModel scope = this.scope;
                Function1 onNavigate = this.onNavigate;
                // Uses | rather than || so that every changed call runs on each pass. Each call
                // reads and updates its own slot, and skipping one would misalign those that
                // follow.
                boolean changedInstance = composerImpl.changedInstance(uiState) | composerImpl.changed(appContext) | composerImpl.changed(host) | composerImpl.changed(selected) | composerImpl.changed(onSelect) | composerImpl.changed(content) | composerImpl.changed(onLongPress) | composerImpl.changedInstance(list) | composerImpl.changedInstance(scope) | composerImpl.changed(onNavigate);
                Object nextSlot2 = composerImpl.nextSlot();
                if (changedInstance || nextSlot2 == composerEmpty2) {
                    nextSlot2 = new CategoryListContent(list, uiState, appContext, host, selected, this.onBack, onSelect, content, onLongPress, scope, onNavigate);
                    composerImpl.updateValue(nextSlot2);
                }
                // The panel receives the cached CategoryListContent as its item builder and is
                // scrolled by the same host state; the TV flag from uiState is forwarded.
                ButtonDefaults.ListPanel(host, isTvDevice, listModifier, 0.0f, null, (Function1) nextSlot2, composerImpl, 384, 24);
                // Closes the row node opened above; the title text and the list panel are its
                // children.
                composerImpl.endNode();
                return Unit.INSTANCE;
            }
            default: {
                // Mode 1 requires navigation to be a ValueSupplier.
                ValueSupplier valueSupplier = (ValueSupplier) this.navigation;
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                Checks.checkParameterNotNull(visibilityScope, "$this$AnimatedVisibility");
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                Function1 onNavigate = this.onNavigate;
                // Each of the four callbacks below follows the same cached-slot pattern, keyed on
                // the values it captures.
                boolean changed2 = composerImpl3.changed(onNavigate);
                Object nextSlot3 = composerImpl3.nextSlot();
                Object composerEmpty22 = ComposerEmpty.EMPTY;
                if (changed2 || nextSlot3 == composerEmpty22) {
                    nextSlot3 = new ItemCallback(11, onNavigate);
                    composerImpl3.updateValue(nextSlot3);
                }
                Function0 clickHandler3 = (Function0) nextSlot3;
                MainViewModel scope = this.scope;
                boolean changedInstance2 = composerImpl3.changedInstance(scope);
                Object nextSlot4 = composerImpl3.nextSlot();
                if (changedInstance2 || nextSlot4 == composerEmpty22) {
                    // Describes a reference to scope's openCategoryLongPressMenu method. It is
                    // keyed on the view-model instance, so a new view model yields a new
                    // reference.
                    ActionDispatcher dispatcher = new ActionDispatcher(1, scope, MainViewModel.class, "openCategoryLongPressMenu", "openCategoryLongPressMenu(Lcom/selsara/app/data/model/MediaCategoryEntity;)V", 0, 0, 15);
                    composerImpl3.updateValue(dispatcher);
                    nextSlot4 = dispatcher;
                }
                Function1 longPressMenu = (Function1) (FunctionReference) nextSlot4;
                Function0 onLongPress = this.onLongPress;
                boolean selected = this.selected;
                // The tap handler captures onLongPress, the value supplier and the selected flag,
                // so a change to any of them replaces it.
                boolean changed3 = composerImpl3.changed(onLongPress) | composerImpl3.changedInstance(valueSupplier) | composerImpl3.changed(selected);
                Object nextSlot5 = composerImpl3.nextSlot();
                if (changed3 || nextSlot5 == composerEmpty22) {
                    nextSlot5 = new CategoryTapHandler(onLongPress, valueSupplier, selected, 2);
                    composerImpl3.updateValue(nextSlot5);
                }
                Function0 tapHandler = (Function0) nextSlot5;
                Modifier width = ModifierUtils.width(ModifierCompanion.INSTANCE, this.width).then(ModifierUtils.defaultModifier);
                MutableState stateHolder3 = this.category;
                boolean changed4 = composerImpl3.changed(stateHolder3);
                Object nextSlot6 = composerImpl3.nextSlot();
                if (changed4 || nextSlot6 == composerEmpty22) {
                    // Mode 1 wraps the category state in a LayoutCallback rather than the
                    // ActionCallback used by mode 0. It too is rebuilt only when the state object
                    // changes.
                    nextSlot6 = new LayoutCallback(stateHolder3, 3);
                    composerImpl3.updateValue(nextSlot6);
                }
                Modifier positioned = BorderModifiers.onGloballyPositioned(width, (Function1) nextSlot6);
                // All other values are passed through unchanged; in this mode the section emits no
                // row node of its own.
                CinemaUiUtils.EpisodesSection(this.uiState, this.items, this.host, this.content, clickHandler3, longPressMenu, this.onCategoryClick, this.onSelect, this.onBack, tapHandler, positioned, composerImpl3, 12582912);
                return Unit.INSTANCE;
            }
        }
    }
}
