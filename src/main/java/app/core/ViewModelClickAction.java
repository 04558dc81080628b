package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A no-argument view-model action; kind selects the call. 1: dismiss the error banner. */
public final class ViewModelClickAction implements Function0 {
    public final MainViewModel viewModel;
    public final int kind;

    public ViewModelClickAction(MainViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.viewModel.clearError();
        return Unit.INSTANCE;
    }
}
