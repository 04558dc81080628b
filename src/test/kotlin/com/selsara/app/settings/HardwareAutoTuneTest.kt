package com.selsara.app.settings

import com.selsara.app.data.local.OptimalSettings
import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.start.StartSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The first start tunes the player settings to the device (a TV with room to spare: the balanced buffer, passthrough, surround) once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class HardwareAutoTuneTest {
    @Test
    fun theFirstStartTunesThePlayerSettingsToTheDevice() = StartSession.run("auto-tune") {
        host.step("WAIT:1500")
        val optimal = OptimalSettings.detect(host.activity)
        val settings = viewModel.uiState.value.settings
        assertEquals(listOf(optimal.buffer, optimal.afr, optimal.passthrough, optimal.soundMode),
            listOf(settings.bufferProfile, settings.autoFrameRate, settings.audioPassthrough, settings.audioSoundMode))
        assertEquals(true, runBlocking { viewModel.preferences.dataStore.data.first()[PreferencesManager.KEY_HW_AUTO_TUNED] })
    }
}
