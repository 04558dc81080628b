/*
 * Fills a category wheel when invoked on its scope. Three fixed group items keyed grp_all, grp_fav
 * and grp_recent come first, then one item per entry in categories. The constructor only stores
 * its arguments. invoke passes the same handler, selection callbacks, primary action, item
 * callback, focus handle, wheel state and editable flag into every content object, so all items
 * report to the same listeners. Each content is wrapped in a ComposeContentWrapper before it is
 * added.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class CategoryWheelContent implements Lambda1 {
    public final List categories;
    public final WheelState wheelState;
    public final ActionHandler actionHandler;
    public final FocusHandle focusHandle;
    public final boolean isEditable;
    public final SelectionCallback onCategorySelected;
    public final SelectionCallback onGroupSelected;
    public final int selectedIndex;
    public final ItemCallback itemHandler;
    public final Action primaryAction;
    public final Map categoryMap;
    public final Lambda1 contentFactory;
    public final Action secondaryAction;

    public CategoryWheelContent(List categories, WheelState wheelState, ActionHandler actionHandler, FocusHandle focusHandle,
            boolean isEditable, SelectionCallback onCategorySelected, SelectionCallback onGroupSelected, int selectedIndex,
            ItemCallback itemHandler, Action primaryAction, Map categoryMap, Lambda1 contentFactory, Action secondaryAction) {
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
        // The receiver must be a WheelScope, and the check on the next line throws when it is
        // null.
        WheelScope scope = (WheelScope) receiver;
        Checks.checkParameterNotNull(scope, "$this$CenterZoomCategoryWheel");
        ActionHandler handler = actionHandler;
        SelectionCallback categorySelected = onCategorySelected;
        SelectionCallback groupSelected = onGroupSelected;
        Action primary = primaryAction;
        ItemCallback callback = itemHandler;
        FocusHandle focus = focusHandle;
        WheelState state = wheelState;
        boolean editable = isEditable;
        // Only the all-group item receives selectedIndex.
        AllGroupContent allGroupContent = new AllGroupContent(selectedIndex, handler, categorySelected, groupSelected, primary,
                callback, focus, state, editable);
        WheelScopes.addItem(scope, "grp_all", new ComposeContentWrapper(-2120798243, true, allGroupContent), 2);
        // Favorites and recents share RowItemContent and differ only in the first argument: 0 for
        // favorites and 1 for recents.
        RowItemContent favorites = new RowItemContent(0, handler, categorySelected, groupSelected, primary, callback, focus,
                state, editable);
        WheelScopes.addItem(scope, "grp_fav", new ComposeContentWrapper(-98068332, true, favorites), 2);
        RowItemContent recents = new RowItemContent(1, handler, categorySelected, groupSelected, primary, callback, focus,
                state, editable);
        WheelScopes.addItem(scope, "grp_recent", new ComposeContentWrapper(1453586197, true, recents), 2);
        KeySelector keySelector = new KeySelector(14);
        List list = categories;
        // The size is read once, so the scope gets exactly one item per category present in the
        // list at this moment.
        int size = list.size();
        ListKeyLambda keys = new ListKeyLambda(keySelector, list, 2);
        ActionFactoryWithItem contentTypes = new ActionFactoryWithItem(26, list);
        // The per-category content also gets categoryMap, contentFactory and secondaryAction,
        // which the three fixed group items do not receive.
        CategoryItemContent itemContent = new CategoryItemContent(list, state, categoryMap, focus, editable, categorySelected,
                groupSelected, callback, contentFactory, primary, secondaryAction);
        scope.addItems(size, keys, contentTypes, new ComposeContentWrapper(802480018, true, itemContent));
        return UnitValue.INSTANCE;
    }
}
