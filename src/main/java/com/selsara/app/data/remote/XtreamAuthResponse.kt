/*
 * Holds the user info and server info decoded together from one serializable authentication
 * response.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class XtreamAuthResponse(
    val userInfo: XtreamUserInfo,
    val serverInfo: XtreamServerInfo
)
