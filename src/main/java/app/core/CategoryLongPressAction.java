package app.core;

import com.selsara.app.data.model.MediaCategoryEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The long press of a live category pill (kind 1): opens the category's long-press menu (favourite, lock, hide, pin to home). */
public final class CategoryLongPressAction implements Function0<Object> {
    public final MainViewModel viewModel;
    public final MediaCategoryEntity category;
    public final int kind;

    public CategoryLongPressAction(MainViewModel viewModel, MediaCategoryEntity category, int kind) {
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
