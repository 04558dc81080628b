package app.core;

import com.selsara.app.data.model.AppAccentTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The click of an accent-theme chip (kind 6): saves the chosen theme in the preferences on the view
 * model's scope (ActionLambda2 kind 22).
 */
public final class SeriesFavoriteToggleAction implements Function0 {
    public final MainViewModel provider;
    public final AppAccentTheme theme;
    public final int kind;

    public SeriesFavoriteToggleAction(MainViewModel provider, AppAccentTheme theme, int kind) {
        this.provider = provider;
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this.provider), null, null, (Function2) new ActionLambda2(22, this.provider, this.theme), 3);
        return Unit.INSTANCE;
    }
}
