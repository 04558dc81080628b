package com.selsara.app.data.remote

import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.SeriesEntity

/**
 * Summary after a streaming parse — live channels and movies are only counted, not held as lists.
 */
data class M3uStreamSummary(
    val epgUrl: String = "",
    val categories: List<MediaCategoryEntity> = emptyList(),
    val liveCount: Int = 0,
    val movieCount: Int = 0,
    val seriesList: List<SeriesEntity> = emptyList()
)
