/*
 * Fills a lazy horizontal row when invoked with its LazyListScope: one fixed leading item keyed
 * "mv_cat_all", then one item per element of the stored list. The six constructor values are kept
 * in final fields and passed on, in part, to the content of both parts.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CategoryRowContent implements Function1 {
    public final List items;
    public final AppContext category;
    public final SelsaRaUiState scrollState;
    public final FocusRequester header;
    public final MainViewModel arrangement;
    public final long spacing;

    public CategoryRowContent(List items, AppContext category, SelsaRaUiState scrollState, FocusRequester callback, MainViewModel coroutineScopeProvider, long spacing) {
        this.items = items;
        this.category = category;
        this.scrollState = scrollState;
        this.header = callback;
        this.arrangement = coroutineScopeProvider;
        this.spacing = spacing;
    }

    public final Object invoke(Object obj) {
        LazyListScope modalSheetScope = (LazyListScope) obj;
        Checks.checkNotNullParameter(modalSheetScope, "$this$LazyRow");
        SelsaRaUiState scrollState;
        MainViewModel arrangement;
        long spacing;
        CountdownOverlay allItemContent = new CountdownOverlay(this.category, scrollState = this.scrollState, this.header, arrangement = this.arrangement, spacing = this.spacing);

        // The fixed string key keeps the leading item's state apart from the list items, and
        // because it is added first it comes before them in the row.
        FormatHelper.item(modalSheetScope, "mv_cat_all", new ComposableLambdaImpl(-333300598, true, allItemContent), 2);

        Function1 keyMapper = new ValueMapper(0);
        List items3 = this.items;
        // The size is read once, so the item count given below is a snapshot of the list taken at
        // this call.
        int size10 = items3.size();
        Function1 mediaId = new ActionFactoryWithOwner(keyMapper, items3, 11);
        ListItemGetter list2 = new ListItemGetter(4, items3);
        CategoryItemContent2 width3 = new CategoryItemContent2(items3, scrollState, arrangement, spacing);

        // List items get the list, scrollState, arrangement and spacing, but not category or
        // header, which only the leading item receives.
        modalSheetScope.items(size10, mediaId, list2, (Function4) new ComposableLambdaImpl(802480018, true, width3));
        return Unit.INSTANCE;
    }
}
