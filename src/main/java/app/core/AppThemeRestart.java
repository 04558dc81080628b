package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.selsara.app.data.model.AppAccentTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes AppTheme with the arguments of its last composition. */
public final class AppThemeRestart implements Function2 {
    public final boolean isTv;
    public final String language;
    public final AppAccentTheme accentTheme;
    public final Function2 content;
    public final int changed;

    public AppThemeRestart(boolean isTv, String language, AppAccentTheme accentTheme, Function2 content, int changed) {
        this.isTv = isTv;
        this.language = language;
        this.accentTheme = accentTheme;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        AppTheme.AppTheme(this.isTv, this.language, this.accentTheme, this.content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
