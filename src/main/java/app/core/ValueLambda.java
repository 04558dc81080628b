package app.core;

import com.selsara.app.data.remote.LiveSportMatchItem;
import kotlin.jvm.functions.Function1;

/**
 * The item key of the live sports match row (LazyRowContent, kind 5): prefix + "_" + the match id,
 * or sport_home_away_kickoff when the id is blank - the same key MatchReminderItem remembers each
 * card's focus requester under.
 */
public final class ValueLambda implements Function1 {
    public final String prefix;
    public final int kind;

    public ValueLambda(String prefix, int kind) {
        this.prefix = prefix;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        LiveSportMatchItem match = (LiveSportMatchItem) item;
        String id = match.getId();
        if (StringUtils.isBlank(id)) {
            id = match.getSport() + "_" + match.getHomeTeam() + "_" + match.getAwayTeam() + "_" + match.getKickoffIso();
        }
        return this.prefix + "_" + id;
    }
}
