package app.core;

import java.util.List;

/**
 * The tabs of the settings screen, in sidebar order; the ordinal picks the cards a tab lists
 * (ScreenLambda3 kind 7) and the label (SettingsUi.labelFor). A settings jump names a tab by its
 * constant name.
 */
public enum SettingsTab {
    UPDATE("App Update", "Update", GlyphType.UPDATE),
    PLAYLISTS("Playlists", "Playlists", GlyphType.LIVE_TV),
    MAIN_COLOR("Accent Color & Theme", "Color", GlyphType.SPARKLE_4K),
    HOME_SECTIONS("Home Section Order", "Home", GlyphType.HOME),
    MULTIVIEW_SETUP("Multi-View Sources & Channels", "Multi-View", GlyphType.MULTI_VIEW),
    ENGINE("Player Engine", "Player", GlyphType.TURBO_BOLT),
    AUDIO("Audio", "Audio", GlyphType.AUDIO_WAVE),
    SUBTITLES("Subtitles", "Subtitles", GlyphType.CATCHUP_REWIND),
    APP_LANGUAGE("App Language & Region", "Language", GlyphType.SETTINGS),
    INTERFACE_PIN("Hidden & Locked Items", "PIN", GlyphType.SHIELD_LOCK),
    LEGAL("Privacy & Terms", "Legal", GlyphType.CHECK_VERIFIED);

    /** The tabs in declaration order, as the screen lists them. */
    public static final List<SettingsTab> entries = List.of(values());

    public final String title;
    public final String compactTitle;
    public final GlyphType icon;

    SettingsTab(String title, String compactTitle, GlyphType icon) {
        this.title = title;
        this.compactTitle = compactTitle;
        this.icon = icon;
    }
}
