/*
 * Item-action callback whose behaviour is chosen by variant. Variant 0 plays a live channel, and
 * the default variant toggles a channel favourite. Variants 1 to 3 take a RankedEntry and branch
 * on whether it is a MovieHeroItem, SeriesSpotlight or LiveChannelSpotlight, calling a different
 * MainViewModel action for each. Any other RankedEntry subtype throws IllegalStateFactory.
 */
package app.core;

import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.VodMovieEntity;
import kotlin.jvm.functions.Function1;

public final class ItemActionHandler implements Function1 {
    public final int variant;
    public final MainViewModel viewModel;

    public ItemActionHandler(MainViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Passes true as the second argument to playLiveChannel.
            case 0:
                LiveChannelEntity ch = (LiveChannelEntity) obj;
                Checks.checkParameterNotNull(ch, "ch");
                ((MainViewModel) this.viewModel).playLiveChannel(ch, true);
                return UnitResult.INSTANCE;
            // Movie entries open a callback dialog, series entries toggle their favourite and live
            // channels play at once.
            case 1:
                RankedEntry it = (RankedEntry) obj;
                Checks.checkParameterNotNull(it, "item");
                if (it instanceof MovieHeroItem) {
                    VodMovieEntity movie = ((MovieHeroItem) it).movie;
                    MainViewModel vm = (MainViewModel) this.viewModel;
                    Checks.checkParameterNotNull(movie, "movie");
                    // Restriction is read from the view model's current UI state at click time,
                    // not captured earlier.
                    boolean isMovieRestricted = ((SelsaRaUiState) vm.uiState.getValue()).isMovieRestricted(movie);
                    boolean isRestricted = isMovieRestricted;
                    String name = movie.getCleanTitle();
                    // A blank cleaned title falls back to the raw name. For example, a blank
                    // getCleanTitle result shows getName in the dialog.
                    if (StringUtils.isBlank(name)) {
                        name = movie.getName();
                    }
                    // The dialog gets the restriction flag, the display name and a
                    // MovieActionCallback built with variant 1 for this movie.
                    vm.showCallbackDialog(isRestricted, name, new MovieActionCallback(vm, movie, 1));
                } else if (it instanceof SeriesSpotlight) {
                    SeriesEntity series = ((SeriesSpotlight) it).series;
                    ((MainViewModel) this.viewModel).toggleSeriesFavorite(series);
                } else {
                    if (!(it instanceof LiveChannelSpotlight)) {
                        // Reached only for a RankedEntry that matches none of the three handled
                        // types.
                        throw new IllegalStateFactory(0);
                    }
                    LiveChannelEntity channel = ((LiveChannelSpotlight) it).channel;
                    ((MainViewModel) this.viewModel).playLiveChannelNow(channel);
                }
                return UnitResult.INSTANCE;
            // Movie and series entries toggle favourites, while live channels still play at once.
            case 2:
                RankedEntry it2 = (RankedEntry) obj;
                Checks.checkParameterNotNull(it2, "item");
                if (it2 instanceof MovieHeroItem) {
                    VodMovieEntity movie2 = ((MovieHeroItem) it2).movie;
                    ((MainViewModel) this.viewModel).toggleMovieFavorite(movie2);
                } else if (it2 instanceof SeriesSpotlight) {
                    SeriesEntity series2 = ((SeriesSpotlight) it2).series;
                    ((MainViewModel) this.viewModel).toggleSeriesFavorite(series2);
                } else {
                    if (!(it2 instanceof LiveChannelSpotlight)) {
                        throw new IllegalStateFactory(0);
                    }
                    LiveChannelEntity channel2 = ((LiveChannelSpotlight) it2).channel;
                    ((MainViewModel) this.viewModel).playLiveChannelNow(channel2);
                }
                return UnitResult.INSTANCE;
            // Movie and series entries request details. A live channel is accepted but does
            // nothing here.
            case 3:
                RankedEntry it3 = (RankedEntry) obj;
                Checks.checkParameterNotNull(it3, "item");
                if (it3 instanceof MovieHeroItem) {
                    VodMovieEntity movie3 = ((MovieHeroItem) it3).movie;
                    ((MainViewModel) this.viewModel).requestMovieDetails(movie3);
                } else if (it3 instanceof SeriesSpotlight) {
                    SeriesEntity series3 = ((SeriesSpotlight) it3).series;
                    ((MainViewModel) this.viewModel).requestSeriesDetails(series3);
                } else if (!(it3 instanceof LiveChannelSpotlight)) {
                    throw new IllegalStateFactory(0);
                }
                return UnitResult.INSTANCE;
            // Every variant above 3 lands here and treats the argument as a LiveChannelEntity.
            default:
                LiveChannelEntity ch2 = (LiveChannelEntity) obj;
                Checks.checkParameterNotNull(ch2, "ch");
                ((MainViewModel) this.viewModel).toggleFavorite(ch2);
                return UnitResult.INSTANCE;
        }
    }
}
