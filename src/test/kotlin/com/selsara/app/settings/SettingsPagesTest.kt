package com.selsara.app.settings

import com.selsara.app.data.model.AppAccentTheme
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.UiFormFactorMode
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.imageio.ImageIO

/** Settings pages opened from the sidebar with the D-pad; a change on each is saved and read again by a second start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class SettingsPagesTest {
    @Test
    fun aChangeOnEachSettingsPageTakesEffectAndSurvivesARestart() = StartSession.run("settings-pages") {
        addXtreamPlaylist()
        host.step("SETTINGS")
        host.step("WAIT:1000")
        // Accent Color & Theme: the third tab; RIGHT opens a tab and puts focus in its page.
        listOf("DOWN", "DOWN", "RIGHT", "WAIT:500", "DOWN").forEach { host.step(it) }
        assertTrue(host.texts().toString(), "Main Color : Arctic Ice" in host.texts())
        assertTrue(host.texts().toString(), "*Rose Gold" in host.texts())
        host.click("Cinema Red")
        assertTrue(host.texts().toString(), "Main Color : Cinema Red" in host.texts())
        // Home Section Order: BACK from the page returns to its tab; down to the last tab, then up.
        openTab(3)
        assertTrue(host.texts().toString(), "*Restore Default Order" in host.texts())
        val second = viewModel.uiState.value.settings.orderedHomeSections()[1]
        host.click("↑")
        host.step("WAIT:500")
        assertEquals(second, viewModel.uiState.value.settings.orderedHomeSections()[0])
        // Player: the default engine.
        openTab(5)
        host.click("Turbo ExoPlayer")
        // Language: the app language (the screen's texts follow it), then the device layout below the languages.
        openTab(8)
        host.click("Deutsch")
        assertTrue(host.texts().toString(), "EINSTELLUNGEN" in host.texts())
        repeat(10) { host.step("DOWN") }
        host.click(UiFormFactorMode.TV_10_FOOT.label)
        host.step("WAIT:1000")
        // Legal: the privacy policy, then the terms of use from the pill beside it.
        openTab(10)
        assertTrue(host.texts().toString(), "Data on this device" in host.texts())
        listOf("RIGHT", "OK", "WAIT:500").forEach { host.step(it) }
        assertTrue(host.texts().toString(), "Media player only" in host.texts())

        restart("settings-pages-again")
        host.step("WAIT:2000")
        val settings = viewModel.uiState.value.settings
        assertEquals(AppAccentTheme.SCARLET_RED, settings.accentTheme)
        assertEquals(second, settings.orderedHomeSections()[0])
        assertEquals(PlayerEngineMode.EXOPLAYER_TURBO, settings.engineMode)
        assertEquals(UiFormFactorMode.TV_10_FOOT, settings.uiMode)
        assertEquals("de", settings.appLanguage)
        // The preferences outlive the test in this process: the defaults go back for the next test.
        listOf("SETTINGS", "WAIT:1000", "DOWN", "DOWN", "RIGHT", "WAIT:500").forEach { host.step(it) }
        host.click("Arctic Ice")
        viewModel.resetHomeSectionOrder()
        viewModel.setEngineMode(PlayerEngineMode.AUTO_HYBRID)
        openTab(8)
        host.click("Auto")
        repeat(10) { host.step("DOWN") }
        host.click(UiFormFactorMode.AUTO.label)
        host.step("WAIT:1000")
    }

    /** Audio and Subtitles are entered with the remote: RIGHT on the tab focuses the page's first pill, OK on the next sets the language. */
    @Test
    fun theAudioAndSubtitlesPagesTakeTheFocusAndSetTheDefaultLanguages() = StartSession.run("settings-languages") {
        addXtreamPlaylist()
        (listOf("SETTINGS", "WAIT:1000") + List(6) { "DOWN" } + listOf("RIGHT", "WAIT:500")).forEach { host.step(it) }
        assertTrue(host.texts().toString(), "*AUTO" in host.texts())
        listOf("RIGHT", "OK", "WAIT:500").forEach { host.step(it) }
        assertEquals("ar", viewModel.uiState.value.settings.defaultAudioLanguage)
        openTab(7)
        assertTrue(host.texts().toString(), "*AUTO" in host.texts())
        listOf("RIGHT", "RIGHT", "OK", "WAIT:500").forEach { host.step(it) }
        assertEquals("ar", viewModel.uiState.value.settings.defaultSubtitleLanguage)
        // The preferences outlive the test in this process: the defaults go back for the next test.
        viewModel.setDefaultAudioLanguage("auto")
        viewModel.setDefaultSubtitleLanguage("auto")
        host.step("WAIT:1000")
    }

    /** The settings rail (SETTINGS, Back, the tabs, the version) is a dark card under its white texts, as the page beside it. */
    @Test
    fun theSettingsRailIsDarkUnderItsTexts() = StartSession.run("settings-rail") {
        addXtreamPlaylist()
        listOf("SETTINGS", "WAIT:1000").forEach { host.step(it) }
        assertTrue(host.texts().toString(), "*App Update" in host.texts())
        // Inside the rail's left edge, beside the tab rows: the card's own fill.
        val fill = ImageIO.read(host.show("rail")).getRGB(115, 300) and 0xFFFFFF
        assertTrue("rail fill #%06X".format(fill), maxOf(fill shr 16, fill shr 8 and 0xFF, fill and 0xFF) < 80)
    }
}

/** Opens the settings tab at [index] from the page of the open tab, where focus sits after a tab is opened. */
private fun StartSession.openTab(index: Int) {
    (listOf("BACK") + List(11) { "DOWN" } + List(10 - index) { "UP" } + listOf("RIGHT", "WAIT:500")).forEach { host.step(it) }
}
