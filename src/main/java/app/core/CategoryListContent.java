package app.core;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** AnimatedCategorySection's category row: one item per category drawn by content (CategoryPanel.categoryItems). */
final class CategoryListContent implements Function1 {
    final List categories;
    final SelsaRaUiState state;
    final AppContext strings;
    final LazyListState listState;
    final boolean selected;
    final FocusRequester onBack;
    final FocusRequester firstFocus;
    final Function3 content;
    final Function0 onLongPress;
    final MainViewModel viewModel;
    final Function1 onFocusCategory;

    CategoryListContent(List categories, SelsaRaUiState state, AppContext strings, LazyListState listState, boolean selected,
            FocusRequester onBack, FocusRequester firstFocus, Function3 content, Function0 onLongPress, MainViewModel viewModel,
            Function1 onFocusCategory) {
        this.categories = categories;
        this.state = state;
        this.strings = strings;
        this.listState = listState;
        this.selected = selected;
        this.onBack = onBack;
        this.firstFocus = firstFocus;
        this.content = content;
        this.onLongPress = onLongPress;
        this.viewModel = viewModel;
        this.onFocusCategory = onFocusCategory;
    }

    @Override
    public Object invoke(Object scope) {
        CategoryPanel.categoryItems((LazyListScope) scope, categories, firstFocus, content, onFocusCategory);
        return Unit.INSTANCE;
    }
}
