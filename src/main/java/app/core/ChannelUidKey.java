package app.core;

import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.jvm.functions.Function1;

/** The item key of the EPG guide's channel rows (LazyColumnContent): the channel's uid. */
public final class ChannelUidKey implements Function1 {
    public final int kind;

    public ChannelUidKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object channel) {
        return ((LiveChannelEntity) channel).getUid();
    }
}
