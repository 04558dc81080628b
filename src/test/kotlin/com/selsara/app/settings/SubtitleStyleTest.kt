package com.selsara.app.settings

import app.core.LocaleProvider
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import javax.imageio.ImageIO

/** The Subtitles page draws its style card: a size picked there is the player's subtitle size, after a second start too. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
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

    /** Each heading of the subtitle card stands over its own row, drawn on a dark card where light text reads. */
    @Test
    fun theSubtitleCardsHeadingsStandOverTheirRowsOnADarkCard() = StartSession.run("subtitle-headings") {
        addXtreamPlaylist()
        (listOf("SETTINGS", "WAIT:1000") + List(7) { "DOWN" } + listOf("RIGHT", "WAIT:500")).forEach { host.step(it) }
        val en = LocaleProvider.forLanguageCode("en")
        val texts = host.texts().map { it.removePrefix("*") }
        val heading = en.subtitleFontSize.uppercase()
        val at = listOf(en.subtitleBackground.uppercase(), en.withBackground, heading, en.large).map { texts.indexOf(it) }
        assertTrue(texts.toString(), at.first() >= 0 && at == at.sorted())
        // The card's own colour, in its padding just before the heading.
        val bounds = host.boundsOf(heading)
        val shot = ImageIO.read(host.screenshot(File("target/subtitle-headings/card.png")))
        val pixel = shot.getRGB(bounds.left.toInt() - 6, bounds.center.y.toInt())
        assertTrue(Integer.toHexString(pixel), (pixel shr 16 and 255) + (pixel shr 8 and 255) + (pixel and 255) < 3 * 96)
    }
}
