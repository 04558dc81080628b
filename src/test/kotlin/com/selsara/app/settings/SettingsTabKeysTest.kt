package com.selsara.app.settings

import com.selsara.app.start.StartSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings tab list's key handler (KeyNavigationHandler): up and down step through the tabs, up from the first reaches the header chip, the key toward the start leaves the tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class SettingsTabKeysTest {
    @Test
    fun theDpadStepsThroughTheTabsToTheChipAndLeavesThemTowardTheRail() = StartSession.run("settings-tab-keys") {
        addXtreamPlaylist()
        listOf("SETTINGS", "WAIT:1000", "DOWN").forEach { host.step(it) }
        assertTrue(host.texts().toString(), "*Playlists" in host.texts())
        listOf("UP", "UP").forEach { host.step(it) }
        assertTrue(host.texts().toString(), "*Back" in host.texts())
        listOf("DOWN", "DOWN", "LEFT", "WAIT:500").forEach { host.step(it) }
        assertFalse(host.texts().toString(), host.texts().any { it == "*Update" || it == "*Playlists" || it == "*Back" })
    }
}
