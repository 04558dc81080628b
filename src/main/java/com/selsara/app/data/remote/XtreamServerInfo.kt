package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

/**
 * The server_info block of an Xtream login; every field may be absent.
 */
@Serializable
data class XtreamServerInfo(
    val url: String = "",
    val port: String = "",
    val serverProtocol: String = "",
    val timezone: String = ""
)
