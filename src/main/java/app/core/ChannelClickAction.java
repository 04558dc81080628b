/*
 * Wraps a one-argument callback and a LiveChannelEntity into a no-argument action; invoking it
 * hands the stored channel to the callback and returns wv4.a.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.selsara.app.data.model.LiveChannelEntity;

public final class ChannelClickAction implements Function0 {
    public final Function1 action;
    public final int mode;
    public final LiveChannelEntity channel;

    public ChannelClickAction(Function1 function1, LiveChannelEntity liveChannelEntity, int i) {
        super();
        this.mode = i;
        this.action = function1;
        this.channel = liveChannelEntity;
    }

    @Override
    public final Object invoke() {
        // Every mode runs the same branch, including values outside 0 to 3, so mode has no effect
        // on what invoke does.
        switch (mode) {
            case 0: {
                action.invoke(channel);
                return wv4.a;
            }
            case 1: {
                action.invoke(channel);
                return wv4.a;
            }
            case 2: {
                action.invoke(channel);
                return wv4.a;
            }
            case 3: {
                action.invoke(channel);
                return wv4.a;
            }
            default: {
                action.invoke(channel);
                return wv4.a;
            }
        }
    }
}
