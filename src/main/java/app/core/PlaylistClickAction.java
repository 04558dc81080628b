package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Click on a playlist row: hands the row's playlist to the callback. kind names the call site. */
public final class PlaylistClickAction implements Function0 {
    public final Function1 callback;
    public final Object playlist;
    public final int kind;

    public PlaylistClickAction(Function1 callback, Object playlist, int kind) {
        this.callback = callback;
        this.playlist = playlist;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.playlist);
        return Unit.INSTANCE;
    }
}
