package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The playlists card's link button: hands the typed link key (read from its state when clicked)
 * to MainViewModel.submitLinkKey. kind is the merged lambda's index (2).
 */
public final class LinkCodeAction implements Function0 {
    public final MainViewModel viewModel;
    public final MutableState code;
    public final int kind;

    public LinkCodeAction(MainViewModel viewModel, MutableState code, int kind) {
        this.viewModel = viewModel;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.viewModel.submitLinkKey((String) this.code.getValue());
        return Unit.INSTANCE;
    }
}
