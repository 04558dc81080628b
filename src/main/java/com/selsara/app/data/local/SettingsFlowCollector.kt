/*
 * Turns each raw Preferences value into a PlayerSettings snapshot and passes it to a downstream
 * collector, so a preferences flow can be exposed as a settings flow. Every field falls back to a
 * fixed default when its key is missing. Stored enum names that fail to parse fall back the same
 * way instead of throwing, and numeric values are clamped into set ranges.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.Preferences
import com.selsara.app.data.model.AppAccentTheme
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.data.model.AudioSoundMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.HomeSectionId
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.UiFormFactorMode
import kotlinx.coroutines.flow.FlowCollector

/** Maps raw preferences into a settings snapshot and emits it downstream. */
internal class SettingsFlowCollector(
    private val downstream: FlowCollector<PlayerSettings>,
    private val manager: PreferencesManager,
) : FlowCollector<Preferences> {
    /**
     * Runs once for each preferences emission and keeps no state, so each snapshot depends only on
     * the prefs passed in.
     */
    override suspend fun emit(prefs: Preferences) {
        // Worked clamps: a stored boost of 70 becomes 50, a subtitle size of 10 becomes 14 and a
        // list scale of 200 becomes 150, while missing values give 0, 22 and 100. A blank section
        // order falls back to the default CSV.
        val settings = PlayerSettings(
            engineMode = prefs[PreferencesManager.KEY_ENGINE]?.let {
                // valueOf throws for any name not in the enum; runCatching maps that to null so
                // AUTO_HYBRID applies.
                runCatching { PlayerEngineMode.valueOf(it) }.getOrNull()
            } ?: PlayerEngineMode.AUTO_HYBRID,

            bufferProfile = prefs[PreferencesManager.KEY_BUFFER]?.let {
                // Same pattern: a stored name that does not parse yields INSTANT_ZAP.
                runCatching { BufferProfile.valueOf(it) }.getOrNull()
            } ?: BufferProfile.INSTANT_ZAP,

            tunneledPlayback = prefs[PreferencesManager.KEY_TUNNELED] ?: false,
            autoFrameRate = prefs[PreferencesManager.KEY_AFR] ?: true,
            audioPassthrough = prefs[PreferencesManager.KEY_PASSTHROUGH] ?: true,
            audioSoundMode = prefs[PreferencesManager.KEY_AUDIO_SOUND_MODE]?.let { runCatching { AudioSoundMode.valueOf(it) }.getOrNull() } ?: AudioSoundMode.DOLBY_SURROUND,
            audioBoostPercent = (prefs[PreferencesManager.KEY_AUDIO_BOOST_PCT] ?: 0).coerceIn(0, 50),

            aspectRatio = prefs[PreferencesManager.KEY_ASPECT]?.let { runCatching { AspectRatioMode.valueOf(it) }.getOrNull() } ?: AspectRatioMode.FIT,

            defaultStreamFormat = prefs[PreferencesManager.KEY_STREAM_FORMAT] ?: "ts",

            // Parental PIN must be exactly 4 digits, otherwise the default is used
            parentalPin = prefs[PreferencesManager.KEY_PARENTAL_PIN]
                ?.takeIf { it.length == 4 && it.all { c -> c.isDigit() } } ?: "0000",

            syncKey = prefs[PreferencesManager.KEY_SYNC_KEY] ?: "",

            autoCheckUpdates = prefs[PreferencesManager.KEY_AUTO_UPDATES] ?: true,

            uiMode = prefs[PreferencesManager.KEY_UI_MODE]?.let { runCatching { UiFormFactorMode.valueOf(it) }.getOrNull() } ?: UiFormFactorMode.AUTO,

            subtitleBackgroundEnabled = prefs[PreferencesManager.KEY_SUB_BG] ?: false,
            subtitleFontSizeSp = (prefs[PreferencesManager.KEY_SUB_FONT_SP] ?: 22).coerceIn(14, 42),

            channelListScalePercent = (prefs[PreferencesManager.KEY_CHANNEL_LIST_SCALE] ?: 100).coerceIn(80, 150),

            defaultSubtitleLanguage = prefs[PreferencesManager.KEY_DEFAULT_SUBTITLE_LANG] ?: "auto",
            defaultAudioLanguage = prefs[PreferencesManager.KEY_DEFAULT_AUDIO_LANG] ?: "auto",

            appLanguage = prefs[PreferencesManager.KEY_APP_LANGUAGE] ?: "auto",

            accentTheme = prefs[PreferencesManager.KEY_ACCENT_THEME]?.let { runCatching { AppAccentTheme.valueOf(it) }.getOrNull() }
                ?: AppAccentTheme.ARCTIC_ICE,

            homeSectionOrder = prefs[PreferencesManager.KEY_HOME_SECTION_ORDER]
                ?.takeIf { it.isNotBlank() } ?: HomeSectionId.defaultOrderCsv,
            hiddenHomeSections = prefs[PreferencesManager.KEY_HIDDEN_HOME_SECTIONS] ?: "",

            multiViewSlotRefs = prefs[PreferencesManager.KEY_MULTIVIEW_SLOT_REFS] ?: "",
        )
        // Emitted only after the whole object is built, so downstream never sees a partial
        // snapshot; this call suspends until downstream has handled it.
        downstream.emit(settings)
    }
}
