/*
 * One logo option, with the fields the Logo comparators sort on.
 */
package com.selsara.app.data.remote

data class LogoCandidate(
    val filePath: String,
    val fileType: String,
    val langRank: Int,
    val voteAverage: Double,
    val voteCount: Int,
    val width: Int
)
