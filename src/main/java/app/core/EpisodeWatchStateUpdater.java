/*
 * Runs one of two actions on the main view model for a watched episode, chosen by index. Index 0
 * builds a long-press menu target for the episode's series from the current UI state and writes it
 * into the uiState flow with a compare-and-set retry loop. Any other index passes a CodeGuid
 * holding the view model and episode to CoroutineLauncher.launch on the scope from scopeOf, then
 * returns without waiting for it.
 */
package app.core;

import com.selsara.app.data.model.AdultContentDetector;
import com.selsara.app.data.model.EpisodeWatchEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.UserMediaControlEntity;

import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EpisodeWatchStateUpdater implements Function0 {
    /**
     * 0 selects the menu branch; any other value selects the launch branch.
     */
    public final int index;
    public final MainViewModel target;
    public final EpisodeWatchEntity source;

    public EpisodeWatchStateUpdater(MainViewModel coroutineScopeProvider, EpisodeWatchEntity episodeWatchEntity, int i) {
        this.index = i;
        this.target = coroutineScopeProvider;
        this.source = episodeWatchEntity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                MainViewModel mainViewModel = (MainViewModel) this.target;
                MutableStateFlow stateFlow = mainViewModel.uiState;
                // This first snapshot supplies the controls, the series lookup and the lock check;
                // retries of the loop below re-read only the value being replaced.
                SelsaRaUiState selsaRaUiState = (SelsaRaUiState) stateFlow.getValue();
                EpisodeWatchEntity episodeEntity = this.source;
                // When controls is null, pinned and hidden become false, and favorite does too
                // unless a series is found.
                UserMediaControlEntity controls = selsaRaUiState.findUserMediaControl(MediaControlTargetType.SERIES, episodeEntity.getSeriesId());
                // Look the series up in the loaded list first, then among the favorites
                SeriesEntity series = null;
                // The first id match wins, and ids are compared through ComposeSupport.areEqual
                // rather than ==.
                for (Object obj : selsaRaUiState.seriesList) {
                    if (ComposeSupport.areEqual(((SeriesEntity) obj).getSeriesId(), episodeEntity.getSeriesId())) {
                        series = (SeriesEntity) obj;
                        break;
                    }
                }
                if (series == null) {
                    for (Object obj2 : selsaRaUiState.favoriteSeries) {
                        if (ComposeSupport.areEqual(((SeriesEntity) obj2).getSeriesId(), episodeEntity.getSeriesId())) {
                            series = (SeriesEntity) obj2;
                            break;
                        }
                    }
                }
                String seriesName = episodeEntity.getSeriesName();
                // A blank series name falls back to the episode title, which then feeds both the
                // menu title and the adult-text check.
                String title = TextChecks.isBlank(seriesName) ? episodeEntity.getTitle() : seriesName;
                // If another writer changes uiState between getValue and compareAndSet, the set
                // fails and the loop builds again from the new value; it leaves only after a
                // successful set.
                while (true) {
                    Object value_2 = stateFlow.getValue();
                    SelsaRaUiState selsaRaUiState2 = (SelsaRaUiState) value_2;
                    // The subtitle uses Locale.US: season 3, episode 7 and title Pilot give
                    // "S03E07 • Pilot", and a season of 100 prints in full as S100E07. Favorite
                    // comes from the found series when there is one, otherwise from controls; the
                    // flag after hidden is true exactly when a series was found.
                    LongPressMenuTarget longPressMenuTargetR = new LongPressMenuTarget(episodeEntity.getPlaylistId(), MediaControlTargetType.SERIES, episodeEntity.getSeriesId(), title, String.format(Locale.US, "S%02dE%02d \u2022 %s", episodeEntity.getSeasonNum(), episodeEntity.getEpisodeNum(), episodeEntity.getTitle()), episodeEntity.getStillUrl(), series != null ? series.isFavorite() : controls != null && controls.isFavorite(), controls != null && controls.isPinnedToHome(), selsaRaUiState.isLocked(MediaControlTargetType.SERIES, episodeEntity.getSeriesId(), AdultContentDetector.INSTANCE.isAdultText(title, episodeEntity.getTitle())), controls != null && controls.isHidden(), series != null, true, null, null, series, episodeEntity, 12288);
                    // The replacement is built from the freshly read selsaRaUiState2, with
                    // longPressMenuTargetR as the only argument that is not null, false, 0 or one
                    // of the trailing ints.
                    if (stateFlow.compareAndSet(value_2, SelsaRaUiState.copy(selsaRaUiState2, false, null, null, null, false, null, null, null, null, 0, null, null, null, null,
                            null, null, null, false, null, null, null, null, null, null, 0, null, null, null, null,
                            null, null, null, null, null, null, null, null, false, null, null, 0, null, null, null,
                            null, null, null, null, null, null, null, null, null, 0, false, null, false, null, null, 0,
                            0L, null, null, null, null, false, null, null, longPressMenuTargetR, null, null, false, null, null, null,
                            null, false, null, null, null, null, null, false, null, false, null, 0, 0, false, false,
                            false, null, false, 0, null, null, 0, null, false, null, null, null, null, -1, -1, -33,
                            2047))) {
                        return wv4.a;
                    }
                }
            }
            // Reached for any index other than 0; control returns as soon as launch has been
            // called.
            default: {
                MainViewModel mainViewModel2 = (MainViewModel) this.target;
                CoroutineScope coroutineScopeRefH = CoroutineLauncher.scopeOf(mainViewModel2);
                EpisodeWatchEntity episodeWatchEntity = this.source;
                CoroutineLauncher.launch(coroutineScopeRefH, null, null, new CodeGuid(mainViewModel2, episodeWatchEntity), 3);
                return wv4.a;
            }
        }
    }
}
