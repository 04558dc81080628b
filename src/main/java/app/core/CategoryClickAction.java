package app.core;

import com.selsara.app.data.model.MediaCategoryEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Click on a category row. kind 2 and 4 (the series and movie category chips) hand the category
 * id, its restricted flag and its name to the screen's callback; kind 0 (a row of the multi-view
 * picker) selects the category for the picker's playlist behind the PIN check of a locked
 * category.
 */
public final class CategoryClickAction implements Function0 {
    public final int kind;
    public final MediaCategoryEntity category;
    public final boolean restricted;
    public final Function3 callback;
    public final MainViewModel viewModel;
    public final long playlistId;
    public final SelsaRaUiState state;
    /** Kind 5 (a live category pill): run after the category is selected. */
    public final Function0 onSelect;

    public CategoryClickAction(Function3 callback, MediaCategoryEntity category, boolean restricted, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.category = category;
        this.restricted = restricted;
        this.viewModel = null;
        this.playlistId = 0L;
        this.state = null;
        this.onSelect = null;
    }

    /** Kind 5, a live category pill: behind the PIN check, selects the category with the current live filter query, then onSelect. */
    public CategoryClickAction(Function0 onSelect, MainViewModel viewModel, boolean restricted, MediaCategoryEntity category) {
        this.kind = 5;
        this.callback = null;
        this.category = category;
        this.restricted = restricted;
        this.viewModel = viewModel;
        this.playlistId = category.getPlaylistId();
        this.state = null;
        this.onSelect = onSelect;
    }

    public CategoryClickAction(MainViewModel viewModel, boolean restricted, MediaCategoryEntity category, long playlistId, SelsaRaUiState state) {
        this.kind = 0;
        this.callback = null;
        this.category = category;
        this.restricted = restricted;
        this.viewModel = viewModel;
        this.playlistId = playlistId;
        this.state = state;
        this.onSelect = null;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CategorySelectAction select = new CategorySelectAction(this.viewModel, this.playlistId, this.category, this.state);
                this.viewModel.runWithPinCheck(this.restricted, this.category.getName(), () -> select.invoke());
                return Unit.INSTANCE;
            }
            case 5: {
                this.viewModel.runWithPinCheck(this.restricted, this.category.getName(), () -> {
                    this.viewModel.selectCategory(this.playlistId, this.category.getCategoryId(),
                            ((SelsaRaUiState) this.viewModel.uiState.getValue()).liveFilterQuery);
                    this.onSelect.invoke();
                });
                return Unit.INSTANCE;
            }
            default:
                this.callback.invoke(this.category.getCategoryId(), Boolean.valueOf(this.restricted), this.category.getName());
                return Unit.INSTANCE;
        }
    }
}
