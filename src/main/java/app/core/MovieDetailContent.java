/*
 * Builds the rows of a movie detail LazyColumn. When invoked on the list scope, it adds a top bar
 * row and a hero/metadata row, plus a cast carousel row only when the cast list is non-empty. Each
 * row is keyed by a fixed string and wrapped in a ComposableLambdaImpl. The constructor only
 * captures the movie, the display flags and the callbacks. invoke passes them unchanged into the
 * row lambdas and keeps nothing between calls.
 */
package app.core;

import com.selsara.app.data.model.VodMovieEntity;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MovieDetailContent implements Function1 {
    public final List castList;
    public final List castMembers;
    public final boolean highlighted;
    public final String label;
    public final VodMovieEntity movie;
    public final Function0 onAction;
    public final AppContext onBack;
    public final FocusRequester onDetails;
    public final Function1 onFavorite;
    public final Function0 onRemove;
    public final Function0 onShare;
    public final Function0 onWatch;
    public final float progressFraction;
    public final boolean showProgress;
    public final String selectedLanguage;

    public MovieDetailContent(List castMembers, AppContext onBack, Function0 onAction, boolean highlighted, String label, VodMovieEntity movie, boolean showProgress, float progressFraction, String selectedLanguage, List castList, FocusRequester onDetails, Function1 onFavorite, Function0 onWatch, Function0 onRemove, Function0 onShare) {
        this.castMembers = castMembers;
        this.onBack = onBack;
        this.onAction = onAction;
        this.highlighted = highlighted;
        this.label = label;
        this.movie = movie;
        this.showProgress = showProgress;
        this.progressFraction = progressFraction;
        this.selectedLanguage = selectedLanguage;
        this.castList = castList;
        this.onDetails = onDetails;
        this.onFavorite = onFavorite;
        this.onWatch = onWatch;
        this.onRemove = onRemove;
        this.onShare = onShare;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope modalSheetScope = (LazyListScope) obj;
        // A null receiver throws here, before any row is added.
        Checks.checkNotNullParameter(modalSheetScope, "$this$LazyColumn");
        AppContext appContext = this.onBack;
        boolean highlighted = this.highlighted;
        String label = this.label;
        VodMovieEntity vodMovieEntity = this.movie;
        boolean showProgress = this.showProgress;
        float progress = this.progressFraction;
        String language = this.selectedLanguage;
        List list = this.castList;
        FocusRequester callback = this.onDetails;
        Function1 composeFunction1 = this.onFavorite;
        Function0 contentValueSource = this.onWatch;
        Function0 contentValueSource2 = this.onRemove;
        Function0 contentValueSource3 = this.onShare;
        // Row keys are fixed strings and LazyColumn requires unique keys, so any new row needs a
        // distinct key. Each ComposableLambdaImpl also carries its own fixed integer key.
        FormatHelper.addItem(modalSheetScope, "movie_detail_top_bar", new ComposableLambdaImpl(1846987683, true, new ComposeItemLambda(appContext, this.onAction, 0)), 2);
        // onBack goes to both the top bar and the hero row. castList, not castMembers, feeds the
        // hero row.
        FormatHelper.addItem(modalSheetScope, "movie_detail_hero_metadata", new ComposableLambdaImpl(-1808246004, true, new MovieCardContent(highlighted, label, vodMovieEntity, showProgress, progress, language, list, appContext, callback, composeFunction1, contentValueSource, contentValueSource2, contentValueSource3)), 2);
        List list2 = this.castMembers;
        // An empty castMembers list drops the carousel row entirely instead of adding an empty
        // one.
        if (!list2.isEmpty()) {
            FormatHelper.addItem(modalSheetScope, "movie_detail_cast_carousel", new ComposableLambdaImpl(503653992, true, new CastCarouselLambda(0, list2)), 2);
        }
        return UnitValue.INSTANCE;
    }
}
