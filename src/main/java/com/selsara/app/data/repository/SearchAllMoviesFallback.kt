/*
 * Searches a playlist's movies through the DAO, then passes the matches to
 * LanguageVariantDetector.deduplicateMovies with 100 as its second argument.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector

suspend fun IptvRepository.searchAllMoviesFallback(playlistId: Long, cleanQuery: String): List<VodMovieEntity> =
        LanguageVariantDetector.deduplicateMovies(dao.searchMovies(playlistId, cleanQuery), 100)
