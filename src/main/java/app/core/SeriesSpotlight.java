package app.core;

import com.selsara.app.data.model.SeriesEntity;

public final class SeriesSpotlight extends RankedEntry {

  public final SeriesEntity series;

  public SeriesSpotlight(SeriesEntity series) {
    // The id prefixes the uid, e.g. uid 42 gives "series_42". A missing clean title falls back to
    // the name, a missing backdrop to the poster (so the poster URL can fill both slots), and
    // missing genres to the category name.
    super("series_" + series.getUid(), series.getCleanTitle().isBlank() ? series.getName() : series.getCleanTitle(),
        series.getClearLogoUrl(), series.getBackdropUrl().isBlank() ? series.getPosterUrl() : series.getBackdropUrl(),
        series.getPosterUrl(), series.getRating(), series.getYear(),
        series.getGenres().isBlank() ? series.getCategoryName() : series.getGenres(), series.getPlot(), "TV SHOW");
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
