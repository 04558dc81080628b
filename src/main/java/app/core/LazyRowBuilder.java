/*
 * Content lambda for a LazyRow, in two variants chosen by kind. Each variant first adds three
 * fixed single items built from SectionItemContent with the captured context, state and
 * itemContent. It then adds one item per element of items, rendered by RowItemContent. Variant 1
 * also inserts a fourth single item when the state has continue-watching movies. Insertion order
 * sets the on-screen order, so the single items come before the list items.
 */
package app.core;

import java.util.List;
import app.core.fg1;
import app.core.wv4;
import app.core.zf1;

public final class LazyRowBuilder implements zf1 {
    /**
     * Set only by the constructor: 0 for the list-first signature, 1 for the state-first
     * signature. invoke treats any value other than 0 as variant 1.
     */
    public final int kind;

    public final List items;
    public final AppContext context;
    public final AppUiState state;
    public final fg1 itemContent;
    public final CoroutineScopeProvider scope;

    public LazyRowBuilder(List list, AppContext appContextVar, AppUiState uiStateVar, fg1 function3C, CoroutineScopeProvider coroutineScopeProviderVar) {
        this.kind = 0;
        this.items = list;
        this.context = appContextVar;
        this.state = uiStateVar;
        this.itemContent = function3C;
        this.scope = coroutineScopeProviderVar;
    }

    /**
     * Stores the same fields as the other constructor; only the parameter order differs, and that
     * is what selects kind 1.
     */
    public LazyRowBuilder(AppUiState uiStateVar, List list, AppContext appContextVar, fg1 function3C, CoroutineScopeProvider coroutineScopeProviderVar) {
        this.kind = 1;
        this.state = uiStateVar;
        this.items = list;
        this.context = appContextVar;
        this.itemContent = function3C;
        this.scope = coroutineScopeProviderVar;
    }

    @Override
    public final Object invoke(Object obj) {
        int $switch = this.kind;
        ModalSheetScope modalSheetScopeVar = (ModalSheetScope) obj;
        switch ($switch) {
            case 0:
                ModalSheetScope lazyRow = modalSheetScopeVar;
                fg1 function3 = this.itemContent;
                Checks.checkParameterNotNull(lazyRow, "$this$LazyRow");
                AppContext context = this.context;
                AppUiState state = this.state;
                FormatHelper.addItem(lazyRow, null, new ComposeContentWrapper(784339630, true, new SectionItemContent(context, state, function3, 2)), 3);
                FormatHelper.addItem(lazyRow, null, new ComposeContentWrapper(-2047659739, true, new SectionItemContent(context, state, function3, 3)), 3);
                FormatHelper.addItem(lazyRow, null, new ComposeContentWrapper(1154934758, true, new SectionItemContent(context, state, function3, 4)), 3);
                List list = this.items;
                // Variant 0 list: the count comes from list.size(), and the key binder, the item
                // getter and RowItemContent mode 0 all read the same captured list.
                lazyRow.items(list.size(), new LazyItemBinder(new MappingFunction(7), list, 23), new ListItemGetter(17, list), new ComposeContentWrapper(802480018, true, new RowItemContent(this.items, this.state, this.itemContent, this.scope, 0)));
                break;
            default:
                ModalSheetScope lazyRow2 = modalSheetScopeVar;
                fg1 function32 = this.itemContent;
                Checks.checkParameterNotNull(lazyRow2, "$this$LazyRow");
                AppContext context2 = this.context;
                AppUiState state2 = this.state;
                FormatHelper.addItem(lazyRow2, null, new ComposeContentWrapper(471779988, true, new SectionItemContent(context2, state2, function32, 6)), 3);
                FormatHelper.addItem(lazyRow2, null, new ComposeContentWrapper(-1828129845, true, new SectionItemContent(context2, state2, function32, 7)), 3);
                FormatHelper.addItem(lazyRow2, null, new ComposeContentWrapper(-346106420, true, new SectionItemContent(context2, state2, function32, 8)), 3);
                // The extra single item, SectionItemContent mode 5, is added after modes 6, 7 and
                // 8, and only when continueWatchingMovies is non-empty; with an empty collection
                // the row starts with three single items.
                if (!state2.continueWatchingMovies.isEmpty()) {
                    FormatHelper.addItem(lazyRow2, null, new ComposeContentWrapper(1198122479, true, new SectionItemContent(context2, state2, function32, 5)), 3);
                }
                List list2 = this.items;
                // Variant 1 list follows the same pattern but uses its own key mapper, getter and
                // RowItemContent mode 1.
                lazyRow2.items(list2.size(), new LazyItemBinder(new LazyKeyMapper(5), list2, 29), new ListItemGetter(22, list2), new ComposeContentWrapper(802480018, true, new RowItemContent(this.items, this.state, this.itemContent, this.scope, 1)));
                break;
        }
        return wv4.a;
    }
}
