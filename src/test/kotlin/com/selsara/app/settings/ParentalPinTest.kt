package com.selsara.app.settings

import app.core.CategoryClickAction
import app.core.LocaleProvider
import com.selsara.app.live.openLiveTv
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A live category locked from its long-press menu asks for the PIN after a new start: a wrong PIN is refused, the right
 * one opens it. The Live TV category list does not draw yet, so its long-press and its click are called as the category
 * chip calls them; the menu and the PIN pad are used on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class ParentalPinTest {
    @Test
    fun aWrongPinIsRefusedAndTheRightOneUnlocksALockedCategory() = StartSession.run("parental-pin") {
        addXtreamPlaylist()
        val strings = LocaleProvider.forLanguageCode("en")
        viewModel.openCategoryLongPressMenu(viewModel.uiState.value.liveCategories.first { it.name == "News" })
        host.step("WAIT:500")
        host.click(strings.lockWithPin)
        "0000".forEach { host.click(it.toString()) }
        host.step("WAIT:1500")

        // A new start ends the session's unlock; the lock stays.
        restart("parental-pin-again")
        host.step("WAIT:2000")
        val state = viewModel.uiState.value
        val news = state.liveCategories.first { it.name == "News" }
        assertTrue(state.isCategoryRestricted(news))
        CategoryClickAction(viewModel, true, news, news.playlistId, state).invoke()
        host.step("WAIT:500")
        "1234".forEach { host.click(it.toString()) }
        assertEquals(strings.incorrectPin, viewModel.uiState.value.pinPromptState?.error)
        assertNotEquals("1", viewModel.uiState.value.selectedLiveCategoryId)
        "0000".forEach { host.click(it.toString()) }
        host.step("WAIT:1000")
        assertNull(viewModel.uiState.value.pinPromptState)
        assertEquals("1", viewModel.uiState.value.selectedLiveCategoryId)
    }

    /** The provider's "Adult" category and its channel are locked by themselves (no lock was set); on Live TV the category asks for the PIN, which the remote enters on the pad (D-pad and OK) and which opens it. */
    @Test
    fun anAdultCategoryIsLockedByItselfAndThePinOpensIt() = StartSession.run("adult-lock") {
        addXtreamPlaylist()
        openLiveTv()
        val state = viewModel.uiState.value
        assertTrue(state.isCategoryRestricted(state.liveCategories.first { it.name == "Adult" }))
        assertTrue(state.isChannelRestricted(state.allLiveChannels.first { it.name == "Velvet Lounge" }))
        host.click("Adult")
        assertNotEquals("3", viewModel.uiState.value.selectedLiveCategoryId)
        // The pad opens on its "1"; the remote enters 0000 there: RIGHT, DOWN x3 to the "0", OK four times.
        listOf("WAIT:500", "RIGHT", "DOWN", "DOWN", "DOWN", "OK", "OK", "OK", "OK").forEach { host.step(it) }
        host.step("WAIT:1000")
        assertEquals("3", viewModel.uiState.value.selectedLiveCategoryId)
    }
}
