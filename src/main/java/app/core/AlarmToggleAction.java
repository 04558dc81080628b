package app.core;

import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A click of the EPG detail card that hands the channel and programme to the card's action: kind 0
 * toggles the programme alarm, kind 1 plays the programme from catch-up.
 */
public final class AlarmToggleAction implements Function0<Object> {
    public final Function2 action;
    public final LiveChannelEntity channel;
    public final EpgProgramEntity program;
    public final int kind;

    public AlarmToggleAction(Function2 action, LiveChannelEntity channel, EpgProgramEntity program, int kind) {
        this.action = action;
        this.channel = channel;
        this.program = program;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.channel, this.program);
        return Unit.INSTANCE;
    }
}
