package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument view-model action (R8 merged lambdas; the kind picks the action): 1 dismisses the error
 * banner; 3 the app frame's back (off Home, back to Home); 4 and 5 the player's back and close (stop
 * playback); 8 opens multi-view. The owners of the other kinds' callers add their cases here.
 */
public final class ViewModelAction implements Function0<Object> {
    public final MainViewModel viewModel;
    public final int kind;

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
            case 3:
                viewModel.navigateTo(HomeScreenTab.HOME);
                break;
            case 4:
            case 5:
                viewModel.stopPlayback();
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
