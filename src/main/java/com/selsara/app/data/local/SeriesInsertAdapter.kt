/*
 * Writes one series row into `tv_series` with INSERT OR REPLACE over twenty-three columns, and
 * bind fills the placeholders in column-list order. The nullable tmdbId gets its own branch, and
 * the isFavorite and tmdbEnriched Booleans are bound as 1 or 0. SeriesUpdateAdapter binds the same
 * twenty-three values in the same order for its SET list.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.SeriesEntity
import app.core.E
import app.core.c
import app.core.f
import app.core.g
import app.core.cs3
import app.core.l31

public class SeriesInsertAdapter() : l31<SeriesEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tv_series` (`uid`,`playlistId`,`seriesId`,`name`,`cleanTitle`,`year`,`posterUrl`,`backdropUrl`,`clearLogoUrl`,`categoryId`,`categoryName`,`tmdbId`,`rating`,`plot`,`tagline`,`genres`,`castJson`,`director`,`trailerKey`,`lastModified`,`isFavorite`,`lastWatchedAt`,`tmdbEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: cs3, entity: SeriesEntity) {
    statement.E(1, entity.uid)
    statement.f(2, entity.playlistId)
    statement.E(3, entity.seriesId)
    statement.E(4, entity.name)
    statement.E(5, entity.cleanTitle)
    statement.E(6, entity.year)
    statement.E(7, entity.posterUrl)
    statement.E(8, entity.backdropUrl)
    statement.E(9, entity.clearLogoUrl)
    statement.E(10, entity.categoryId)
    statement.E(11, entity.categoryName)
    // tmdbId is copied into a local val so that Kotlin can smart-cast it to Int after the null
    // check. A null value takes the g branch at index 12, while any other id binds as a Long; for
    // example, 1399 binds as 1399L.
    val tmdbId: Int? = entity.tmdbId
    if (tmdbId == null) {
      statement.g(12)
    } else {
      statement.f(12, tmdbId.toLong())
    }
    statement.c(13, entity.rating)
    statement.E(14, entity.plot)
    statement.E(15, entity.tagline)
    statement.E(16, entity.genres)
    statement.E(17, entity.castJson)
    statement.E(18, entity.director)
    statement.E(19, entity.trailerKey)
    statement.f(20, entity.lastModified)
    val favoriteFlag: Int = if (entity.isFavorite) 1 else 0
    statement.f(21, favoriteFlag.toLong())
    statement.f(22, entity.lastWatchedAt)
    // tmdbEnriched is the last column, so its 1/0 flag goes to index 23, the final placeholder.
    val tmdbEnrichedFlag: Int = if (entity.tmdbEnriched) 1 else 0
    statement.f(23, tmdbEnrichedFlag.toLong())
  }
}
