package app.core

/** The language-variant chooser: its subtitle and the variants (movies or series) of one title. */
data class LanguageVariantModalState(
    @JvmField val subtitle: String,
    @JvmField val variants: List<Any>
)
