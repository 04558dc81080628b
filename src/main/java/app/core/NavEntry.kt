package app.core

/** One destination of the navigation rail: its tab, its label and its glyph. */
data class NavEntry(val tab: HomeScreenTab, val label: String, val glyph: GlyphType)
