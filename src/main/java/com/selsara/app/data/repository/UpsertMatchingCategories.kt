/*
 * Writes to the DAO only the categories whose name matches one of the allowed prefixes, in
 * batches.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.CategoryPrefixFilter
import com.selsara.app.data.model.MediaCategoryEntity

/** Upsert kategórií, ktoré vyhovujú povoleným prefixom, po dávkach 8 000. */
internal suspend fun upsertMatchingCategories(
    repository: IptvRepository,
    categories: List<MediaCategoryEntity>,
    allowedPrefixes: List<String>
) {
    // An empty input, or one with no matches, makes no DAO call. For example, 20,000 matches
    // become three upserts of 8,000, 8,000 and 4,000.
    categories
        .filter { c -> CategoryPrefixFilter.INSTANCE.matchesAnyPrefix(c.name, allowedPrefixes) }
        .chunked(8_000).forEach { chunk ->
            repository.dao.upsertCategories(chunk)
        }
}
