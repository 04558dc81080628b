/*
 * Finds the playlist that owns a series and, if one is found, launches a SeriesDownloadAction
 * coroutine in the view model's scope with the stored index and title. The playlist list and the
 * fallback are both read from the view model's current UI state at the time invoke is called.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.SeriesEntity;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class SeriesPlaylistLookup implements Function0 {
    public final MainViewModel viewModel;
    public final SeriesEntity series;
    public final int index;
    public final String title;

    public SeriesPlaylistLookup(MainViewModel viewModel, SeriesEntity seriesEntity, int i, String str) {
        this.viewModel = viewModel;
        this.series = seriesEntity;
        this.index = i;
        this.title = str;
    }

    @Override
    public final Object invoke() {
        // Linear search in list order, so when several playlists share the series' playlist id the
        // first one wins.
        Iterator it = ((SelsaRaUiState) viewModel.uiState.getValue()).playlists.iterator();
        PlaylistEntity playlist = null;
        while (it.hasNext()) {
            PlaylistEntity candidate = (PlaylistEntity) it.next();
            if (candidate.getId() == series.getPlaylistId()) {
                playlist = candidate;
                break;
            }
        }
        // Fall back to the active playlist when the series' own playlist is not listed.
        if (playlist != null || (playlist = ((SelsaRaUiState) viewModel.uiState.getValue()).activePlaylist) != null) {
            // Launches only when a playlist was found; if neither a match nor an active playlist
            // exists, nothing starts and Unit is still returned.
            CoroutineLauncher.launch(CoroutineLauncher.scopeFor(viewModel), null, null, new SeriesDownloadAction(viewModel, index, playlist, series, title, null), 3);
        }
        return UnitValue.INSTANCE;
    }
}
