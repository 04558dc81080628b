/*
 * Writes one EPG programme row into `epg_programs`: createQuery supplies an INSERT OR REPLACE
 * statement, and bind fills its eight placeholders in the same order as the column list.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.EpgProgramEntity
import app.core.E
import app.core.f
import app.core.cs3
import app.core.l31

public class EpgProgramInsertAdapter() : l31<EpgProgramEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `epg_programs` (`id`,`playlistId`,`channelEpgId`,`title`,`description`,`startEpochSec`,`endEpochSec`,`iconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

  public override fun bind(statement: cs3, entity: EpgProgramEntity) {
    // The id placeholder is wrapped in nullif(?, 0), so an entity id of 0 reaches the table as
    // NULL rather than as 0, while any other id is stored as given.
    statement.f(1, entity.id)
    statement.f(2, entity.playlistId)
    statement.E(3, entity.channelEpgId)
    statement.E(4, entity.title)
    statement.E(5, entity.description)
    statement.f(6, entity.startEpochSec)
    statement.f(7, entity.endEpochSec)
    statement.E(8, entity.iconUrl)
  }
}
