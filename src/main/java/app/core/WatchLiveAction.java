package app.core;

import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The Watch Live (kind 1) and compact Watch (kind 0) buttons of the EPG detail card: tunes the channel live. */
public final class WatchLiveAction implements Function0<Object> {
    public final Function1 action;
    public final LiveChannelEntity channel;
    public final int kind;

    public WatchLiveAction(Function1 action, LiveChannelEntity channel, int kind) {
        this.action = action;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.channel);
        return Unit.INSTANCE;
    }
}
