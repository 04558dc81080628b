package app.core;

import com.selsara.app.data.remote.LiveSportMatchItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click of a live sports match card (MatchReminderItem): hands the match to the screen's callback
 * (kind 0: onMatchClick, watch; kind 1: onToggleMatchNotify, the kickoff reminder of an upcoming match).
 */
public final class MatchClickAction implements Function0 {
    public final Function1 callback;
    public final LiveSportMatchItem match;
    public final int kind;

    public MatchClickAction(Function1 callback, LiveSportMatchItem match, int kind) {
        this.callback = callback;
        this.match = match;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.callback.invoke(this.match);
        return Unit.INSTANCE;
    }
}
