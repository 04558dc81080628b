/*
 * Callback that receives a chosen live channel, plays it in a fixed slot of the view model and
 * then clears the pending-channel state.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import com.selsara.app.data.model.LiveChannelEntity;

public final class ChannelSelectAction
implements Function1 {
    /**
     * Mode 0 also calls setStreamQuality with the slot index after playing, and any other mode
     * only plays.
     */
    public final int mode;
    public final MainViewModel owner;
    public final int index;
    public final MutableState pendingChannel;

    public ChannelSelectAction(MainViewModel coroutineScopeProvider, int n, MutableState stateHolder, int n2) {
        this.mode = n2;
        this.owner = coroutineScopeProvider;
        this.index = n;
        this.pendingChannel = stateHolder;
    }

    @Override
    public final Object invoke(Object object) {
        LiveChannelEntity channel = (LiveChannelEntity)object;
        switch (this.mode) {
            case 0: {
                // A null channel is rejected here, before the view model is touched.
                Checks.checkParameterNotNull(channel, "ch");
                MainViewModel viewModel = (MainViewModel)this.owner;
                viewModel.playInSlot(this.index, channel);
                viewModel.setStreamQuality(this.index);
                // The pending state is cleared only after playInSlot returns without throwing.
                this.pendingChannel.setValue(null);
                break;
            }
            default: {
                Checks.checkParameterNotNull(channel, "chosen");
                ((MainViewModel)this.owner).playInSlot(this.index, channel);
                this.pendingChannel.setValue(null);
            }
        }
        return UnitValue.INSTANCE;
    }
}
