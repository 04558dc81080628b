package app.core

/** Where the download of an app update stands: idle, downloading, ready to install, or failed. */
sealed class UpdateDownloadState

object IdleState : UpdateDownloadState()

/** Downloading: percent done, bytes so far, and the size when the server gave one. */
class InstallingState(
    @JvmField val progress: Int,
    @JvmField val downloadedBytes: Long,
    @JvmField val totalBytes: Long
) : UpdateDownloadState()

/** Downloaded: the APK waits at apkPath for the installer. */
class UpdateReady(@JvmField val apkPath: String) : UpdateDownloadState()

/** The download or the install failed with this message. */
class ErrorMessage(@JvmField val message: String) : UpdateDownloadState()

/** A check for a newer version is running (the Check for Updates button reads "Checking…"). */
object CheckingState : UpdateDownloadState()
