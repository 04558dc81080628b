package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusRequester;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import java.util.List;
import java.util.Map;

/**
 * Fills the wheel in a fixed order: the all-groups row first, then the favorites and recents rows,
 * then one item per category.
 */
public final class CategoryWheelContent implements Function1 {
    public final List categories;
    public final SelsaRaUiState wheelState;
    public final AppContext actionHandler;
    public final LazyListState focusHandle;
    public final boolean isEditable;
    public final FocusRequester onCategorySelected;
    public final FocusRequester onGroupSelected;
    public final int selectedIndex;
    public final Function3 itemHandler;
    public final Function0 primaryAction;
    public final Map categoryMap;
    public final Function1 contentFactory;
    public final Function0 secondaryAction;

    public CategoryWheelContent(List categories, SelsaRaUiState wheelState, AppContext actionHandler, LazyListState focusHandle,
            boolean isEditable, FocusRequester onCategorySelected, FocusRequester onGroupSelected, int selectedIndex,
            Function3 itemHandler, Function0 primaryAction, Map categoryMap, Function1 contentFactory, Function0 secondaryAction) {
        this.categories = categories;
        this.wheelState = wheelState;
        this.actionHandler = actionHandler;
        this.focusHandle = focusHandle;
        this.isEditable = isEditable;
        this.onCategorySelected = onCategorySelected;
        this.onGroupSelected = onGroupSelected;
        this.selectedIndex = selectedIndex;
        this.itemHandler = itemHandler;
        this.primaryAction = primaryAction;
        this.categoryMap = categoryMap;
        this.contentFactory = contentFactory;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope scope = (LazyListScope) receiver;
        // The receiver must be a non-null WheelScope; the cast fails first for any other type.
        Checks.checkParameterNotNull(scope, "$this$CenterZoomCategoryWheel");
        AppContext handler = actionHandler;
        FocusRequester categorySelected = onCategorySelected;
        FocusRequester groupSelected = onGroupSelected;
        Function0 primary = primaryAction;
        Function3 callback = itemHandler;
        LazyListState focus = focusHandle;
        SelsaRaUiState state = wheelState;
        boolean editable = isEditable;
        // The three fixed rows share the same handlers, focus, state and editable flag as the
        // category items, so they behave alike on selection.
        AllGroupContent allGroupContent = new AllGroupContent(selectedIndex, handler, categorySelected, groupSelected, primary,
                callback, focus, state, editable);
        FormatHelper.item(scope, "grp_all", new ComposableLambdaImpl(-2120798243, true, allGroupContent), 2);
        // The first argument tells the two rows apart: 0 for favorites, 1 for recents.
        RowItemContent favorites = new RowItemContent(0, handler, categorySelected, groupSelected, primary, callback, focus,
                state, editable);
        FormatHelper.item(scope, "grp_fav", new ComposableLambdaImpl(-98068332, true, favorites), 2);
        RowItemContent recents = new RowItemContent(1, handler, categorySelected, groupSelected, primary, callback, focus,
                state, editable);
        FormatHelper.item(scope, "grp_recent", new ComposableLambdaImpl(1453586197, true, recents), 2);
        Function1 keySelector = new ValueMapper(0);
        List list = categories;
        // Size is read once, so the item count is fixed for this pass even if the list changes
        // later.
        int size = list.size();
        // Keys and content types read the same list as size, so each index from 0 to size - 1 maps
        // to one category in all three.
        Function1 keys = new ActionFactoryWithOwner(keySelector, list, 2);
        Function1 contentTypes = new ListItemGetter(26, list);
        CategoryItemContent itemContent = new CategoryItemContent(list, state, focus, editable, categorySelected,
                groupSelected, callback, contentFactory, primary, secondaryAction);
        // Categories are added after the fixed rows, so they always follow the all, favorites and
        // recents entries.
        scope.items(size, keys, contentTypes, (Function4) new ComposableLambdaImpl(802480018, true, itemContent));
        return UnitValue.INSTANCE;
    }
}
