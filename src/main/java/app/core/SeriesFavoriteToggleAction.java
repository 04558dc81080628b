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
    /** Kind 2: the search suggestion chip's label. */
    public final String label;

    public SeriesFavoriteToggleAction(MainViewModel provider, AppAccentTheme theme, int kind) {
        this.provider = provider;
        this.theme = theme;
        this.kind = kind;
        this.label = null;
    }

    /** Kind 2: a search suggestion chip's click, which searches for its label. */
    public SeriesFavoriteToggleAction(MainViewModel provider, String label, int kind) {
        this.provider = provider;
        this.theme = null;
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 2) {
            this.provider.searchAll(this.label);
            return Unit.INSTANCE;
        }
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this.provider), null, null, (Function2) new ActionLambda2(22, this.provider, this.theme), 3);
        return Unit.INSTANCE;
    }
}
