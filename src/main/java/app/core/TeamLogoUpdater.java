/*
 * Restart block of HomeSections.TeamLogo: recomposes the badge with the same arguments.
 */
package app.core;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamLogoUpdater implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final String homeLogo;
    private final String teamName;
    private final Context context;

    public TeamLogoUpdater(int changed, int kind, String homeLogo, String teamName, Context context) {
        this.changed = changed;
        this.homeLogo = homeLogo;
        this.teamName = teamName;
        this.context = context;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        HomeSections.TeamLogo(homeLogo, teamName, context, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
