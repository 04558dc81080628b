/*
 * Orders Xtream seasons by ascending seasonNumber.
 */
package com.selsara.app.data.remote

// Season 0 is ordered after every numbered season.
internal class SeasonNumberComparator(
) : java.util.Comparator<XtreamSeasonDto> {
    override fun compare(a: XtreamSeasonDto, b: XtreamSeasonDto): Int =
        compareValues(
            if (a.seasonNumber == 0) Int.MAX_VALUE else a.seasonNumber,
            if (b.seasonNumber == 0) Int.MAX_VALUE else b.seasonNumber
        )
}
