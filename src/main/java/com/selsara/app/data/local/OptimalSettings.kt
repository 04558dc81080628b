package com.selsara.app.data.local

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.pm.PackageManager
import com.selsara.app.data.model.AudioSoundMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.UiFormFactorMode

/**
 * Starting values for the player settings on this device, written once by ensureHardwareAutoTuned.
 */
data class OptimalSettings(
    val engine: PlayerEngineMode,
    val buffer: BufferProfile,
    val tunneled: Boolean,
    val afr: Boolean,
    val passthrough: Boolean,
    val soundMode: AudioSoundMode,
    val uiMode: UiFormFactorMode,
) {
    companion object {
        /**
         * A TV (television UI mode, leanback or Fire TV, or no touchscreen, as the view model
         * decides) gets frame-rate matching, passthrough and surround; a low-RAM device or a heap
         * of 192 MiB or less (the image loader's rule) gets the smallest buffer.
         */
        fun detect(context: Context): OptimalSettings {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            val packageManager: PackageManager = context.packageManager
            val isTv = uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
                packageManager.hasSystemFeature("android.software.leanback") ||
                packageManager.hasSystemFeature("amazon.hardware.fire_tv") ||
                !packageManager.hasSystemFeature("android.hardware.touchscreen")
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val lowMemory = activityManager?.isLowRamDevice == true || Runtime.getRuntime().maxMemory() <= 192L * 1024 * 1024
            return OptimalSettings(
                engine = PlayerEngineMode.AUTO_HYBRID,
                buffer = if (lowMemory) BufferProfile.INSTANT_ZAP else BufferProfile.BALANCED,
                tunneled = false,
                afr = isTv,
                passthrough = isTv,
                soundMode = if (isTv) AudioSoundMode.DOLBY_SURROUND else AudioSoundMode.STANDARD,
                uiMode = UiFormFactorMode.AUTO,
            )
        }
    }
}
