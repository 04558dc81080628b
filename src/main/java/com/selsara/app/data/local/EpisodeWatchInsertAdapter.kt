/*
 * Writes one episode watch progress row into `episode_watch_progress` with INSERT OR REPLACE. Any
 * existing row that clashes on a unique or primary key is deleted and written again with these
 * values. bind fills the thirteen placeholders by position, matching the column list.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.EpisodeWatchEntity
import app.core.E
import app.core.f
import app.core.cs3
import app.core.l31

public class EpisodeWatchInsertAdapter() : l31<EpisodeWatchEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `episode_watch_progress` (`episodeKey`,`playlistId`,`seriesId`,`seriesName`,`seasonNum`,`episodeNum`,`title`,`streamUrl`,`stillUrl`,`clearLogoUrl`,`progressMs`,`durationMs`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: cs3, entity: EpisodeWatchEntity) {
    statement.E(1, entity.episodeKey)
    statement.f(2, entity.playlistId)
    statement.E(3, entity.seriesId)
    statement.E(4, entity.seriesName)
    // Season and episode numbers are Ints widened to Long with toLong, so every value fits
    // unchanged; for example, season 3 binds as 3L at index 5.
    statement.f(5, entity.seasonNum.toLong())
    statement.f(6, entity.episodeNum.toLong())
    statement.E(7, entity.title)
    statement.E(8, entity.streamUrl)
    statement.E(9, entity.stillUrl)
    statement.E(10, entity.clearLogoUrl)
    statement.f(11, entity.progressMs)
    statement.f(12, entity.durationMs)
    statement.f(13, entity.updatedAt)
  }
}
