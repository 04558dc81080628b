/*
 * Immutable description of the item a long-press menu acts on. It holds the playlist id, the
 * target type and id, display strings, flags for favorite, pinned, locked, hidden and allowed
 * actions, and optional channel, movie, series and episode entities. The constructor applies
 * bitmask defaults, null-checks the type and strings, then stores every field. equals, hashCode
 * and toString all cover the same sixteen fields, so two targets built from equal inputs compare
 * and hash alike.
 */
package app.core;

import com.selsara.app.data.model.EpisodeWatchEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.VodMovieEntity;

public final class LongPressMenuTarget {
   public final EpisodeWatchEntity episodeWatch;
   public final boolean isHidden;
   public final boolean supportsFavorite;
   public final boolean canRemoveContinueWatching;
   public final boolean isFavorite;
   public final boolean isLocked;
   public final boolean isPinnedToHome;
   public final long playlistId;
   public final LiveChannelEntity channel;
   public final MediaControlTargetType targetType;
   public final SeriesEntity series;
   public final String posterUrl;
   public final String targetId;
   public final String title;
   public final String subtitle;
   public final VodMovieEntity movie;

   /**
    * Each set bit in defaults replaces the passed argument with its default. Bit 32 makes
    * posterUrl empty, 2048 sets canRemoveContinueWatching to false, and 4096, 8192, 16384 and
    * 32768 null out channel, movie, series and episodeWatch. For example, defaults 12288 (4096 +
    * 8192) clears channel and movie and keeps everything else as passed.
    */
   public LongPressMenuTarget(long playlistId, MediaControlTargetType targetType, String targetId, String title, String subtitle, String posterUrl, boolean isFavorite, boolean isPinnedToHome, boolean isLocked, boolean isHidden, boolean supportsFavorite, boolean canRemoveContinueWatching, LiveChannelEntity channel, VodMovieEntity movie, SeriesEntity series, EpisodeWatchEntity episodeWatch, int defaults) {
      // The posterUrl default is applied before the null checks, so a caller may pass null
      // together with bit 32 and still pass the posterUrl check.
      if ((defaults & 32) != 0) {
         posterUrl = "";
      }

      // Only the type and the four strings must be non-null; the entity references may stay null.
      Checks.checkParameterNotNull(targetType, "targetType");
      Checks.checkParameterNotNull(targetId, "targetId");
      Checks.checkParameterNotNull(title, "title");
      Checks.checkParameterNotNull(subtitle, "subtitle");
      Checks.checkParameterNotNull(posterUrl, "posterUrl");
      if ((defaults & 2048) != 0) {
         canRemoveContinueWatching = false;
      }

      if ((defaults & 4096) != 0) {
         channel = null;
      }

      if ((defaults & 8192) != 0) {
         movie = null;
      }

      if ((defaults & 16384) != 0) {
         series = null;
      }

      if ((defaults & 32768) != 0) {
         episodeWatch = null;
      }

      this.playlistId = playlistId;
      this.targetType = targetType;
      this.targetId = targetId;
      this.title = title;
      this.subtitle = subtitle;
      this.posterUrl = posterUrl;
      this.isFavorite = isFavorite;
      this.isPinnedToHome = isPinnedToHome;
      this.isLocked = isLocked;
      this.isHidden = isHidden;
      this.supportsFavorite = supportsFavorite;
      this.canRemoveContinueWatching = canRemoveContinueWatching;
      this.channel = channel;
      this.movie = movie;
      this.series = series;
      this.episodeWatch = episodeWatch;
   }

   public final MediaControlTargetType getTargetType() {
      return this.targetType;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if(!(other instanceof LongPressMenuTarget)) {
         return false;
      } else {
         LongPressMenuTarget target = (LongPressMenuTarget) other;
         // Primitive fields are compared with !=, targetType by identity and the object fields
         // through Checks.areEqual. The first mismatch returns false.
         if(this.playlistId != target.playlistId) {
            return false;
         } else if(this.targetType != target.targetType) {
            return false;
         } else if(!Checks.areEqual(this.targetId, target.targetId)) {
            return false;
         } else if(!Checks.areEqual(this.title, target.title)) {
            return false;
         } else if(!Checks.areEqual(this.subtitle, target.subtitle)) {
            return false;
         } else if(!Checks.areEqual(this.posterUrl, target.posterUrl)) {
            return false;
         } else if(this.isFavorite != target.isFavorite) {
            return false;
         } else if(this.isPinnedToHome != target.isPinnedToHome) {
            return false;
         } else if(this.isLocked != target.isLocked) {
            return false;
         } else if(this.isHidden != target.isHidden) {
            return false;
         } else if(this.supportsFavorite != target.supportsFavorite) {
            return false;
         } else if(this.canRemoveContinueWatching != target.canRemoveContinueWatching) {
            return false;
         } else if(!Checks.areEqual(this.channel, target.channel)) {
            return false;
         } else if(!Checks.areEqual(this.movie, target.movie)) {
            return false;
         } else if(!Checks.areEqual(this.series, target.series)) {
            return false;
         } else if(!Checks.areEqual(this.episodeWatch, target.episodeWatch)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      long playlistId = this.playlistId;
      // Each step multiplies the running total by 31 before adding the next field. playlistId
      // folds to an int by xoring its high and low halves, so 0x100000002 gives 1 ^ 2 = 3. Each
      // boolean adds 1231 when true or 1237 when false.
      int result = ((((((HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine((this.targetType.hashCode() + (int) (playlistId ^ playlistId >>> 32) * 31) * 31, 31, this.targetId), 31, this.title), 31, this.subtitle),
            31, this.posterUrl) + (this.isFavorite ? 1231 : 1237)) * 31 + (this.isPinnedToHome ? 1231 : 1237)) * 31 + (this.isLocked ? 1231 : 1237)) * 31
            + (this.isHidden ? 1231 : 1237)) * 31 + (this.supportsFavorite ? 1231 : 1237)) * 31 + (this.canRemoveContinueWatching ? 1231 : 1237)) * 31;
      LiveChannelEntity channel = this.channel;
      // A null entity contributes 0 instead of calling hashCode on it.
      int withChannel = (result + (channel == null ? 0 : channel.hashCode())) * 31;
      VodMovieEntity movie = this.movie;
      int withMovie = (withChannel + (movie == null ? 0 : movie.hashCode())) * 31;
      SeriesEntity series = this.series;
      int withSeries = (withMovie + (series == null ? 0 : series.hashCode())) * 31;
      EpisodeWatchEntity episodeWatch = this.episodeWatch;
      return withSeries + (episodeWatch != null ? episodeWatch.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Fields are printed in constructor parameter order.
      StringBuilder builder = new StringBuilder("LongPressMenuTarget(playlistId=");
      builder.append(this.playlistId);
      builder.append(", targetType=");
      builder.append(this.targetType);
      HashUtils.appendFields(builder, ", targetId=", this.targetId, ", title=", this.title);
      HashUtils.appendFields(builder, ", subtitle=", this.subtitle, ", posterUrl=", this.posterUrl);
      return builder.append(", isFavorite=").append(this.isFavorite).append(", isPinnedToHome=").append(this.isPinnedToHome).append(", isLocked=").append(this.isLocked).append(", isHidden=").append(this.isHidden).append(", supportsFavorite=").append(this.supportsFavorite).append(", canRemoveContinueWatching=").append(this.canRemoveContinueWatching).append(", channel=").append(this.channel).append(", movie=").append(this.movie).append(", series=").append(this.series).append(", episodeWatch=").append(this.episodeWatch).append(")").toString();
   }
}
