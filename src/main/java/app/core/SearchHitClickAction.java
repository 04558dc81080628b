package app.core;

import com.selsara.app.data.model.SearchHit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The click of a channel search hit card (kind 1): hands the hit's channel to the caller, then runs the caller's after-click action. */
public final class SearchHitClickAction implements Function0<Object> {
    public final Function0 onClick;
    public final Function1 onChannel;
    public final SearchHit hit;
    public final int kind;

    public SearchHitClickAction(Function0 onClick, Function1 onChannel, SearchHit hit, int kind) {
        this.onClick = onClick;
        this.onChannel = onChannel;
        this.hit = hit;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onChannel.invoke(this.hit.getChannel());
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
