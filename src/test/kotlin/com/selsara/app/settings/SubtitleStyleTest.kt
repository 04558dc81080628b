package com.selsara.app.settings

import app.core.LocaleProvider
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Subtitles page draws its style card: a size picked there is the player's subtitle size, after a second start too. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class SubtitleStyleTest {
    @Test
    fun aSubtitleSizePickedOnItsPageReachesThePlayerSettingsAndSurvivesARestart() = StartSession.run("subtitle-style") {
        addXtreamPlaylist()
        (listOf("SETTINGS", "WAIT:1000") + List(7) { "DOWN" } + listOf("RIGHT", "WAIT:500")).forEach { host.step(it) }
        host.click(LocaleProvider.forLanguageCode("en").large)
        host.step("WAIT:1000")
        assertEquals(26, viewModel.uiState.value.settings.subtitleFontSizeSp)
        restart("subtitle-style-again")
        host.step("WAIT:2000")
        assertEquals(26, viewModel.uiState.value.settings.subtitleFontSizeSp)
    }
}
