package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument view-model action (R8 merged lambdas; the kind picks the action): 1 dismisses the error
 * banner, 8 opens multi-view.
 * The owners of the other kinds' callers add their cases here.
 */
public final class ViewModelAction implements Function0<Object> {
    private final MainViewModel viewModel;
    private final int kind;

    public ViewModelAction(MainViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 1:
                viewModel.clearError();
                break;
            case 8:
                viewModel.openMultiView();
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
