/*
 * Restart block of HomeSections.WeatherCard: recomposes the weather card with the same arguments.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.selsara.app.data.remote.HomeWeatherInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WeatherCardUpdater implements Function2<Composer, Integer, Unit> {
    private final HomeWeatherInfo weather;
    private final boolean z;
    private final Function0 onRefresh;
    private final Modifier modifier;
    private final int changed;

    public WeatherCardUpdater(HomeWeatherInfo weather, boolean z, Function0 onRefresh, Modifier modifier, int changed) {
        this.weather = weather;
        this.z = z;
        this.onRefresh = onRefresh;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        HomeSections.WeatherCard(weather, z, onRefresh, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
