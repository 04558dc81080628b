package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.selsara.app.data.model.CastMember;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts MovieDetailScreenKt.CastMemberCard with the arguments of the call that composed it. */
public final class RestartLambda implements Function2 {
    public final CastMember actor;
    public final int changed;
    public final int kind;

    public RestartLambda(CastMember actor, int changed, int kind) {
        this.actor = actor;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        MovieDetailScreenKt.CastMemberCard(actor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
