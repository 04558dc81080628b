/*
 * Holds the player, audio, subtitle, UI and home-screen preferences as one immutable value with a
 * default for every field. The home layout is kept as comma-separated section names, and the two
 * helper functions turn those strings into typed `HomeSectionId` values. Both helpers silently
 * drop names that no longer match an enum entry, so stale saved text never throws.
 */
package com.selsara.app.data.model

data class PlayerSettings(
    val engineMode: PlayerEngineMode = PlayerEngineMode.AUTO_HYBRID,
    val bufferProfile: BufferProfile = BufferProfile.INSTANT_ZAP,
    val tunneledPlayback: Boolean = false,
    val autoFrameRate: Boolean = true,
    val audioPassthrough: Boolean = true,
    val audioSoundMode: AudioSoundMode = AudioSoundMode.DOLBY_SURROUND,
    /** Extra output gain in percent (0 = no boost). */
    val audioBoostPercent: Int = 0,
    val aspectRatio: AspectRatioMode = AspectRatioMode.FIT,
    val defaultStreamFormat: String = "ts",
    val uiMode: UiFormFactorMode = UiFormFactorMode.AUTO,
    val parentalPin: String = "0000",
    val syncKey: String = "",
    val autoCheckUpdates: Boolean = true,
    val subtitleBackgroundEnabled: Boolean = false,
    /** Subtitle text size in sp. */
    val subtitleFontSizeSp: Int = 22,
    /** Live channel list row scale in percent. */
    val channelListScalePercent: Int = 100,
    val defaultSubtitleLanguage: String = "auto",
    val defaultAudioLanguage: String = "auto",
    val appLanguage: String = "auto",
    val accentTheme: AppAccentTheme = AppAccentTheme.ARCTIC_ICE,
    val homeSectionOrder: String = HomeSectionId.defaultOrderCsv,
    val hiddenHomeSections: String = "",
    val multiViewSlotRefs: String = "",
) {
    /**
     * Each comma-separated name is trimmed and resolved through `valueOf`. Unknown names are
     * skipped, and repeated names collapse into one set entry.
     */
    fun hiddenHomeSectionSet(): Set<HomeSectionId> =
        hiddenHomeSections.split(',').mapNotNull { raw ->
            runCatching { HomeSectionId.valueOf(raw.trim()) }.getOrNull()
        }.toSet()

    fun orderedHomeSections(): List<HomeSectionId> {
        val trimmed = homeSectionOrder.trim()
        // These saved orders map to the full default order of all sections.
        if (trimmed == "PINNED,CONTINUE_WATCHING,MOVIES_MAY_LIKE,SERIES_MAY_LIKE,LIVE_CHANNELS,FEATURED_MOVIES,FEATURED_SERIES" ||
            trimmed == "WEATHER,LIVE_SPORTS,PINNED,CONTINUE_WATCHING,MOVIES_MAY_LIKE,SERIES_MAY_LIKE,LIVE_CHANNELS,FEATURED_MOVIES,FEATURED_SERIES,WORLD_NEWS"
        ) {
            // Returns every section in enum declaration order.
            return HomeSectionId.entries
        }
        // Unknown names are dropped, and `distinct` keeps only the first position of a repeated
        // name.
        val fromSaved = trimmed.split(',').mapNotNull { raw ->
            runCatching { HomeSectionId.valueOf(raw.trim()) }.getOrNull()
        }.distinct()
        val merged = fromSaved.toMutableList()
        // Sections absent from the saved order are added in enum order, so every section appears
        // exactly once in the result.
        HomeSectionId.entries.filter { it !in merged }.forEach { section ->
            if (section == HomeSectionId.IMDB_TOP_MOVIES || section == HomeSectionId.IMDB_TOP_SERIES) {
                // The anchor is looked up again on each pass. For example, with [PINNED,
                // MOVIES_MAY_LIKE] the first IMDB section goes in at index 1, and the second goes
                // in at index 2. Both therefore sit just before MOVIES_MAY_LIKE, in enum order.
                val anchor = merged.indexOf(HomeSectionId.MOVIES_MAY_LIKE)
                if (anchor >= 0) merged.add(anchor, section) else merged.add(section)
            } else {
                merged.add(section)
            }
        }
        return merged
    }
}
