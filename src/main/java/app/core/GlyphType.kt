// The app's drawn icons (GlyphIconsKt draws them; minified lk3, AppIcon elsewhere): one constant an icon.
package app.core

enum class GlyphType {
    HOME,
    LIVE_TV,
    EPG_GUIDE,
    MOVIES,
    SERIES,
    MULTI_VIEW,
    SEARCH,
    SETTINGS,
    RECENT_CLOCK,
    STAR_GOLD,
    UPDATE,
    TURBO_BOLT,
    SPARKLE_4K,
    SHIELD_LOCK,
    CHECK_VERIFIED,
    AUDIO_WAVE,
    CATCHUP_REWIND,
}
