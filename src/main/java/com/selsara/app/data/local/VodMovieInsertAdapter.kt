/*
 * Writes one movie row into `vod_movies` with INSERT OR REPLACE over twenty-eight columns, and
 * bind fills placeholders 1 to 28 in column-list order. Compared with the series adapters, it adds
 * containerExtension, streamUrl, durationSecs, addedAt and the watch progress fields, which shifts
 * tmdbId to index 14. Booleans are stored as 1 or 0, and VodMovieUpdateAdapter binds the same
 * sequence of values.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.VodMovieEntity
import app.core.E
import app.core.c
import app.core.f
import app.core.g
import app.core.cs3
import app.core.l31

public class VodMovieInsertAdapter() : l31<VodMovieEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `vod_movies` (`uid`,`playlistId`,`streamId`,`name`,`cleanTitle`,`year`,`posterUrl`,`backdropUrl`,`clearLogoUrl`,`categoryId`,`categoryName`,`containerExtension`,`streamUrl`,`tmdbId`,`rating`,`plot`,`tagline`,`genres`,`castJson`,`director`,`durationSecs`,`trailerKey`,`addedAt`,`isFavorite`,`watchProgressMs`,`watchDurationMs`,`lastWatchedAt`,`tmdbEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: cs3, entity: VodMovieEntity) {
    statement.E(1, entity.uid)
    statement.f(2, entity.playlistId)
    statement.E(3, entity.streamId)
    statement.E(4, entity.name)
    statement.E(5, entity.cleanTitle)
    statement.E(6, entity.year)
    statement.E(7, entity.posterUrl)
    statement.E(8, entity.backdropUrl)
    statement.E(9, entity.clearLogoUrl)
    statement.E(10, entity.categoryId)
    statement.E(11, entity.categoryName)
    statement.E(12, entity.containerExtension)
    statement.E(13, entity.streamUrl)
    // tmdbId is copied to a local so the null check can smart-cast it. A null id goes through g at
    // index 14; otherwise an id such as 603 binds as 603L.
    val tmdbId: Int? = entity.tmdbId
    if (tmdbId == null) {
      statement.g(14)
    } else {
      statement.f(14, tmdbId.toLong())
    }
    statement.c(15, entity.rating)
    statement.E(16, entity.plot)
    statement.E(17, entity.tagline)
    statement.E(18, entity.genres)
    statement.E(19, entity.castJson)
    statement.E(20, entity.director)
    statement.f(21, entity.durationSecs)
    statement.E(22, entity.trailerKey)
    statement.f(23, entity.addedAt)
    // isFavorite binds 1 at index 24 when true and 0 when false.
    val favoriteFlag: Int = if (entity.isFavorite) 1 else 0
    statement.f(24, favoriteFlag.toLong())
    statement.f(25, entity.watchProgressMs)
    statement.f(26, entity.watchDurationMs)
    statement.f(27, entity.lastWatchedAt)
    val tmdbEnrichedFlag: Int = if (entity.tmdbEnriched) 1 else 0
    statement.f(28, tmdbEnrichedFlag.toLong())
  }
}
