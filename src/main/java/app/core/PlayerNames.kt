package app.core

import java.util.Locale

/** The player's subtitle choice is the subtitle language setting. */
typealias SubtitleMode = SubtitleLanguage

/** The preferred text languages for the track selector; none for AUTO and OFF. */
val SubtitleLanguage.languages: List<String>
    get() = if (this == SubtitleLanguage.AUTO || this == SubtitleLanguage.OFF) emptyList() else listOf(code)

/** The default audio language setting ("auto", "ar", "en") as a choice. */
enum class AudioMode(@JvmField val value: String) {
    AUTO("auto"),
    AR("ar"),
    EN("en");

    /** The preferred audio languages for the track selector; none for AUTO. */
    val languages: List<String>
        get() = if (this == AUTO) emptyList() else listOf(value)

    companion object {
        /** Trimmed and lowercased with the root locale; unknown or missing values give AUTO. */
        fun fromString(value: String?): AudioMode {
            val lower = value?.trim()?.lowercase(Locale.ROOT).orEmpty()
            return entries.firstOrNull { it.value == lower } ?: AUTO
        }
    }
}
