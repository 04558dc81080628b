package app.core;

import com.selsara.app.data.model.SeriesEntity;

public final class SeriesSpotlight extends RankedEntry {

  public final SeriesEntity series;

  public SeriesSpotlight(SeriesEntity series) {
    // The id prefixes the uid, e.g. uid 42 gives "series_42".
    String str = TextJoin.concat("series_", series.getUid());
    String cleanTitle = series.getCleanTitle();
    // A missing clean title falls back to the name.
    if (StringChecks.isMissing(cleanTitle)) {
      cleanTitle = series.getName();
    }
    String logo = series.getClearLogoUrl();
    String backdrop = series.getBackdropUrl();
    // A missing backdrop falls back to the poster, so the poster URL can fill both slots.
    if (StringChecks.isMissing(backdrop)) {
      backdrop = series.getPosterUrl();
    }
    String posterUrl = series.getPosterUrl();
    double rating = series.getRating();
    String year = series.getYear();
    String genres = series.getGenres();
    // Missing genres fall back to the category name.
    super(str, cleanTitle, logo, backdrop, posterUrl,
        rating, year,
        StringChecks.isMissing(genres) ? series.getCategoryName() : genres,
        series.getPlot(), "TV SHOW");
    this.series = series;
  }

  /**
   * Equality and hashCode depend only on the series entity.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SeriesSpotlight)) {
      return false;
    }
    SeriesEntity seriesEntity = this.series;
    SeriesEntity seriesEntity2 = ((SeriesSpotlight) obj).series;
    if (Checks.areEqual(seriesEntity, seriesEntity2)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.series.hashCode();
  }

  @Override
  public final String toString() {
    return "SeriesSpotlight(series=" + this.series + ")";
  }
}
