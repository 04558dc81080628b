/*
 * Zero-argument click callback bound to one channel. Kind 0 switches live playback to that
 * channel; any other kind toggles the channel's favorite state. Both paths return Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.Unit;

public final class ChannelClickAction2 implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final LiveChannelEntity channel;

    public ChannelClickAction2(MainViewModel viewModel, LiveChannelEntity channel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        // kind is fixed at construction, so an instance always performs the same one of the two
        // actions.
        switch (kind) {
            case 0:
                ((MainViewModel) viewModel).switchLiveChannel(channel, null, true);
                break;
            default:
                ((MainViewModel) viewModel).toggleFavorite(channel);
                break;
        }
        return Unit.INSTANCE;
    }
}
