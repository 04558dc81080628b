package app.core;

import com.selsara.app.data.model.MediaCategoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Menu action of a series category chip: opens the category's long-press menu. kind names the call site. */
public final class ScopedCategoryAction implements Function0 {
    public final MainViewModel viewModel;
    public final MediaCategoryEntity category;
    public final int kind;

    public ScopedCategoryAction(MainViewModel viewModel, MediaCategoryEntity category, int kind) {
        this.viewModel = viewModel;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.viewModel.openCategoryLongPressMenu(this.category);
        return Unit.INSTANCE;
    }
}
