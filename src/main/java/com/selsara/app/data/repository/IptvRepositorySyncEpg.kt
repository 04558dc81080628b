/*
 * Writes a batch of EPG program entities directly through the repository's DAO.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.EpgProgramEntity

suspend fun IptvRepository.syncEpgPrograms(
    programs: List<EpgProgramEntity>
) {
    val dao = this.dao
    dao.insertEpgPrograms(programs)
}
