package app.core;

import com.selsara.app.data.model.VodMovieEntity;

import java.util.List;

/**
 * Builds the movie detail list: top bar, hero metadata, then an optional cast carousel.
 */
public final class MovieDetailContent implements ComposeFunction1 {
    public final List castList;
    public final List castMembers;
    public final boolean highlighted;
    public final String label;
    public final VodMovieEntity movie;
    public final ContentValueSource onAction;
    public final AppContext onBack;
    public final Callback onDetails;
    public final ComposeFunction1 onFavorite;
    public final ContentValueSource onRemove;
    public final ContentValueSource onShare;
    public final ContentValueSource onWatch;
    public final float progressFraction;
    public final boolean showProgress;
    public final String selectedLanguage;

    public MovieDetailContent(List castMembers, AppContext onBack, ContentValueSource onAction, boolean highlighted, String label, VodMovieEntity movie, boolean showProgress, float progressFraction, String selectedLanguage, List castList, Callback onDetails, ComposeFunction1 onFavorite, ContentValueSource onWatch, ContentValueSource onRemove, ContentValueSource onShare) {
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

    @Override // app.core.ComposeFunction1
    public final Object invoke(Object obj) {
        ModalSheetScope modalSheetScope = (ModalSheetScope) obj;
        Checks.checkNotNullParameter(modalSheetScope, "$this$LazyColumn");
        // Fields are copied into locals so each item lambda captures fixed values. onBack goes to
        // both the top bar and the hero item.
        AppContext appContext = this.onBack;
        boolean highlighted = this.highlighted;
        String label = this.label;
        VodMovieEntity vodMovieEntity = this.movie;
        boolean showProgress = this.showProgress;
        float progress = this.progressFraction;
        String language = this.selectedLanguage;
        List list = this.castList;
        Callback callback = this.onDetails;
        ComposeFunction1 composeFunction1 = this.onFavorite;
        ContentValueSource contentValueSource = this.onWatch;
        ContentValueSource contentValueSource2 = this.onRemove;
        ContentValueSource contentValueSource3 = this.onShare;
        // Items are added in this order with fixed string keys. Two keys must never match.
        FormatHelper.addItem(modalSheetScope, "movie_detail_top_bar", new ComposeLambdaOwner(1846987683, true, new ComposeItemLambda(appContext, this.onAction, 0)), 2);
        // The hero item gets castList, while the carousel below uses castMembers; the two lists
        // are separate inputs.
        FormatHelper.addItem(modalSheetScope, "movie_detail_hero_metadata", new ComposeLambdaOwner(-1808246004, true, new MovieCardContent(highlighted, label, vodMovieEntity, showProgress, progress, language, list, appContext, callback, composeFunction1, contentValueSource, contentValueSource2, contentValueSource3)), 2);
        List list2 = this.castMembers;
        // An empty castMembers adds no carousel at all, not an empty row.
        if (!list2.isEmpty()) {
            FormatHelper.addItem(modalSheetScope, "movie_detail_cast_carousel", new ComposeLambdaOwner(503653992, true, new CastCarouselLambda(0, list2)), 2);
        }
        // The result is always UnitValue, whatever items were added.
        return UnitValue.INSTANCE;
    }
}
