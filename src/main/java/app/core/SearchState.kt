package app.core

import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

/** The search screen's state: the query and what it found in each kind. */
data class SearchState(
    val query: String = "",
    val isActive: Boolean = false,
    val isLoading: Boolean = false,
    val channels: List<LiveChannelEntity> = emptyList(),
    val movies: List<VodMovieEntity> = emptyList(),
    val series: List<SeriesEntity> = emptyList(),
    val epgPrograms: List<EpgProgramEntity> = emptyList(),
)
