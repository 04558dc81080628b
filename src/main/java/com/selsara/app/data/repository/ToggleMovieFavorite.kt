package com.selsara.app.data.repository

import com.selsara.app.data.model.VodMovieEntity

/**
 * Toggles movie items favorite status, storing the movie if it is not in the database yet.
 */
suspend fun toggleMovieFavorite(
    movie: VodMovieEntity,
    repository: IptvRepository
) {
    // Inverts the caller's flag, not the stored one, so a stale movie object decides the result.
    val isFav = !movie.isFavorite
    val existing = repository.dao.getMovieByUid(movie.uid)
    if (existing != null) {
        repository.dao.setMovieFavorite(movie.uid, isFav)
    } else {
        val persistentMovie = movie.copy(isFavorite = isFav)
        repository.dao.upsertMovie(persistentMovie)
    }
}
