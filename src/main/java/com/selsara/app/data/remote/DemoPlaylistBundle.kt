/*
 * Groups the category, live channel, movie, series and programme-guide entity lists into one
 * value, so that all five lists can be handed over together.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

data class DemoPlaylistBundle(
    val categories: List<MediaCategoryEntity>,
    val liveChannels: List<LiveChannelEntity>,
    val movies: List<VodMovieEntity>,
    val seriesList: List<SeriesEntity>,
    val epgPrograms: List<EpgProgramEntity>,
)
