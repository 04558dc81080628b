/*
 * Chooses where a playlist's series count comes from. Turbo-backed playlists give a single value
 * from the turbo store. Any other playlist streams the DAO's series count for the constructor's
 * playlistId.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Turbo-backed playlists take the count from the turbo store, others observe it from the DAO.
class SeriesCountFlatMap(private val repository: IptvRepository, private val manager: TurboStorageDbManager, private val playlistId: Long) {
   suspend fun invoke(collector: FlowCollector<Int>, playlistOrNull: PlaylistEntity?) {
      val countFlow: Flow<Int>
      if (repository.isTurboBacked(playlistOrNull)) {
         // The !! relies on isTurboBacked returning true only for a non-null playlist. The third
         // element of the totals is the series count.
         countFlow = flowOf(manager.getTotalCounts(playlistOrNull!!).third)
      } else {
         countFlow = repository.dao.observeTotalSeriesCount(playlistId)
      }

      // Suspends while the chosen flow is collected.
      collector.emitAll(countFlow)
   }

}
