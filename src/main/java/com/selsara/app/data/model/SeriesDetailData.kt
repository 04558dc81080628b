package com.selsara.app.data.model

/** One season of a series as the detail screen lists it. */
data class SeasonInfo(
    val seasonNumber: Int,
    val name: String = "",
    val episodeCount: Int = 0,
    val overview: String = "",
    val posterUrl: String? = null
)

/** The open series detail: the series, its seasons, their episodes and the TMDB data found for it. */
data class SeriesDetailData(
    val series: SeriesEntity,
    val seasons: List<SeasonInfo> = emptyList(),
    val episodesBySeason: Map<Int, List<EpisodeItem>> = emptyMap(),
    val enriched: TmdbEnrichedMedia? = null
)
