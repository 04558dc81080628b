/*
 * Orders Xtream episodes by ascending episodeNum using Kotlin's compareValues.
 */
package com.selsara.app.data.remote

internal class EpisodeNumberComparator(
) : java.util.Comparator<XtreamEpisodeDto> {
    override fun compare(a: XtreamEpisodeDto, b: XtreamEpisodeDto): Int =
        compareValues(a.episodeNum, b.episodeNum)
}
