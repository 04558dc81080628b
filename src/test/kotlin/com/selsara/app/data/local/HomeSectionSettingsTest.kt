package com.selsara.app.data.local

import com.selsara.app.data.model.HomeSectionId
import com.selsara.app.data.model.HomeSectionId.CONTINUE_WATCHING
import com.selsara.app.data.model.HomeSectionId.IMDB_TOP_MOVIES
import com.selsara.app.data.model.HomeSectionId.IMDB_TOP_SERIES
import com.selsara.app.data.model.HomeSectionId.LIVE_SPORTS
import com.selsara.app.data.model.HomeSectionId.MOVIES_MAY_LIKE
import com.selsara.app.data.model.HomeSectionId.PINNED
import com.selsara.app.data.model.HomeSectionId.WEATHER
import com.selsara.app.data.model.HomeSectionId.WORLD_NEWS
import com.selsara.app.data.model.PlayerSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Moving and hiding Home sections (Settings -> Home sections), as the stored settings give them back to Home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeSectionSettingsTest {

    @Test
    fun movedAndHiddenSectionsReadBackAndResetRestoresTheDefault() = runBlocking {
        val manager = PreferencesManager(RuntimeEnvironment.getApplication())
        val moved = listOf(WORLD_NEWS) + HomeSectionId.entries.filter { it != WORLD_NEWS }
        manager.updateHomeSectionOrder(moved.joinToString(",") { it.name })
        manager.updateHiddenHomeSections("WEATHER,LIVE_SPORTS")
        val settings = manager.settingsFlow.first()
        assertEquals(moved, settings.orderedHomeSections())
        assertEquals(setOf(WEATHER, LIVE_SPORTS), settings.hiddenHomeSectionSet())

        // What the reset writes: the default order and nothing hidden.
        manager.updateHomeSectionOrder(HomeSectionId.defaultOrderCsv)
        manager.updateHiddenHomeSections("")
        val reset = manager.settingsFlow.first()
        assertEquals(HomeSectionId.entries.toList(), reset.orderedHomeSections())
        assertEquals(emptySet<HomeSectionId>(), reset.hiddenHomeSectionSet())
    }

    @Test
    fun olderSavedOrdersGainTheNewSectionsInPlace() {
        // An order saved before the IMDb sections: they go in just before "Movies You May Like".
        val saved = PlayerSettings(homeSectionOrder = "PINNED,MOVIES_MAY_LIKE,CONTINUE_WATCHING, BOGUS,PINNED")
        val ordered = saved.orderedHomeSections()
        assertEquals(listOf(PINNED, IMDB_TOP_MOVIES, IMDB_TOP_SERIES, MOVIES_MAY_LIKE, CONTINUE_WATCHING), ordered.take(5))
        assertEquals(HomeSectionId.entries.toSet(), ordered.toSet())
        assertEquals(HomeSectionId.entries.size, ordered.size)
        // The shipped default lists of older versions read as today's full default.
        assertEquals(HomeSectionId.entries.toList(), PlayerSettings(homeSectionOrder = HomeSectionId.PRE_IMDB_DEFAULT_CSV).orderedHomeSections())
    }
}
