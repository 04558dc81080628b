/*
 * Zero-argument callback bound to one movie that, by kind, opens it, plays it behind a restriction
 * guard, or selects it on the view model.
 */
package app.core;

import com.selsara.app.data.model.VodMovieEntity;

import app.core.wv4;
import kotlin.jvm.functions.Function0;

public final class MovieActionCallback2 implements Function0 {
    /**
     * 0 opens, 1 plays behind the guard, any other value selects.
     */
    public final int kind;
    public final MainViewModel presenter;
    public final VodMovieEntity movie;

    public MovieActionCallback2(MainViewModel presenter, VodMovieEntity movie, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
        VodMovieEntity movie = this.movie;
        ((MainViewModel) presenter).openMovie(movie);
        break;
            }
            case 1: {
        MainViewModel viewModel = (MainViewModel) presenter;
        viewModel.getClass();
        VodMovieEntity movie = this.movie;
        ComposeSupport.checkParameterNotNull(movie, "movie");
        // Restriction is read from the current UI state when the callback runs, not when it was
        // built.
        boolean restricted = ((SelsaRaUiState) viewModel.uiState.getValue()).isMovieRestricted(movie);
        String cleanTitle = movie.getCleanTitle();
        // A blank clean title falls back to the raw name, and that title goes both to runGuarded
        // and to the dispatcher.
        if (StringUtils.isBlank(cleanTitle)) {
            cleanTitle = movie.getName();
        }
        viewModel.runGuarded(restricted, cleanTitle, new PlaybackActionDispatcher(viewModel, movie, cleanTitle, 19));
        break;
            }
            default: {
        VodMovieEntity movie = this.movie;
        ((MainViewModel) presenter).selectMovie(movie);
        break;
            }
        }
        return wv4.a;
    }
}
