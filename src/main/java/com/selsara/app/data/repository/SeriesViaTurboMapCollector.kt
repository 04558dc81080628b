package com.selsara.app.data.repository

import app.core.Emitter
import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.LanguageVariantDetector

// Re-runs the series query against the turbo store for each emitted list, passing that list keyed by series id.
// Built with only a limit (no manager), it deduplicates each list instead.
class SeriesViaTurboMapCollector<T>(
    private val downstream: Emitter<List<SeriesEntity>>,
    private val manager: TurboStorageDbManager?,
    private val playlist: PlaylistEntity?,
    private val categoryId: String?,
    private val query: String,
    private val limit: Int
) : Emitter<T> {
    constructor(downstream: Emitter<List<SeriesEntity>>, limit: Int) : this(downstream, null, null, null, "", limit)

    override suspend fun emit(it: T) {
        if (manager == null) {
            // Any value that is not a list fails here at runtime.
            @Suppress("UNCHECKED_CAST")
            val result = it as List<SeriesEntity>
            // limit is passed to the dedup step unchanged.
            val previews = LanguageVariantDetector.deduplicateSeries(result, limit)
            downstream.emit(previews)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val allSeries = it as List<SeriesEntity>
        // If two entries share a series id, the later one wins.
        val seriesById = allSeries.associateBy { it.seriesId }
        // Throws if the playlist is null, so this must only be used for a non-null playlist.
        downstream.emit(manager.querySeries(playlist!!, categoryId.orEmpty(), query, limit, seriesById))
    }
}
