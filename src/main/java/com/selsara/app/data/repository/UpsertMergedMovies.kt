/*
 * Upserts an already merged movie list directly through the DAO.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.VodMovieEntity

private suspend fun IptvRepository.upsertMergedMovies(merged: List<VodMovieEntity>) {
    dao.upsertMovies(merged)
}
