package app.core;

/**
 * One entry of the home hero and spotlight rows: a movie (MovieHeroItem), a series (SeriesSpotlight)
 * or a live channel (LiveChannelSpotlight). The subclasses fill these fields from their entity.
 */
public abstract class RankedEntry {
    /** "movie_", "series_" or "live_" followed by the entity's uid. */
    public final String id;
    public final String title;
    public final String logoUrl;
    public final String backdropUrl;
    public final String posterUrl;
    public final double rating;
    /** The year, or "LIVE" for a channel. */
    public final String caption;
    /** The genres, or the category name where they are missing. */
    public final String subtitle;
    public final String description;
    /** The kind badge: "MOVIE", "TV SHOW" or "LIVE TV". */
    public final String label;

    public RankedEntry(String id, String title, String logoUrl, String backdropUrl, String posterUrl, double rating,
            String caption, String subtitle, String description, String label) {
        this.id = id;
        this.title = title;
        this.logoUrl = logoUrl;
        this.backdropUrl = backdropUrl;
        this.posterUrl = posterUrl;
        this.rating = rating;
        this.caption = caption;
        this.subtitle = subtitle;
        this.description = description;
        this.label = label;
    }
}
