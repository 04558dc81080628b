/*
 * Looks up a season's episodes in the in-memory cache, then tryDirectBunnyStorageSeason,
 * tryBunnyCloudSeason and the TMDB v3 fetch, stopping at the first result that has episodes and
 * caching it under one key; only a TMDB result is also passed to saveSeasonToBunnyStorageSilently.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.TmdbSeasonMetadata

suspend fun TmdbRepository.fetchSeasonEpisodesFromSources(tmdbId: Int, seasonNumber: Int): TmdbSeasonMetadata? {
        if (tmdbId <= 0 || seasonNumber < 0) return null
        // Example: id 1399, season 2 gives "1399:S2".
        val cacheKey = "$tmdbId:S$seasonNumber"
        
        // 1. In-memory 
        seasonMemoryCache.get(cacheKey)?.let { return it }

        // 2. Direct Bunny Storage
        tryDirectBunnyStorageSeason(tmdbId, seasonNumber)?.let { season ->
            if (season.episodes.isNotEmpty()) {
                seasonMemoryCache.put(cacheKey, season)
                return season
            }
        }
        
        // 3. Bunny Cloud
        tryBunnyCloudSeason(tmdbId, seasonNumber)?.let { season ->
            if (season.episodes.isNotEmpty()) {
                seasonMemoryCache.put(cacheKey, season)
                return season
            }
        }
        
        // 4. Direct TMDB V3 API
        val tmdbSeason = fetchDirectSeasonFromTmdbV3(tmdbId, seasonNumber)
        
        if (tmdbSeason != null && tmdbSeason.episodes.isNotEmpty()) {
            seasonMemoryCache.put(cacheKey, tmdbSeason)
            saveSeasonToBunnyStorageSilently(tmdbId, seasonNumber, tmdbSeason)
        }
        
        // A null or empty TMDB result is returned uncached, so later calls retry every source.
        return tmdbSeason
    }
