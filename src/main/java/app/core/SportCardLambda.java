/*
 * Restart block of HomeSections.LiveSportMatchCard: recomposes the match card with the same arguments.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.selsara.app.data.remote.LiveSportMatchItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SportCardLambda implements Function2<Composer, Integer, Unit> {
    private final LiveSportMatchItem match;
    private final boolean z;
    private final String query;
    private final Context context;
    private final Function0 onClick;
    private final Function0 onAction;
    private final Modifier modifier;
    private final int changed;

    public SportCardLambda(LiveSportMatchItem match, boolean z, String query, Context context, Function0 onClick, Function0 onAction, Modifier modifier, int changed) {
        this.match = match;
        this.z = z;
        this.query = query;
        this.context = context;
        this.onClick = onClick;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        HomeSections.LiveSportMatchCard(match, z, query, context, onClick, onAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
