/*
 * Zero-argument callback for picking a live channel: invoking it writes the channel's uid into the
 * shared selected-id state, then locks access on the MainViewModel, and returns Unit. The kind
 * value picks a branch, but every branch does the same two steps in the same order.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.Unit;

public final class ChannelSelectAction2 implements Function0 {
    public final MainViewModel host;
    public final MutableState selectedChannelId;
    public final LiveChannelEntity channel;
    public final int kind;

    /**
     * Arguments arrive as channel, view model, state holder, then kind.
     */
    public ChannelSelectAction2(
            LiveChannelEntity channelEntity, MainViewModel coroutineScopeProvider,
            MutableState stateHolder, int i) {
        this.kind = i;
        this.channel = channelEntity;
        this.host = coroutineScopeProvider;
        this.selectedChannelId = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.selectedChannelId.setValue(this.channel.getUid());
                ((MainViewModel) this.host).setAccessLocked(true);
                return Unit.INSTANCE;
            default:
                this.selectedChannelId.setValue(this.channel.getUid());
                ((MainViewModel) this.host).setAccessLocked(true);
                return Unit.INSTANCE;
        }
    }
}
