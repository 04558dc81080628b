package app.core;

/**
 * The movie row's click host: detailsMode opens the movie's details on click (MainViewModel.loadMovieDetails),
 * otherwise the click starts playback (MediaControlTask kind 0).
 */
public final class MovieActionHost {
    public final boolean detailsMode;

    public MovieActionHost(boolean detailsMode) {
        this.detailsMode = detailsMode;
    }
}
