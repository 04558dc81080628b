package app.core

import java.util.Locale

/** The subtitle language setting: a stored code ("auto", "off", "ar", "en") as a choice. */
enum class SubtitleLanguage(val code: String) {
    AUTO("auto"),
    OFF("off"),
    AR("ar"),
    EN("en");

    companion object {
        /** Unknown or blank codes read as AUTO. */
        fun fromCode(code: String?): SubtitleLanguage {
            val c = code?.trim()?.lowercase(Locale.ROOT).orEmpty()
            return entries.firstOrNull { it.code == c } ?: AUTO
        }

        /** An explicit subtitle choice wins; "auto" follows the app language, else stays AUTO. */
        fun resolve(subtitleLanguage: String?, appLanguage: String?): SubtitleLanguage {
            val sub = fromCode(subtitleLanguage)
            if (sub != AUTO) return sub
            val app = fromCode(appLanguage)
            return if (app == OFF) AUTO else app
        }
    }
}
