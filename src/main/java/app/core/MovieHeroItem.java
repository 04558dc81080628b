package app.core;

import com.selsara.app.data.model.VodMovieEntity;

/** A movie in the home hero and spotlight rows, filled the way SeriesSpotlight fills a series. */
public final class MovieHeroItem extends RankedEntry {
    public final VodMovieEntity movie;

    public MovieHeroItem(VodMovieEntity movie) {
        super("movie_" + movie.getUid(), movie.getCleanTitle().isBlank() ? movie.getName() : movie.getCleanTitle(),
                movie.getClearLogoUrl(), movie.getBackdropUrl().isBlank() ? movie.getPosterUrl() : movie.getBackdropUrl(),
                movie.getPosterUrl(), movie.getRating(), movie.getYear(),
                movie.getGenres().isBlank() ? movie.getCategoryName() : movie.getGenres(), movie.getPlot(), "MOVIE");
        this.movie = movie;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof MovieHeroItem && movie.equals(((MovieHeroItem) obj).movie));
    }

    @Override
    public int hashCode() {
        return movie.hashCode();
    }

    @Override
    public String toString() {
        return "MovieHeroItem(movie=" + movie + ")";
    }
}
