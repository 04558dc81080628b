package com.selsara.app.data.local

import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.preferencesDataStoreFile
import com.selsara.app.data.model.AppAccentTheme
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.HomeSectionId
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.UiFormFactorMode
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// SelsaRaApplication is not in the build yet; the store needs only a Context.
@Config(application = android.app.Application::class)
class PreferencesManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var manager: PreferencesManager

    // The store is a process-wide singleton: forget the one an earlier test bound to its own
    // context, so this test's store lives in this test's files dir.
    @Before
    fun bindStoreToThisTest() {
        val delegate = PreferencesManagerKt::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        manager = PreferencesManager(context)
    }

    @Test
    fun settingsPageChangesSurviveARestart() = runBlocking {
        // What the settings pages write: layout, app and track languages, home sections.
        val order = HomeSectionId.values().reversed().joinToString(",") { it.name }
        manager.updateUiMode(UiFormFactorMode.TV_10_FOOT)
        manager.updateAppLanguage("ar")
        manager.updateDefaultAudioLanguage(" de ")
        manager.updateDefaultSubtitleLanguage("fr")
        manager.updateHomeSectionOrder(order)
        manager.updateHiddenHomeSections("WEATHER,WORLD_NEWS")

        val settings = manager.settingsFlow.first()
        assertEquals(UiFormFactorMode.TV_10_FOOT, settings.uiMode)
        assertEquals("ar", settings.appLanguage)
        assertEquals("de", settings.defaultAudioLanguage)
        assertEquals("fr", settings.defaultSubtitleLanguage)
        assertEquals(order, settings.homeSectionOrder)
        assertEquals("WEATHER,WORLD_NEWS", settings.hiddenHomeSections)

        // What a restarted store reads first: the file on disk.
        val onDisk = context.preferencesDataStoreFile("settings").source().buffer().use { PreferencesSerializer.readFrom(it) }
        assertEquals(UiFormFactorMode.TV_10_FOOT.name, onDisk[PreferencesManager.KEY_UI_MODE])
        assertEquals("ar", onDisk[PreferencesManager.KEY_APP_LANGUAGE])
        assertEquals(order, onDisk[PreferencesManager.KEY_HOME_SECTION_ORDER])

        // A blank order reads back as the default order.
        manager.updateHomeSectionOrder("")
        assertEquals(HomeSectionId.defaultOrderCsv, manager.settingsFlow.first().homeSectionOrder)
    }

    @Test
    fun settingsRoundTripPersistAndFollowTheRules() = runBlocking {
        manager.updateBufferProfile(BufferProfile.values().last())
        manager.updateAccentTheme(AppAccentTheme.values().last())
        manager.updateChannelListScalePercent(200)
        manager.updateParentalPin(" 4321 ")
        val settings = manager.settingsFlow.first()
        assertEquals(BufferProfile.values().last(), settings.bufferProfile)
        assertEquals(AppAccentTheme.values().last(), settings.accentTheme)
        assertEquals(150, settings.channelListScalePercent)
        assertEquals("4321", settings.parentalPin)
        // A PIN that is not four digits reads back as the default.
        manager.updateParentalPin("12a4")
        assertEquals("0000", manager.settingsFlow.first().parentalPin)

        // What a restarted store reads first: the file on disk.
        val onDisk = context.preferencesDataStoreFile("settings").source().buffer().use { PreferencesSerializer.readFrom(it) }
        assertEquals(BufferProfile.values().last().name, onDisk[PreferencesManager.KEY_BUFFER])
        assertEquals(150, onDisk[PreferencesManager.KEY_CHANNEL_LIST_SCALE])

        val syncKey = manager.ensureSyncKey()
        assertTrue(syncKey.matches(Regex("TVM-[0-9A-F]{10}")))
        assertEquals(syncKey, manager.ensureSyncKey())
    }

    @Test
    fun setValuedSettingsAndHardwareAutoTuneFollowTheirRules() = runBlocking {
        // Set-valued settings are stored pipe-joined and read back as sets.
        manager.setAccountDisabledState("acct-1", true)
        manager.setAccountDisabledState("acct-2", true)
        assertEquals(setOf("acct-1", "acct-2"), manager.disabledAccountKeysFlow.first())
        manager.setAccountDisabledState("acct-1", false)
        assertEquals(setOf("acct-2"), manager.disabledAccountKeysFlow.first())

        manager.markExpiryReminderShown("p1:7")
        manager.markExpiryReminderShown("p2:3")
        manager.markExpiryReminderShown("p1:7")
        assertEquals(setOf("p1:7", "p2:3"), manager.shownExpiryReminderKeysFlow.first())
        manager.setDismissedUpdateVersion(42)
        assertEquals(42, manager.dismissedUpdateVersionFlow.first())

        // Hardware auto-tune fills only what the user has not set, and only once.
        manager.updateEngineMode(PlayerEngineMode.LIBVLC_CINEMA)
        manager.ensureHardwareAutoTuned()
        val tuned = manager.settingsFlow.first()
        assertEquals(PlayerEngineMode.LIBVLC_CINEMA, tuned.engineMode)
        assertEquals(OptimalSettings.detect(context).buffer, tuned.bufferProfile)
        manager.updateTunneledPlayback(true)
        manager.dataStore.edit { it.remove(PreferencesManager.KEY_UI_MODE) }
        manager.ensureHardwareAutoTuned()
        assertTrue(manager.settingsFlow.first().tunneledPlayback)
        assertNull(manager.dataStore.data.first()[PreferencesManager.KEY_UI_MODE])
    }
}
