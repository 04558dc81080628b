package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity

// Keeps only the playlist out of the combined values.
internal class SeriesCountPlaylistPassThrough {
   /**
    * playlistId is ignored, and the playlist, even if null, is returned unchanged.
    */
   suspend fun invoke(playlist: PlaylistEntity?, playlistId: Long): PlaylistEntity? {
      return playlist
   }

}
