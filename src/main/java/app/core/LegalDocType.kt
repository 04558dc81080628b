package app.core

/** The legal document the legal screen shows: the privacy policy or the terms of use. */
enum class LegalDocType {
    PRIVACY,
    TERMS,
}
