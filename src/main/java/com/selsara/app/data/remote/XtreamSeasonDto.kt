/*
 * Models one season entry for kotlinx.serialization, where seasonNumber is the only field decoding
 * requires.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class XtreamSeasonDto(
    val seasonNumber: Int,
    val name: String = "",
    val episodeCount: Int = 0,
    val overview: String = "",
    val cover: String = ""
)
