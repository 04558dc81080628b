package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.selsara.app.data.model.VodMovieEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restarts MovieDetailScreenKt.MovieDetailContent with the arguments of the call that composed it. */
public final class MovieDetailContentRestart implements Function2 {
    public final VodMovieEntity movie;
    public final boolean isLoading;
    public final String subtitleLanguage;
    public final Function1 onPlay;
    public final Function0 onToggleFavorite;
    public final Function0 onOptions;
    public final Function0 onPlayFromStart;
    public final Function0 onBack;
    public final Modifier modifier;
    public final int changed;

    public MovieDetailContentRestart(VodMovieEntity movie, boolean isLoading, String subtitleLanguage, Function1 onPlay,
            Function0 onToggleFavorite, Function0 onOptions, Function0 onPlayFromStart, Function0 onBack, Modifier modifier, int changed) {
        this.movie = movie;
        this.isLoading = isLoading;
        this.subtitleLanguage = subtitleLanguage;
        this.onPlay = onPlay;
        this.onToggleFavorite = onToggleFavorite;
        this.onOptions = onOptions;
        this.onPlayFromStart = onPlayFromStart;
        this.onBack = onBack;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        MovieDetailScreenKt.MovieDetailContent(movie, isLoading, subtitleLanguage, onPlay, onToggleFavorite, onOptions, onPlayFromStart,
                onBack, modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
