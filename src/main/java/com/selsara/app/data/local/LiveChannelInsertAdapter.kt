/*
 * Writes one live channel row into `live_channels` with INSERT OR REPLACE over nineteen columns.
 * bind fills placeholders 1 to 19 in the same order as the column list, so adding or moving a
 * column means changing both the query and bind together. The two Boolean fields are stored as the
 * integers 1 or 0.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.LiveChannelEntity
import app.core.E
import app.core.f
import app.core.cs3
import app.core.l31

public class LiveChannelInsertAdapter : l31<LiveChannelEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `live_channels` (`uid`,`playlistId`,`streamId`,`num`,`name`,`logoUrl`,`categoryId`,`categoryName`,`epgChannelId`,`streamUrl`,`fallbackHlsUrl`,`hasCatchup`,`catchupDays`,`catchupSource`,`userAgent`,`referrer`,`stalkerCmd`,`isFavorite`,`lastWatchedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: cs3, entity: LiveChannelEntity) {
    statement.E(1, entity.uid)
    statement.f(2, entity.playlistId)
    statement.E(3, entity.streamId)
    statement.f(4, entity.num.toLong())
    statement.E(5, entity.name)
    statement.E(6, entity.logoUrl)
    statement.E(7, entity.categoryId)
    statement.E(8, entity.categoryName)
    statement.E(9, entity.epgChannelId)
    statement.E(10, entity.streamUrl)
    statement.E(11, entity.fallbackHlsUrl)
    // hasCatchup becomes 1 when true and 0 when false; for example, a channel with catchup and 7
    // catchupDays binds 1 at index 12 and 7 at index 13.
    val hasCatchupFlag: Int = if (entity.hasCatchup) 1 else 0
    statement.f(12, hasCatchupFlag.toLong())
    statement.f(13, entity.catchupDays.toLong())
    statement.E(14, entity.catchupSource)
    statement.E(15, entity.userAgent)
    statement.E(16, entity.referrer)
    statement.E(17, entity.stalkerCmd)
    // isFavorite follows the same 1/0 rule at index 18, just before lastWatchedAt fills the final
    // placeholder.
    val favoriteFlag: Int = if (entity.isFavorite) 1 else 0
    statement.f(18, favoriteFlag.toLong())
    statement.f(19, entity.lastWatchedAt)
  }
}
