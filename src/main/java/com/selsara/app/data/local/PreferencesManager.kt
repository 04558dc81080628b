package com.selsara.app.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.selsara.app.data.model.AppAccentTheme
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.data.model.AudioSoundMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings
import kotlinx.coroutines.flow.Flow

/**
 * The app's settings, kept in the process-wide preferences DataStore. Each update writes one key
 * through the edit helpers beside this file; the flows read them back.
 */
class PreferencesManager(context: Context) {
    private val appContext: Context = context.applicationContext

    val dataStore: DataStore<Preferences> = PreferencesManagerKt.getDataStore(context)

    val settingsFlow: Flow<PlayerSettings> = ManagerMappedFlow(dataStore.data, this)

    val shownExpiryReminderKeysFlow: Flow<Set<String>> = ExpiryReminderShownFlow(dataStore.data)

    val dismissedUpdateVersionFlow: Flow<Int> = DismissedVersionFlow(dataStore.data)

    val disabledAccountKeysFlow: Flow<Set<String>> = DisabledAccountKeysFlow(dataStore.data)

    suspend fun updateEngineMode(mode: PlayerEngineMode) { dataStore.edit { updateEngineMode(it, mode) } }

    suspend fun updateBufferProfile(profile: BufferProfile) { dataStore.edit { updateBufferProfile(it, profile) } }

    suspend fun updateAutoFrameRate(enabled: Boolean) { dataStore.edit { updateAutoFrameRate(it, enabled) } }

    suspend fun updateAudioPassthrough(enabled: Boolean) { dataStore.edit { it.updateAudioPassthrough(enabled) } }

    suspend fun updateAudioSoundMode(mode: AudioSoundMode) { dataStore.edit { it.updateAudioSoundMode(mode) } }

    suspend fun updateAudioBoostPercent(percent: Int) { dataStore.edit { it.updateAudioBoostPercent(percent) } }

    suspend fun updateAspectRatio(mode: AspectRatioMode) { dataStore.edit { it.updateAspectRatio(mode) } }

    suspend fun updateStreamFormat(format: String) { dataStore.edit { updateStreamFormat(it, format) } }

    suspend fun updateParentalPin(pin: String) { dataStore.edit { updateParentalPin(it, pin.trim()) } }

    suspend fun updateAutoCheckUpdates(enabled: Boolean) { dataStore.edit { updateAutoCheckUpdates(it, enabled) } }

    suspend fun updateSubtitleBackground(enabled: Boolean) { dataStore.edit { updateSubtitleBackground(it, enabled) } }

    suspend fun updateChannelListScalePercent(percent: Int) { dataStore.edit { updateChannelListScalePercent(it, percent) } }

    suspend fun updateDefaultSubtitleLanguage(language: String) { dataStore.edit { updateDefaultSubtitleLanguage(it, language.trim()) } }

    suspend fun updateDefaultAudioLanguage(language: String) { dataStore.edit { updateDefaultAudioLanguage(it, language.trim()) } }

    suspend fun updateAppLanguage(languageCode: String) { dataStore.edit { it.updateAppLanguage(languageCode) } }

    suspend fun updateAccentTheme(theme: AppAccentTheme) { dataStore.edit { it.updateAccentTheme(theme) } }

    suspend fun updateHomeSectionOrder(orderCsv: String) { dataStore.edit { updateHomeSectionOrder(it, orderCsv) } }

    suspend fun updateHiddenHomeSections(hiddenCsv: String) { dataStore.edit { updateHiddenHomeSections(it, hiddenCsv) } }

    suspend fun updateMultiViewSlotRefs(slotRefs: String) { dataStore.edit { updateMultiViewSlotRefs(it, slotRefs) } }

    suspend fun updateSetting(key: String, value: () -> String) { dataStore.edit { it[stringPreferencesKey(key)] = value() } }

    suspend fun ensureSyncKey(): String {
        var key = ""
        dataStore.edit { key = it.ensureSyncKey() }
        return key
    }

    suspend fun setAccountDisabledState(profileKey: String, isDisabled: Boolean) {
        dataStore.edit { it.setAccountDisabledState(isDisabled, profileKey.trim()) }
    }

    suspend fun setDismissedUpdateVersion(versionCode: Int) { dataStore.edit { it.setDismissedUpdateVersion(versionCode) } }

    suspend fun ensureHardwareAutoTuned() {
        dataStore.edit { it.ensureHardwareAutoTuned(OptimalSettings.detect(appContext)) }
    }

    suspend fun markExpiryReminderShown(key: String) { dataStore.edit { it.markExpiryReminderShown(key.trim()) } }

    companion object {
        val KEY_ENGINE = stringPreferencesKey("engine_mode")
        val KEY_BUFFER = stringPreferencesKey("buffer_profile")
        val KEY_TUNNELED = booleanPreferencesKey("tunneled_playback")
        val KEY_AFR = booleanPreferencesKey("auto_frame_rate")
        val KEY_PASSTHROUGH = booleanPreferencesKey("audio_passthrough")
        val KEY_AUDIO_SOUND_MODE = stringPreferencesKey("audio_sound_mode")
        val KEY_AUDIO_BOOST_PCT = intPreferencesKey("audio_boost_pct")
        val KEY_ASPECT = stringPreferencesKey("aspect_ratio")
        val KEY_STREAM_FORMAT = stringPreferencesKey("stream_format")
        val KEY_PARENTAL_PIN = stringPreferencesKey("parental_pin")
        val KEY_SYNC_KEY = stringPreferencesKey("sync_key")
        val KEY_AUTO_UPDATES = booleanPreferencesKey("auto_updates")
        val KEY_UI_MODE = stringPreferencesKey("ui_mode")
        val KEY_SUB_BG = booleanPreferencesKey("subtitle_background")
        val KEY_SUB_FONT_SP = intPreferencesKey("subtitle_font_sp")
        val KEY_CHANNEL_LIST_SCALE = intPreferencesKey("channel_list_scale_pct")
        val KEY_DEFAULT_SUBTITLE_LANG = stringPreferencesKey("default_subtitle_language")
        val KEY_DEFAULT_AUDIO_LANG = stringPreferencesKey("default_audio_language")
        val KEY_APP_LANGUAGE = stringPreferencesKey("app_language")
        val KEY_ACCENT_THEME = stringPreferencesKey("accent_theme")
        val KEY_HOME_SECTION_ORDER = stringPreferencesKey("home_section_order")
        val KEY_HIDDEN_HOME_SECTIONS = stringPreferencesKey("hidden_home_sections")
        val KEY_MULTIVIEW_SLOT_REFS = stringPreferencesKey("multiview_slot_refs")
        val KEY_DISABLED_ACCOUNT_KEYS = stringPreferencesKey("disabled_account_keys")
        val KEY_DISMISSED_VERSION = intPreferencesKey("dismissed_update_version")
        val KEY_EXPIRY_REMINDER_SHOWN = stringPreferencesKey("expiry_reminders_shown")
        val KEY_HW_AUTO_TUNED = booleanPreferencesKey("hardware_auto_tuned")
    }
}
