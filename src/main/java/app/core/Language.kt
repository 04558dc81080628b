package app.core

import java.util.Locale

/**
 * The app languages, in the order LocaleProvider.forLanguageCode switches on: code as stored in the
 * settings, title in the language itself, subtitle in English, and whether it is written right to left.
 */
enum class Language(
    @JvmField val code: String,
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val rtl: Boolean,
) {
    AUTO("auto", "Auto", "Device default", false),
    EN("en", "English", "English", false),
    AR("ar", "العربية", "Arabic", true),
    FR("fr", "Français", "French", false),
    ES("es", "Español", "Spanish", false),
    DE("de", "Deutsch", "German", false),
    IT("it", "Italiano", "Italian", false),
    PT("pt", "Português", "Portuguese", false),
    TR("tr", "Türkçe", "Turkish", false);

    /** What the language picker's pills show: the language's own name. */
    @JvmField
    val label: String = title

    companion object {
        /** The languages the settings offer, in declaration order. */
        @JvmField
        val ALL: List<Language> = entries.toList()
    }
}

/** Finds the language of a stored code; an unknown or blank code reads as English. */
object LanguageResolver {
    @JvmStatic
    fun resolve(code: String?): Language {
        val c = code?.trim()?.lowercase(Locale.ROOT).orEmpty()
        return Language.entries.firstOrNull { it.code == c } ?: Language.EN
    }
}
