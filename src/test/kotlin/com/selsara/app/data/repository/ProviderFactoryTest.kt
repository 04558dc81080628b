package com.selsara.app.data.repository

import app.core.ProviderFactory
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** ProviderFactory's app kinds in the running program; no key reaches them, so they are invoked directly. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class ProviderFactoryTest {
    @Test
    fun kind8IsTheViewModelsRepositoryAndKind28ABlankLiveCategory() = StartSession.run("provider-factory") {
        addXtreamPlaylist()
        assertSame(viewModel.repository, ProviderFactory(8).invoke())
        val category = ProviderFactory(28).invoke() as MediaCategoryEntity
        assertEquals(MediaKind.LIVE to 0L, category.kind to category.playlistId)
    }
}
