package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument view-model action (kind 2): the player's live channel change
 * (CH+/CH- and D-pad up/down on a live stream), the argument being the direction.
 */
public final class ViewModelConsumer implements Function1 {
    public final MainViewModel viewModel;
    public final int kind;

    public ViewModelConsumer(MainViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 2, the only one the app creates.
        this.viewModel.switchChannelBy(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
