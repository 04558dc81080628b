package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The onSizeChanged listener of the EPG guide's host (NavigationHostContent, kind 4): once the guide has
 * been measured, its sizeKnown flag turns true.
 */
public final class BooleanUpdater implements Function1 {
    public final MutableState state;
    public final int kind;

    public BooleanUpdater(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size) {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
