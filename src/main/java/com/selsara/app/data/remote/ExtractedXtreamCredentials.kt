/*
 * Bundles a server address, login pair and stream format, which defaults to "ts".
 */
package com.selsara.app.data.remote

data class ExtractedXtreamCredentials(
    val serverBaseUrl: String,
    val username: String,
    val password: String,
    val streamFormat: String = "ts",
)
