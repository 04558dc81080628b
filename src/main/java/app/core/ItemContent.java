package app.core;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import com.selsara.app.data.model.LiveChannelEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The item content of the EPG guide's LazyColumn (LazyColumnContent): row index -> ChannelGuideRow of
 * that channel, with its programs from the UI state; a row coming into view asks the view model to
 * refresh that channel's EPG (refreshChannelEpg throttles itself).
 */
public final class ItemContent implements Function4 {
    public final List items;
    public final SelsaRaUiState uiState;
    public final long endTime;
    public final float channelColumnWidth;
    public final float rowHeight;
    public final float timelineWidth;
    public final boolean nowVisible;
    public final float nowOffset;
    public final ScrollState horizontalScroll;
    public final MutableState selectedChannel;
    public final MainViewModel viewModel;
    public final MutableState selectedProgram;
    public final MutableState currentTime;
    public final MutableLongState windowStart;

    public ItemContent(List items, SelsaRaUiState uiState, long endTime, float channelColumnWidth, float rowHeight, float timelineWidth, boolean nowVisible, float nowOffset,
            ScrollState horizontalScroll, MutableState selectedChannel, MainViewModel viewModel, MutableState selectedProgram, MutableState currentTime, MutableLongState windowStart) {
        this.items = items;
        this.uiState = uiState;
        this.endTime = endTime;
        this.channelColumnWidth = channelColumnWidth;
        this.rowHeight = rowHeight;
        this.timelineWidth = timelineWidth;
        this.nowVisible = nowVisible;
        this.nowOffset = nowOffset;
        this.horizontalScroll = horizontalScroll;
        this.selectedChannel = selectedChannel;
        this.viewModel = viewModel;
        this.selectedProgram = selectedProgram;
        this.currentTime = currentTime;
        this.windowStart = windowStart;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        LiveChannelEntity channel = (LiveChannelEntity) this.items.get(((Number) index).intValue());
        MainViewModel model = this.viewModel;
        Function1 onShown = shown -> {
            model.refreshChannelEpg((LiveChannelEntity) shown);
            return Unit.INSTANCE;
        };
        GuideRowKt.ChannelGuideRow(channel, this.uiState.getEpgPrograms(channel), this.windowStart.getLongValue(), this.endTime, this.channelColumnWidth, this.rowHeight,
                this.timelineWidth, this.nowVisible, this.nowOffset, this.horizontalScroll, this.selectedChannel, this.selectedProgram, onShown, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
