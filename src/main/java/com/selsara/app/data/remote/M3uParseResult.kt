/*
 * Carries the full output of one playlist parse as in-memory lists, with episodes grouped by
 * series id.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

/**
 * Every field defaults to empty, so a parse that finds nothing needs no arguments.
 */
data class M3uParseResult(
    val epgUrl: String = "",
    val categories: List<MediaCategoryEntity> = emptyList(),
    val liveChannels: List<LiveChannelEntity> = emptyList(),
    val movies: List<VodMovieEntity> = emptyList(),
    val seriesList: List<SeriesEntity> = emptyList(),
    val episodesBySeriesId: Map<String, List<EpisodeItem>> = emptyMap()
)
