package app.core;

import java.util.List;

/**
 * The clauses the legal tab lists (ScreenLambda3 kind 7): the privacy policy and the terms of use,
 * in the plainest form, describing what the app itself does.
 */
public final class LegalClauses {
    public static final List<LegalClause> privacyClauses = List.of(
            new LegalClause("Data on this device",
                    "Playlists, settings, favorites, watch history and reminders are stored on this device."),
            new LegalClause("Playlist servers",
                    "The app connects only to the playlist and guide addresses you enter, to load their channels, movies, series and programmes."),
            new LegalClause("Linked devices",
                    "When you link another device, your playlists, favorites and continue-watching list are shared with it through the link key you enter."),
            new LegalClause("Your choices",
                    "You can remove a playlist, clear your history or reset the app at any time from the settings."));

    public static final List<LegalClause> termsClauses = List.of(
            new LegalClause("Media player only",
                    "The app is a media player. It provides no channels, movies or series of its own."),
            new LegalClause("Your content",
                    "You are responsible for the playlists you add and for holding the rights to watch their content."),
            new LegalClause("No warranty",
                    "The app is provided as is, without any warranty of availability or fitness for a purpose."));

    private LegalClauses() {
    }
}
