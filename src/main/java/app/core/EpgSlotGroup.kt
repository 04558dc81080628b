package app.core

import com.selsara.app.data.model.EpgProgramEntity

/** The programme airing at a moment, the one after it and the one after that. */
data class EpgSlotGroup(
    val live: EpgProgramEntity?,
    val next: EpgProgramEntity?,
    val after: EpgProgramEntity?,
)

/** Slots of one channel's rows at nowSec (epoch seconds). */
fun epgSlotsAt(rows: List<EpgProgramEntity>, nowSec: Long): EpgSlotGroup {
    val sorted = rows.sortedBy { it.startEpochSec }
    val live = sorted.firstOrNull { it.startEpochSec <= nowSec && nowSec < it.endEpochSec }
    val upcoming = sorted.filter { it.startEpochSec > nowSec }
    return EpgSlotGroup(live, upcoming.getOrNull(0), upcoming.getOrNull(1))
}
