/*
 * Zero-argument callback that runs a fixed action on the view model for one movie, chosen by the
 * kind given at construction. Kinds 0 and 1 load the movie's details. Every other kind refreshes
 * player settings and then starts playback.
 */
package app.core;

import com.selsara.app.data.model.VodMovieEntity;
import kotlin.jvm.functions.Function0;

public final class MovieActionCallback implements Function0 {
    public final int kind;
    public final MainViewModel viewModel;
    public final VodMovieEntity movie;

    public MovieActionCallback(MainViewModel viewModel, VodMovieEntity vodMovieEntity, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.movie = vodMovieEntity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                // Kinds 0 and 1 load the movie's details in the view model's scope.
                mainViewModel.loadMovieDetails(this.movie);
                return unit;
            case 1:
                MainViewModel mainViewModel2 = this.viewModel;
                mainViewModel2.loadMovieDetails(this.movie);
                return unit;
            case 2:
                MainViewModel mainViewModel3 = this.viewModel;
                // Settings are refreshed before playMovie is called, and playback is always
                // started with false as its second argument.
                mainViewModel3.updatePlayerSettings();
                mainViewModel3.playMovie(this.movie, false);
                return unit;
            // Any kind other than 0, 1 or 2 behaves exactly like kind 2.
            default:
                MainViewModel mainViewModel4 = this.viewModel;
                mainViewModel4.updatePlayerSettings();
                mainViewModel4.playMovie(this.movie, false);
                return unit;
        }
    }
}
