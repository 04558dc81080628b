package app.core;

import com.selsara.app.data.model.VodMovieEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The movie detail screen's actions on its movie (MovieDetailScreenKt.MovieDetailRoute): kind 0 toggles the
 * favourite, 1 opens the movie's options (continue watching, download, hide...), 2 plays it from the start,
 * 3 (with the resume flag as argument) plays it.
 */
public final class MovieActionLambda implements Function0, Function1 {
    public final MainViewModel actions;
    public final VodMovieEntity movie;
    public final int kind;

    public MovieActionLambda(MainViewModel actions, VodMovieEntity movie, int kind) {
        this.actions = actions;
        this.movie = movie;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                actions.toggleMovieFavorite(movie);
                break;
            case 1:
                actions.updateMovieState(movie);
                break;
            default:
                actions.playMovie(movie, false);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object resume) {
        actions.playMovie(movie, (Boolean) resume);
        return Unit.INSTANCE;
    }
}
