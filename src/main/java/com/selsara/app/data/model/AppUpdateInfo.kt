/*
 * Holds the app-update metadata that kotlinx.serialization reads from JSON, including version,
 * changelog, download URLs, checksum, size and a mandatory flag.
 */
package com.selsara.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that leaves out a key still decodes. For example, a
 * payload without "mandatory" yields false, and one without "fileSize" yields 0.
 */
@Serializable
data class AppUpdateInfo(
    @SerialName("versionCode")       val versionCode: Int = 1,
    @SerialName("versionName")       val versionName: String = "1.0.0",
    @SerialName("changelog")         val changelog: String = "",
    @SerialName("apkUrl")            val apkUrl: String = "",
    @SerialName("domainApkUrl")      val domainApkUrl: String = "",
    @SerialName("sha256")            val sha256: String = "",
    @SerialName("fileSize")          val fileSize: Long = 0L,
    @SerialName("mandatory")         val mandatory: Boolean = false,
    @SerialName("publishedAt")       val publishedAt: String = ""
)
