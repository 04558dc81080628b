/*
 * Zero-argument action that asks the view model to select a category. It passes the captured
 * playlist id, the category's id and the multi-view picker query, which is read from the captured
 * UI state when invoke runs, and then returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import com.selsara.app.data.model.MediaCategoryEntity;

public final class CategorySelectAction implements Function0 {

    public final MainViewModel viewModel;
    public final long playlistId;
    public final MediaCategoryEntity category;
    public final SelsaRaUiState selection;
    
    public CategorySelectAction(MainViewModel viewModel, long playlistId, MediaCategoryEntity category, SelsaRaUiState selection) {
        this.viewModel = viewModel;
        this.playlistId = playlistId;
        this.category = category;
        this.selection = selection;
    }
    
    @Override
    public final Object invoke() {
        String categoryId = this.category.getCategoryId();
        String query = this.selection.multiViewPickerQuery;
        ((MainViewModel) this.viewModel).selectCategory(this.playlistId, categoryId, query);
        return UnitValue.INSTANCE;
    }
}
