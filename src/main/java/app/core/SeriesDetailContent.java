/*
 * Compose content run inside BoxWithConstraints with the scope, the composer and the change flags.
 * It draws an optional title header and three stacked backgrounds, then passes a
 * SeriesDetailListContent built from all the captured fields to FlowCollector2.render. That
 * content object is remembered in the composition. It is rebuilt only when a captured input or the
 * width class differs from the last pass, so the list receives the same instance across
 * recompositions in which nothing changed.
 */
package app.core;

import com.selsara.app.data.model.SeriesDetailData;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.TmdbEnrichedMedia;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SeriesDetailContent implements Function3 {

    public final String title;
    public final String subtitle;
    public final AppContext appContext;
    public final MainViewModel coroutineScopeProvider;
    public final String logoUrl;
    public final String backdropUrl;
    public final double rating;
    public final String genre;
    public final SeriesDetailData seriesDetail;
    public final List seasons;
    public final SeriesEntity series;
    public final TmdbEnrichedMedia tmdbMedia;
    public final String network;
    public final String status;
    public final List cast;
    public final int episodeCount;
    public final boolean favorite;
    public final List genres;
    public final Function1 onItemClick;
    public final Function0 onBack;

    public SeriesDetailContent(String title, String subtitle, AppContext appContext, MainViewModel coroutineScopeProvider, String logoUrl, String backdropUrl, double rating, String genre, SeriesDetailData seriesDetail, List seasons, SeriesEntity series, TmdbEnrichedMedia tmdbMedia, String network, String status, List cast, int episodeCount, boolean favorite, List genres, Function1 onItemClick, Function0 onBack) {
        this.title = title;
        this.subtitle = subtitle;
        this.appContext = appContext;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.logoUrl = logoUrl;
        this.backdropUrl = backdropUrl;
        this.rating = rating;
        this.genre = genre;
        this.seriesDetail = seriesDetail;
        this.seasons = seasons;
        this.series = series;
        this.tmdbMedia = tmdbMedia;
        this.network = network;
        this.status = status;
        this.cast = cast;
        this.episodeCount = episodeCount;
        this.favorite = favorite;
        this.genres = genres;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        final BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        Checks.checkParameterNotNull(scope, "$this$BoxWithConstraints");
        // Bits 1 and 2 (mask 6) hold the scope's change state. If the caller left them unset, the
        // scope is compared with its slot, giving 4 for changed or 2 for the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // Mask 0x13 keeps bits 0, 1 and 4. For example, changed = 2|16 = 18 gives false and allows
        // skipping, while changed = 4|16 = 20 masks to 16 and gives true.
        boolean shouldRun = (changed & 0x13) != 18;
        Composer state = composer;
        // When shouldExecute refuses, the else branch skips to the group end and the previous
        // output is kept.
        if (state.shouldExecute(shouldRun, changed & 1)) {
            // Wider layouts get more horizontal padding
            final boolean safePosition = ConstraintsUtil.compare(ConstraintsUtil.maxWidth(scope), 540) >= 0;
            // Each branch opens a replace group with its own key, so the header's slots can appear
            // or vanish without shifting the groups after it. The one endReplaceGroup closes
            // whichever group was opened.
            if (!StringUtils.isBlank(this.title)) {
                state.startReplaceGroup(623522696);
                TitleHeader.show(this.title, this.subtitle, ModifierUtils.base, ContentScale.Companion.getCrop(), state, 1573248);
            }
            else {
                state.startReplaceGroup(615100771);
            }
            state.endReplaceGroup();
            final Modifier base = ModifierUtils.base;
            // The backgrounds are placed in order, so each later fill draws over the earlier ones:
            // surface gradient, then background gradient, then a solid color.
            BoxAlignment.place(ColorUtils.brushBackground(base, ThemePalettes.getSurfaceGradient(), null, 6), state, 0);
            BoxAlignment.place(ColorUtils.brushBackground(base, ThemePalettes.getBackgroundGradient(), null, 6), state, 0);
            BoxAlignment.place(ColorUtils.colorBackground(base, ColorUtils.color(2147879689L), Shapes.DEFAULT), state, 6);
            Modifier listModifier = WindowInsetsStrategy.consumeInsets(WindowInsetsStrategy.insetsPadding(base));
            float horizontal = safePosition ? 36 : 16;
            float spacing = 20;
            // For a wide layout this gives 36 left and right and 20 top and bottom, and for a
            // narrow one 16 and 20.
            PaddingValues padding = ComposeJava.paddingValues(horizontal, spacing, horizontal, spacing);
            Arrangement.Vertical arrangement = ArrangementKt.spacedBy(spacing);
            // Each changed call reads and writes the next slot in the group, so these calls must
            // keep the same order on every pass. changed compares by equality and changedInstance
            // by identity.
            boolean invalid = state.changed(this.appContext);
            invalid = invalid | state.changedInstance(this.coroutineScopeProvider);
            invalid = invalid | state.changed(this.logoUrl) | state.changed(this.subtitle) | state.changed(safePosition);
            invalid = invalid | state.changed(this.backdropUrl);
            // The rating is stored in its own slot and compared by value
            Object previousRating = state.rememberedValue();
            boolean ratingChanged;
            // On the first pass no Double is in the slot, so the rating is stored and counted as
            // changed. Later passes compare with ==, so a NaN rating never matches and forces a
            // rebuild each time.
            if (previousRating instanceof Double && this.rating == ((Number) previousRating).doubleValue()) {
                ratingChanged = false;
            }
            else {
                state.updateRememberedValue(this.rating);
                ratingChanged = true;
            }
            invalid = invalid | ratingChanged;
            invalid = invalid | state.changed(this.genre);
            invalid = invalid | state.changedInstance(this.seriesDetail);
            invalid = invalid | state.changedInstance(this.seasons);
            invalid = invalid | state.changed(this.series);
            invalid = invalid | state.changedInstance(this.tmdbMedia);
            invalid = invalid | state.changed(this.network);
            invalid = invalid | state.changed(this.status);
            invalid = invalid | state.changedInstance(this.cast);
            invalid = invalid | state.changed(this.episodeCount);
            invalid = invalid | state.changed(this.favorite) | state.changed(this.title);
            invalid = invalid | state.changedInstance(this.genres);
            Object content = state.rememberedValue();
            // The content is rebuilt on the first pass, while the slot still holds the Empty
            // sentinel, or when any input changed. Otherwise the stored instance is reused.
            if (invalid || content == Composer.Companion.getEmpty()) {
                SeriesDetailListContent lambda = new SeriesDetailListContent(this.seriesDetail, this.cast, this.favorite, this.genres, this.appContext, this.coroutineScopeProvider, this.logoUrl, this.subtitle, safePosition, this.backdropUrl, this.series, this.tmdbMedia, this.network, this.status, this.genre, this.rating, this.seasons, this.onItemClick, this.onBack, this.episodeCount, this.title);
                state.updateRememberedValue(lambda);
                content = lambda;
            }
            // The remembered or newly built content goes in as a Function1, together with the
            // inset-consuming modifier, padding and spacing built above.
            FlowCollector2.render(listModifier, null, padding, arrangement, null, null, false, null, (Function1) content, state, 24576, 490);
        }
        else {
            state.skipToGroupEnd();
        }
        // Both paths return Unit, as a Kotlin function value requires.
        return Unit.INSTANCE;
    }
}
