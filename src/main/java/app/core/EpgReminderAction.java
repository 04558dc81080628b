package app.core;

import androidx.compose.runtime.State;
import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The click of an EPG search row: an upcoming programme of a known channel toggles its start reminder. */
public final class EpgReminderAction implements Function0<Object> {
    public final LiveChannelEntity channel;
    public final boolean upcoming;
    public final MainViewModel viewModel;
    public final EpgProgramEntity program;
    public final SelsaRaUiState state;
    public final State now;

    public EpgReminderAction(LiveChannelEntity channel, boolean upcoming, MainViewModel viewModel, EpgProgramEntity program,
            SelsaRaUiState state, State now) {
        this.channel = channel;
        this.upcoming = upcoming;
        this.viewModel = viewModel;
        this.program = program;
        this.state = state;
        this.now = now;
    }

    @Override
    public final Object invoke() {
        if (this.channel != null && this.upcoming) {
            this.viewModel.toggleEpgProgramReminder(this.channel, this.program);
        }
        return Unit.INSTANCE;
    }
}
