/*
 * Renders one of fourteen Jetpack Compose content blocks through a single three-argument function,
 * with the block chosen by an integer fixed when the object is built. Most blocks emit composable
 * UI into the Composer handed in as the second argument, and return Unit. One block instead
 * returns a Modifier for a composed backdrop effect. Every block keeps its remembered values in a
 * fixed order through rememberedValue and updateRememberedValue, keyed by changed() checks, so the
 * order of these calls must stay the same across recompositions. The update section is split into
 * a private helper, and a second constructor builds the movie-details card block directly.
 */
package app.core;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.selsara.app.R;
import com.selsara.app.data.model.AppUpdateInfo;
import com.selsara.app.data.model.CinemaGenre;
import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.VodMovieEntity;

import java.util.Iterator;
import java.util.List;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.material.icons.filled.LanguageKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.font.FontWeight;

/**
 * A Function3 whose body is picked by caseIndex. The four capture fields hold values bound at
 * construction, and each case casts them to its own types. In invoke, p0 is the receiver scope (a
 * Modifier in case 12) and p1 is the Composer. p2 is the Integer change-flags word. It is read
 * only by the cases that call shouldExecute and by the update section; cases 0, 5, 12 and the
 * default branch ignore it.
 */
public final class ComposeBlock implements Function3 {
    /**
     * First bound value. In case 11 it is the pending AppUpdateInfo, and null there means no
     * update is offered. In case 5 it is the preferred display text, and null or blank falls back
     * to the playback request.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    /**
     * Chooses the branch that invoke runs. Values 0 to 12 have their own cases, and any other
     * value, 13 included, falls to the default genre-column branch.
     */
    public final int caseIndex;

    /**
     * Stores the captures without checking them. A non-null capture of the wrong type for the
     * chosen case fails with ClassCastException only when invoke later casts it, not here.
     */
    public ComposeBlock(Object p0, Object p1, Object p2, Object p3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCapture = p0;
        this.secondCapture = p1;
        this.thirdCapture = p2;
        this.fourthCapture = p3;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int caseId = this.caseIndex;
        Modifier modifier = Modifier.Companion;
        // Sentinel that rememberedValue returns when a slot has never been written. Comparing
        // against it is how each branch tells a first composition from a recomposition.
        Object cacheHolder = ComposerEmpty.EMPTY;
        Unit unit = Unit.INSTANCE;
        // The local names are shifted by one against the fields: cap0 holds secondCapture, cap1
        // holds thirdCapture and cap2 holds fourthCapture, while firstValue holds firstCapture.
        Object cap2 = fourthCapture;
        Object cap1 = thirdCapture;
        Object cap0 = secondCapture;
        Object firstValue = firstCapture;
        switch (caseId) {
            case 0: {
                // Case 0 builds a prefetching list panel. A null prefetchRequest skips the
                // prefetch effect and the extra modifier, but the list still renders.
                PrefetchRequest prefetchRequest = (PrefetchRequest) firstValue;
                Modifier listModifier = (Modifier) cap0;
                CallbackHolder callbacks = (CallbackHolder) cap1;
                MutableState stateHolder = (MutableState) cap2;
                ListScope scope = (ListScope) p0;
                Composer composer = (Composer) p1;
                Composer impl = (Composer) composer;
                // This slot and the next one are written only when empty. The binder and provider
                // are built once, from the scope and stateHolder of the first composition, and are
                // not rebuilt if those change later.
                Object tmp1subject0 = impl.rememberedValue();
                if (tmp1subject0 == cacheHolder) {
                    tmp1subject0 = new ItemsBinder(scope, new StateBinding(stateHolder, 7));
                    impl.updateRememberedValue(tmp1subject0);
                }
                ItemsBinder itemsBinder = (ItemsBinder) tmp1subject0;
                Object tmp2subject1 = impl.rememberedValue();
                if (tmp2subject1 == cacheHolder) {
                    // The provider wraps the same remembered binder, so both slots must be read in
                    // this order to get matching objects.
                    tmp2subject1 = new ItemsProvider(new TaggedHolder(itemsBinder));
                    impl.updateRememberedValue(tmp2subject1);
                }
                ItemsProvider itemsProvider = (ItemsProvider) tmp2subject1;
                // Two nested replace groups are opened here. The inner one is closed at the end of
                // the scheduler lookup, and the outer one is closed after the if/else, where the
                // else branch opens its own group so both paths leave one group to close.
                if (prefetchRequest != null) {
                    impl.startReplaceGroup(1743490539);
                    impl.startReplaceGroup(887527095);
                    // A scheduler from the provider wins. Only when it is null does the code fall
                    // back to a scheduler bound to the Android View.
                    PrefetchScheduler localPrefetcher = PrefetchSchedulerProvider.current;
                    if (localPrefetcher != null) {
                        impl.startReplaceGroup(1345554384);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(1345603457);
                        // Reading the current View through the composition local lets a change of
                        // host View re-resolve the scheduler, because changed(androidView) forces
                        // the remember block to run again.
                        android.view.View androidView = (android.view.View) impl.consume(AndroidCompositionLocals_androidKt.getLocalView());
                        boolean scheduleUpdated = impl.changed(androidView);
                        Object schedulerHolder = impl.rememberedValue();
                        if (scheduleUpdated || schedulerHolder == cacheHolder) {
                            // reuse the scheduler already attached to the view, if any
                            Object target = androidView.getTag(R.id.compose_prefetch_scheduler);
                            PrefetchScheduler scheduler = target instanceof PrefetchScheduler ? (PrefetchScheduler) target : null;
                            if (scheduler == null) {
                                // The new scheduler is stored as a tag on the View. Later
                                // compositions on the same View find it through getTag instead of
                                // building another one.
                                schedulerHolder = new PrefetchSchedulerImpl(androidView);
                                androidView.setTag(R.id.compose_prefetch_scheduler, schedulerHolder);
                            } else {
                                schedulerHolder = scheduler;
                            }
                            impl.updateRememberedValue(schedulerHolder);
                        }
                        localPrefetcher = (PrefetchScheduler) schedulerHolder;
                        impl.endReplaceGroup();
                    }
                    impl.endReplaceGroup();
                    // These four objects are both the keys of the disposable effect and the
                    // captures of its lambda. A change in any of them tears the old effect down
                    // and starts a new one.
                    Object[] deps = new Object[]{prefetchRequest, itemsBinder, itemsProvider, localPrefetcher};
                    // The single | operators make every changed() call run even after one returns
                    // true. Each call reads its own composer slot, so short-circuiting would shift
                    // the slots on later compositions.
                    boolean needsPrefetch = ((impl.changed(prefetchRequest) | impl.changedInstance(itemsBinder)) | impl.changedInstance(itemsProvider)) | impl.changedInstance(localPrefetcher);
                    Object effectLambda = impl.rememberedValue();
                    if (needsPrefetch || effectLambda == ComposerEmpty.EMPTY) {
                        GenericLambda prefetchEffect = new GenericLambda(prefetchRequest, itemsBinder, itemsProvider, localPrefetcher, 9);
                        impl.updateRememberedValue(prefetchEffect);
                        effectLambda = prefetchEffect;
                    }
                    // Registers the prefetch effect for the current dependency set. The lambda is
                    // remembered so that recompositions with unchanged dependencies reuse it.
                    Effects.disposableEffect(deps, (Function1) effectLambda, impl);
                } else {
                    // This empty group stands in for the prefetch branch when prefetchRequest is
                    // null, so the closing endReplaceGroup below matches either path.
                    impl.startReplaceGroup(1737291469);
                }
                impl.endReplaceGroup();
                int prefetchLimit = PrefetchLimits.DEFAULT;
                if (prefetchRequest != null) {
                    // Appends the prefetch state element to the caller's modifier only when a
                    // request exists. Otherwise listModifier stays as passed in.
                    Modifier traversableMod = listModifier.then(new TraversablePrefetchStateElement(prefetchRequest));
                    if (traversableMod != null) {
                        listModifier = traversableMod;
                    }
                }
                // The list content lambda is rebuilt when either the binder or the callbacks
                // object changes. Otherwise the remembered instance is passed again, which lets
                // the panel skip work.
                boolean hasDeps = impl.changed(itemsBinder) | impl.changed(callbacks);
                Object listContent = impl.rememberedValue();
                if (hasDeps || listContent == ComposerEmpty.EMPTY) {
                    listContent = new PlayerUiLambda(itemsBinder, callbacks, 13);
                    impl.updateRememberedValue(listContent);
                }
                // Hands the provider, the possibly extended modifier and the content lambda to the
                // panel. The trailing 8 is the flags word passed through to that call.
                ComposeSupport.settingsPanel(itemsProvider, listModifier, (Function2) listContent, impl, 8);
                return unit;
            }
            case 1: {
                // Case 1 draws a chip whose label comes from a composable provider. The chip
                // reacts to changes in contentColors through the flags word.
                Function2 labelProvider = (Function2) firstValue;
                ChipSpec chipSpec = (ChipSpec) cap0;
                Function3 trailingIcon = (Function3) cap1;
                Function0 clickHandler = (Function0) cap2;
                ContextMenuColors contentColors = (ContextMenuColors) p0;
                Composer composer = (Composer) p1;
                int bitField = (Integer) p2;
                // When the caller left bits 1-2 unset, they are filled from a fresh check: 4 if
                // contentColors changed, 2 if it did not. For example, p2 = 0 with unchanged
                // colors gives bitField = 2.
                if ((bitField & 0x6) == 0) {
                    bitField |= ((Composer) composer).changed(contentColors) ? 4 : 2;
                }
                // With bitField = 2, bitField & 0x13 is 2, which differs from 0x12, so
                // needsRecomposition is true. It is false only when bit 4 and bit 1 are set and
                // bit 0 is clear.
                boolean needsRecomposition = (bitField & 0x13) != 0x12;
                int skipFlag = bitField & 0x1;
                Composer composerInstance = (Composer) composer;
                if (composerInstance.shouldExecute(needsRecomposition, skipFlag)) {
                    // The label provider is called as a composable with this composer and flags 0.
                    // A blank result is rejected before any chip is emitted.
                    String labelText = (String) labelProvider.invoke(composerInstance, 0);
                    if (TextUtil.isBlank(labelText)) {
                        ValidationUtil.fail("Label must not be blank");
                    }
                    chipSpec.getClass();
                    // bitField << 9 & 0x1C00 moves bits 1-3 into bits 10-12 for the chip's own
                    // flags word. For example, bitField = 4 becomes 2048, which is 0x800, and
                    // survives the mask unchanged.
                    ComposeHelpers.CHIP_BUILDER.Chip(labelText, Boolean.TRUE, contentColors, trailingIcon, clickHandler, composerInstance, bitField << 9 & 0x1C00);
                } else {
                    // Skipping reuses everything emitted last time for this group, so neither the
                    // label provider nor the chip runs.
                    composerInstance.skipCurrentGroup();
                }
                return unit;
            }
            case 2: {
                // Case 2 emits the Favorites filter pill for a lazy list item. The pill's selected
                // state follows the selected live category.
                SelsaRaUiState uiState = (SelsaRaUiState) firstValue;
                FocusRequester favoritesCallback = (FocusRequester) cap0;
                Function0 clickHandler = (Function0) cap1;
                MainViewModel coroutineScope = (MainViewModel) cap2;
                LazyItemScope itemScope = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int bitField = (Integer) p2;
                ComposeSupport.checkParameterNotNull(itemScope, "$this$item");
                boolean needsRecomposition = (bitField & 0x11) != 16;
                Composer composerInstance = (Composer) composer;
                if (composerInstance.shouldExecute(needsRecomposition, bitField & 0x1)) {
                    // The comparison calls equals on selectedLiveCategoryId, so that field must be
                    // non-null here or this line throws NullPointerException.
                    boolean isFavorites = uiState.selectedLiveCategoryId.equals("FAVORITES");
                    GlyphType glyphType = GlyphType.STAR_GOLD;
                    // The focus requester is attached only while Favorites is selected. Otherwise
                    // the pill gets the bare Modifier.Companion.
                    Modifier clickable    = isFavorites ? ListUtils.clickable(modifier, favoritesCallback) : modifier;
                    // The press action is rebuilt when clickHandler or the view model changes. The
                    // remembered instance keeps its identity between recompositions otherwise.
                    boolean canSelect = composerInstance.changed(clickHandler) | composerInstance.changedInstance(coroutineScope);
                    Object favoritesAction = composerInstance.rememberedValue();
                    if (canSelect || favoritesAction == ComposerEmpty.EMPTY) {
                        favoritesAction = new ChannelFilterAction(clickHandler, coroutineScope, 1);
                        composerInstance.updateRememberedValue(favoritesAction);
                    }
                    // The pill shows the star glyph and the computed selected flag. The trailing
                    // integers are flag and default masks for the pill call and are passed through
                    // unchanged.
                    ButtonDefaults.Pill("Favorites", isFavorites, (Function0) favoritesAction, clickable, null, null, glyphType, false, false, null, 0.0f, composerInstance, 1572870, 0, 1968);
                } else {
                    composerInstance.skipCurrentGroup();
                }
                return unit;
            }
            case 3: {
                // Case 3 lays out the home media list above a column of library counts. Each count
                // falls back to a list size when no total is known.
                Function0 clickHandler = (Function0) firstValue;
                SelsaRaUiState uiState = (SelsaRaUiState) cap0;
                AppContext appContext = (AppContext) cap1;
                MainViewModel coroutineScope = (MainViewModel) cap2;
                LazyItemScope itemScope = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int bitField = (Integer) p2;
                ComposeSupport.checkParameterNotNull(itemScope, "$this$item");
                boolean compileNeeded = (bitField & 0x11) != 16;
                Composer composerInstance = (Composer) composer;
                if (composerInstance.shouldExecute(compileNeeded, bitField & 0x1)) {
                    // The lazy list state is remembered, starting at item 0 with offset 0, and the
                    // same state object drives both the media list and the counts column below.
                    LazyListState homeCards = LazyListStateKt.rememberLazyListState(0, 0, composerInstance, 0, 3);
                    Widgets.MediaList(homeCards, clickHandler, null, null, composerInstance, 0, 12);
                    // fall back to the loaded list sizes when no totals are known
                    int liveCount = uiState.totalLiveCount;
                    // A total of zero or below counts as unknown. For example, totalLiveCount = 0
                    // with 350 loaded channels gives liveCount = 350, while totalLiveCount = 1200
                    // is used as is.
                    if (liveCount <= 0) {
                        liveCount = uiState.allLiveChannels.size();
                    }
                    int vodCount = uiState.totalVodCount;
                    if (vodCount <= 0) {
                        vodCount = uiState.movies.size();
                    }
                    int seriesCount = uiState.totalSeriesCount;
                    if (seriesCount <= 0) {
                        seriesCount = uiState.seriesList.size();
                    }
                    // Column policy with 12 dp spacing and horizontal centering. It is computed
                    // before the node starts so it can be set as the node's measure policy.
                    MeasurePolicy columnResult = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(12), AlignmentConstants.CENTER_HORIZONTAL, composerInstance, 6);
                    long keyHash = composerInstance.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XOR-ing its high and low halves.
                    // For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int compositionHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap compositionRef = composerInstance.getCurrentCompositionLocalMap();
                    Modifier resolvedModifier = ComposedKt.materialize(composerInstance, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 createComposable = ComposeNodeFactories.Constructor;
                    // A layout node is created on first insertion and reused on recomposition. The
                    // setters below must run between startNode and the children, and endNode
                    // closes it after the column content.
                    composerInstance.startNode();
                    if (composerInstance.getInserting()) {
                        composerInstance.createNode(createComposable);
                    } else {
                        composerInstance.useNode();
                    }
                    // The measure policy, locals, key hash, init and modifier are applied in that
                    // order. The same order is repeated for every layout node in this class.
                    ComposeNodeUpdater.set(columnResult, composerInstance, ComposeNodeFactories.SetMeasurePolicy);
                    ComposeNodeUpdater.set(compositionRef, composerInstance, ComposeNodeFactories.SetCompositionContext);
                    ComposeNodeUpdater.setInt(composerInstance, compositionHash, ComposeNodeFactories.SetCompositeKeyHash);
                    ComposeNodeUpdater.init(composerInstance, ComposeNodeFactories.Init);
                    ComposeNodeUpdater.set(resolvedModifier, composerInstance, ComposeNodeFactories.SetModifier);
                    float padH = 24;
                    float padV = 4;
                    // Uses 24 dp horizontal and 4 dp vertical content padding, given as left, top,
                    // right, bottom.
                    ContentPadding padding = new ContentPadding(padH, padV, padH, padV);
                    Arrangement.HorizontalOrVertical verticalArrangement = ArrangementKt.spacedBy(10);
                    // The counts content is rebuilt when the app context, the view model or any of
                    // the three resolved counts changes. A fallback count that moves with list
                    // size therefore also triggers a rebuild.
                    boolean updateNeeded = composerInstance.changed(appContext) | composerInstance.changed(liveCount) | composerInstance.changedInstance(coroutineScope) | composerInstance.changed(vodCount) | composerInstance.changed(seriesCount);
                    Object categoryContent = composerInstance.rememberedValue();
                    if (updateNeeded || categoryContent == ComposerEmpty.EMPTY) {
                        categoryContent = new LibraryCountsContent(appContext, liveCount, coroutineScope, vodCount, seriesCount);
                        composerInstance.updateRememberedValue(categoryContent);
                    }
                    // Feeds the remembered lazy state, padding, 10 dp spacing and counts lambda
                    // into the column content. Its endNode closes the outer column node.
                    LayoutKit.ColumnContent(null, homeCards, padding, verticalArrangement, null, null, false, null, (Function1) categoryContent, composerInstance, 24960, 489);
                    composerInstance.endNode();
                } else {
                    composerInstance.skipCurrentGroup();
                }
                return unit;
            }
            case 4: {
                // Case 4 forwards the action list, UI state, view model and click handler to the
                // home action row, under the same skip check as the other item cases.
                List actionList = (List) firstValue;
                SelsaRaUiState uiState = (SelsaRaUiState) cap0;
                MainViewModel coroutineScope = (MainViewModel) cap1;
                Function0 clickHandler = (Function0) cap2;
                LazyItemScope itemScope = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int bitField = (Integer) p2;
                ComposeSupport.checkParameterNotNull(itemScope, "$this$item");
                boolean mustCompile = (bitField & 0x11) != 16;
                Composer composerInstance = (Composer) composer;
                if (composerInstance.shouldExecute(mustCompile, bitField & 0x1)) {
                    HomeComposables.ActionRow(actionList, uiState, coroutineScope, clickHandler, composerInstance, 0);
                } else {
                    composerInstance.skipCurrentGroup();
                }
                return unit;
            }
            case 5: {
                // Case 5 picks the text shown in the now/next/later row. The row appears inside an
                // AnimatedVisibility scope.
                String primaryText = (String) firstValue;
                PlaybackRequest playbackRequest = (PlaybackRequest) cap0;
                String counterText = (String) cap1;
                String upcomingText = (String) cap2;
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) p0;
                Composer composer = (Composer) p1;
                ComposeSupport.checkParameterNotNull(visibilityScope, "$this$AnimatedVisibility");
                String subtitle;
                // Both branches resolve to the same rule: a non-blank primaryText is kept,
                // otherwise the subtitle is used, and if that is blank too the title is used. For
                // example, primaryText = "  " with an empty subtitle shows the title.
                if (primaryText != null) {
                    if (TextUtil.isBlank(primaryText)) {
                        primaryText = null;
                    }
                    if (primaryText == null) {
                        subtitle = playbackRequest.getSubtitle();
                        primaryText = TextUtil.isBlank(subtitle) ? playbackRequest.getTitle() : subtitle;
                    }
                } else {
                    subtitle = playbackRequest.getSubtitle();
                    primaryText = TextUtil.isBlank(subtitle) ? playbackRequest.getTitle() : subtitle;
                }
                String displayStr = primaryText;
                // The resolved text is shown beside the counter and upcoming strings. This case
                // has no skip check, so it runs on every invocation.
                PlayerUi.NowNextLaterRow(displayStr, counterText, upcomingText, null, composer, 0);
                return unit;
            }
            case 6: {
                // Case 6 fills a card for a movie: an optional selector row, the source name, then
                // an optional director line. The capture slots match the second constructor at the
                // end of the class.
                MutableState itemsStateHolder = (MutableState) cap2;
                MutableState selectedStateHolder = (MutableState) firstValue;
                String sourceName = (String) cap0;
                VodMovieEntity movie = (VodMovieEntity) cap1;
                ColumnScope cardScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int bitField = (Integer) p2;
                ComposeSupport.checkParameterNotNull(cardScope, "$this$GlassCard");
                boolean needsSnapshot = (bitField & 0x11) != 16;
                Composer composerInstance = (Composer) composer;
                if (composerInstance.shouldExecute(needsSnapshot, bitField & 0x1)) {
                    // The selector row appears only for two or more items. An empty or single-item
                    // list opens an empty replace group instead, keeping the group structure the
                    // same.
                    int selectionCount = ((List) itemsStateHolder.getValue()).size();
                    if (selectionCount > 1) {
                        composerInstance.startReplaceGroup(1998258204);
                        Arrangement.HorizontalOrVertical selectionSpacing = ArrangementKt.spacedBy(8);
                        // Full-width row with 12 dp of bottom padding set through the padding
                        // helper. The trailing 7 is that helper's defaults mask.
                        Modifier rowModifier = ModifierUtil.paddingSidesDefault(ModifierUtils.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, 12, 7);
                        boolean stateChanged = composerInstance.changed(itemsStateHolder) | composerInstance.changed(selectedStateHolder);
                        Object rowContent = composerInstance.rememberedValue();
                        if (stateChanged || rowContent == ComposerEmpty.EMPTY) {
                            // The row content is rebuilt when either state holder changes
                            // identity. It reads and updates the item list and the selection
                            // through those holders.
                            rowContent = new SelectionAction(itemsStateHolder, selectedStateHolder, 1);
                            composerInstance.updateRememberedValue(rowContent);
                        }
                        Function1 contentLambda = (Function1) rowContent;
                        LayoutKit.RowContent(rowModifier, null, null, selectionSpacing, null, null, false, null, contentLambda, composerInstance, 24582, 494);
                    } else {
                        composerInstance.startReplaceGroup(1977848889);
                    }
                    composerInstance.endReplaceGroup();
                    // One typography local serves both text styles below. Each style is copied
                    // from a theme slot with a palette color substituted.
                    ProvidableCompositionLocal compLocal = TypographyLocals.local;
                    Texts.text(sourceName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(compLocal)).getLabelLarge(), ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16711678), composerInstance, 0, 0, 131070);
                    // The director block runs only for a non-blank director, with a 10 dp spacer
                    // above it. The empty else group reuses the same key as the selector's empty
                    // group.
                    String directorName = movie.getDirector();
                    if (!TextUtil.isBlank(directorName)) {
                        composerInstance.startReplaceGroup(1999711453);
                        Spacers.spacer(composerInstance, ModifierUtils.height(modifier, 10));
                        // Example: director "Jane Roe" yields "Directed by Jane Roe". Blank values
                        // never reach this line because of the check above.
                        String directorLabel = TextJoin.concat("Directed by ", movie.getDirector());
                        Texts.text(directorLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(compLocal)).getBodySmall(), ThemePalettes.mutedTextColor, 0L, ColorPalette.ON_MUTED, null, null, 0L, null, 0L, null, 16777210), composerInstance, 0, 0, 131070);
                    } else {
                        composerInstance.startReplaceGroup(1977848889);
                    }
                    composerInstance.endReplaceGroup();
                } else {
                    composerInstance.skipCurrentGroup();
                }
                return unit;
            }
            case 7: {
                // Case 7 draws the programme-guide mode pill in the search results. It shows how
                // many guide programmes were found and whether guide mode is active.
                AppContext appContext = (AppContext) firstValue;
                SearchState searchState = (SearchState) cap0;
                TagCatalog epgMode = (TagCatalog) cap1;
                MutableIntState snapshotSource = (MutableIntState) cap2;
                LazyItemScope itemScope = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int bitField = (Integer) p2;
                ComposeSupport.checkParameterNotNull(itemScope, "$this$item");
                boolean analyzePending = (bitField & 0x11) != 16;
                Composer composerInstance = (Composer) composer;
                if (composerInstance.shouldExecute(analyzePending, bitField & 0x1)) {
                    String modeLabel = appContext.tvGuide;
                    GlyphType modeGlyph = GlyphType.EPG_GUIDE;
                    int totalMatches = searchState.getEpgPrograms().size();
                    // The pill is selected only when the catalog mode is exactly the EPG constant,
                    // compared by reference.
                    boolean currentMode = epgMode == TagCatalog.EPG;
                    // The press action captures the int state holder and is rebuilt only when that
                    // holder changes.
                    boolean sourceChanged = composerInstance.changed(snapshotSource);
                    Object pressLambda = composerInstance.rememberedValue();
                    if (sourceChanged || pressLambda == ComposerEmpty.EMPTY) {
                        pressLambda = new EpgPressAction(6, snapshotSource);
                        composerInstance.updateRememberedValue(pressLambda);
                    }
                    // Unlike case 2, this pill passes a null modifier and the match count as its
                    // badge value.
                    ButtonDefaults.Pill(modeLabel, currentMode, (Function0) pressLambda, null, totalMatches, null, modeGlyph, false, false, null, 0.0f, composerInstance, 1572864, 0, 1960);
                } else {
                    composerInstance.skipCurrentGroup();
                }
                return unit;
            }
            case 8: {
                // Case 8 shows a favorite-channels sheet: a header with a count, then a column of
                // entries built from the snapshot list.
                AppContext appContext = (AppContext) firstValue;
                List snapshotList = (List) cap0;
                SelsaRaUiState uiState = (SelsaRaUiState) cap1;
                MainViewModel coroutineScope = (MainViewModel) cap2;
                LazyItemScope itemScope = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                int bitField = (Integer) p2;
                ComposeSupport.checkParameterNotNull(itemScope, "$this$item");
                boolean subgroupNeeded = (bitField & 0x11) != 16;
                Composer composerInstance = (Composer) composer;
                if (composerInstance.shouldExecute(subgroupNeeded, bitField & 0x1)) {
                    float spacingDp = 12;
                    String categoryTitle = appContext.favoriteChannels;
                    int selectedCount = snapshotList.size();
                    // Title is the label followed by the list size in parentheses. For example, a
                    // label of "Favorites" with three entries gives "Favorites (3)", and an empty
                    // list gives "(0)".
                    StringBuilder titleBuilder = new StringBuilder();
                    titleBuilder.append(categoryTitle);
                    titleBuilder.append(" (");
                    titleBuilder.append(selectedCount);
                    titleBuilder.append(")");
                    String headerTitle = titleBuilder.toString();
                    String headerSubtitle = "Instant tune into Live TV Studio";
                    MeasurePolicy sheetStructureResult = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(spacingDp), AlignmentConstants.CENTER_HORIZONTAL, composerInstance, 6);
                    long keyHash = composerInstance.getCompositeKeyHashCode();
                    int hashCache = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap sheetComposition = composerInstance.getCurrentCompositionLocalMap();
                    Modifier sheetModifier = ComposedKt.materialize(composerInstance, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 sheetFactory = ComposeNodeFactories.Constructor;
                    composerInstance.startNode();
                    if (composerInstance.getInserting()) {
                        composerInstance.createNode(sheetFactory);
                    } else {
                        composerInstance.useNode();
                    }
                    ComposeNodeUpdater.set(sheetStructureResult, composerInstance, ComposeNodeFactories.SetMeasurePolicy);
                    ComposeNodeUpdater.set(sheetComposition, composerInstance, ComposeNodeFactories.SetCompositionContext);
                    ComposeNodeUpdater.setInt(composerInstance, hashCache, ComposeNodeFactories.SetCompositeKeyHash);
                    ComposeNodeUpdater.init(composerInstance, ComposeNodeFactories.Init);
                    ComposeNodeUpdater.set(sheetModifier, composerInstance, ComposeNodeFactories.SetModifier);
                    // The dialog header takes the built title and a fixed subtitle. The trailing
                    // 48 and 252 are the header's flags and defaults masks.
                    ButtonDefaults.DialogHeader(headerTitle, headerSubtitle, null, null, null, 0L, null, null, composerInstance, 48, 252);
                    Arrangement.HorizontalOrVertical listSpacing = ArrangementKt.spacedBy(spacingDp);
                    // changedInstance compares by identity, so a new list object rebuilds the
                    // content even when its elements are equal.
                    boolean resultsChanged = composerInstance.changedInstance(snapshotList) | composerInstance.changedInstance(uiState) | composerInstance.changedInstance(coroutineScope);
                    Object listContent = composerInstance.rememberedValue();
                    if (resultsChanged || listContent == ComposerEmpty.EMPTY) {
                        listContent = new LazyItemBody(snapshotList, uiState, coroutineScope, 18, false);
                        composerInstance.updateRememberedValue(listContent);
                    }
                    // This column sits inside the sheet node started above, and the endNode after
                    // it closes that sheet node.
                    LayoutKit.ColumnContent(null, null, null, listSpacing, null, null, false, null, (Function1) listContent, composerInstance, 24576, 495);
                    composerInstance.endNode();
                } else {
                    composerInstance.skipCurrentGroup();
                }
                return unit;
            }
            case 9: {
                // Case 9 fills the language card: a header row with an icon and label, then one
                // radio item for each entry of Language.ALL.
                AppContext appContext = (AppContext) firstValue;
                Language selectedLanguage = (Language) cap0;
                MainViewModel coroutineScope = (MainViewModel) cap1;
                FocusRequester onSelect = (FocusRequester) cap2;
                ColumnScope cardScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int bitField = (Integer) p2;
                ComposeSupport.checkParameterNotNull(cardScope, "$this$GlassCard");
                boolean exactValue = (bitField & 0x11) != 16;
                Composer composerInstance = (Composer) composer;
                if (composerInstance.shouldExecute(exactValue, bitField & 0x1)) {
                    Arrangement.HorizontalOrVertical languageArrangement = ArrangementKt.spacedBy(10);
                    Alignment.Vertical languageAlign = AlignmentConstants.CENTER_VERTICAL;
                    // The header row uses 10 dp spacing and vertical centering. The setter
                    // functions are kept in locals so the second node below can reuse them.
                    MeasurePolicy languageMeasure = TextLayoutKt.rowMeasurePolicy(languageArrangement, languageAlign, composerInstance, 54);
                    long languageKeyHash = composerInstance.getCompositeKeyHashCode();
                    int languageHash = (int) (languageKeyHash ^ languageKeyHash >>> 32);
                    CompositionLocalMap languageComposition = composerInstance.getCurrentCompositionLocalMap();
                    Modifier languageModifier = ComposedKt.materialize(composerInstance, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 languageFactory = ComposeNodeFactories.Constructor;
                    composerInstance.startNode();
                    if (composerInstance.getInserting()) {
                        composerInstance.createNode(languageFactory);
                    } else {
                        composerInstance.useNode();
                    }
                    Function2 measureSetter = ComposeNodeFactories.SetMeasurePolicy;
                    ComposeNodeUpdater.set(languageMeasure, composerInstance, measureSetter);
                    Function2 localsSetter = ComposeNodeFactories.SetCompositionContext;
                    ComposeNodeUpdater.set(languageComposition, composerInstance, localsSetter);
                    Integer languageKey = languageHash;
                    Function2 hashSetter = ComposeNodeFactories.SetCompositeKeyHash;
                    ComposeNodeUpdater.setInt(composerInstance, languageKey, hashSetter);
                    Function1 initFn = ComposeNodeFactories.Init;
                    ComposeNodeUpdater.init(composerInstance, initFn);
                    Function2 modifierSetter = ComposeNodeFactories.SetModifier;
                    ComposeNodeUpdater.set(languageModifier, composerInstance, modifierSetter);
                    // The language icon is tinted with the palette's accent color at 24 dp. A null
                    // content description leaves the label text to describe it.
                    ImageVector flagIcon = LanguageKt.getLanguage(Icons.Filled.INSTANCE);
                    long flagTint = ThemePalettes.getPalette().accentColor;
                    IconViews.icon(flagIcon, (String) null, ModifierUtils.size(modifier, 24), flagTint, composerInstance, 432, 0);
                    String description = appContext.appLanguage;
                    Texts.text(description, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(TypographyKt.getLocalTypography())).getTitleMedium(), ThemePalettes.mutedTextColor, 0L, ColorPalette.ON_PRIMARY, null, null, 0L, null, 0L, null, 16777210), composerInstance, 0, 0, 131070);
                    composerInstance.endNode();
                    // An 8 dp gap separates the header row from the selector column, and the
                    // column uses the same 8 dp between items.
                    float selectorGap = 8;
                    Spacers.spacer(composerInstance, ModifierUtils.height(modifier, selectorGap));
                    Arrangement.HorizontalOrVertical selectorSpacing = ArrangementKt.spacedBy(selectorGap);
                    Alignment.Horizontal selectorAlignment = AlignmentConstants.CENTER_HORIZONTAL;
                    MeasurePolicy selectorLayout = TextLayoutKt.columnMeasurePolicy(selectorSpacing, selectorAlignment, composerInstance, 6);
                    long selectorKeyHash = composerInstance.getCompositeKeyHashCode();
                    int selectorHash = (int) (selectorKeyHash ^ selectorKeyHash >>> 32);
                    CompositionLocalMap selectorComposition = composerInstance.getCurrentCompositionLocalMap();
                    Modifier selectorModifier = ComposedKt.materialize(composerInstance, modifier);
                    composerInstance.startNode();
                    if (composerInstance.getInserting()) {
                        composerInstance.createNode(languageFactory);
                    } else {
                        composerInstance.useNode();
                    }
                    ComposeNodeUpdater.set(selectorLayout, composerInstance, measureSetter);
                    ComposeNodeUpdater.set(selectorComposition, composerInstance, localsSetter);
                    // This single call takes both the key-hash setter and the init function,
                    // standing in for the separate setInt and init calls used for the header row.
                    ComposeRecompose.updateCompositeKey(selectorHash, composerInstance, hashSetter, composerInstance, initFn);
                    ComposeNodeUpdater.set(selectorModifier, composerInstance, modifierSetter);
                    // The replace group around the loop keeps the whole variable-length list of
                    // items in one group.
                    composerInstance.startReplaceGroup(-1240203170);
                    Iterator iter = Language.ALL.iterator();
                    int index = 0;
                    while (iter.hasNext()) {
                        Object next = iter.next();
                        int nextIndex = index + 1;
                        // index goes negative only after int overflow past Integer.MAX_VALUE
                        // items. The helper call then throws, and the throw null after it is never
                        // reached.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        Language lang = (Language) next;
                        String title = lang.title;
                        String collecting = lang.subtitle;
                        // Selection is by identity against the captured language, so exactly one
                        // item is checked when that capture is one of Language.ALL, and none when
                        // it is null.
                        boolean processed = selectedLanguage == lang;
                        // The handler is remembered per item and keyed by the view model and the
                        // language ordinal. Each item reads its own slot in loop order, so the
                        // order of Language.ALL must stay stable.
                        boolean fetched = composerInstance.changedInstance(coroutineScope) | composerInstance.changed(lang.ordinal());
                        Object progress = composerInstance.rememberedValue();
                        if (fetched || progress == ComposerEmpty.EMPTY) {
                            progress = new SeriesFavoriteToggleAction(coroutineScope, lang, 5);
                            composerInstance.updateRememberedValue(progress);
                        }
                        Function0 handler = (Function0) progress;
                        // only the first row takes the focus callback
                        Modifier rowModifier;
                        if (index == 0) {
                            rowModifier = ListUtils.clickable(modifier, onSelect);
                        } else {
                            rowModifier = modifier;
                        }
                        SettingsUi.settingsRadioItem(0, 0, title, collecting, composerInstance, handler, rowModifier, processed);
                        index = nextIndex;
                    }
                    composerInstance.endReplaceGroup();
                    composerInstance.endNode();
                } else {
                    composerInstance.skipCurrentGroup();
                }
                return unit;
            }
            case 10: {
                // Case 10 fills the default-audio card: a header row with a glyph and label, a
                // hint line, then a grid of audio-mode options.
                AppContext appContext = (AppContext) firstValue;
                AudioMode thumbnailContent = (AudioMode) cap0;
                MainViewModel coroutineScope = (MainViewModel) cap1;
                FocusRequester onSelect = (FocusRequester) cap2;
                ColumnScope cardScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int bitField = (Integer) p2;
                ComposeSupport.checkParameterNotNull(cardScope, "$this$GlassCard");
                boolean exactValue = (bitField & 0x11) != 16;
                int skipFlag = bitField & 0x1;
                Composer composerInstance = (Composer) composer;
                if (composerInstance.shouldExecute(exactValue, skipFlag)) {
                    Alignment.Vertical ttsAlign = AlignmentConstants.CENTER_VERTICAL;
                    // Row with 10 dp spacing and vertical centering. Its node is closed right
                    // after the label, before the hint text.
                    MeasurePolicy ttsMeasure = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(10), ttsAlign, composerInstance, 54);
                    long ttsKeyHash = composerInstance.getCompositeKeyHashCode();
                    int ttsHash = (int) (ttsKeyHash ^ ttsKeyHash >>> 32);
                    CompositionLocalMap ttsComposition = composerInstance.getCurrentCompositionLocalMap();
                    Modifier ttsModifier = ComposedKt.materialize(composerInstance, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 ttsFactory = ComposeNodeFactories.Constructor;
                    composerInstance.startNode();
                    if (composerInstance.getInserting()) {
                        composerInstance.createNode(ttsFactory);
                    } else {
                        composerInstance.useNode();
                    }
                    ComposeNodeUpdater.set(ttsMeasure, composerInstance, ComposeNodeFactories.SetMeasurePolicy);
                    ComposeNodeUpdater.set(ttsComposition, composerInstance, ComposeNodeFactories.SetCompositionContext);
                    ComposeNodeUpdater.setInt(composerInstance, ttsHash, ComposeNodeFactories.SetCompositeKeyHash);
                    ComposeNodeUpdater.init(composerInstance, ComposeNodeFactories.Init);
                    ComposeNodeUpdater.set(ttsModifier, composerInstance, ComposeNodeFactories.SetModifier);
                    GlyphType ttsGlyph = GlyphType.AUDIO_WAVE;
                    // Draws the audio glyph at size 22. The trailing 390 and 10 are that call's
                    // flags and defaults masks.
                    GlyphIconsKt.drawGlyphLayer(ttsGlyph, null, 22, false, composerInstance, 390, 10);
                    String language = appContext.defaultAudioLanguage;
                    ProvidableCompositionLocal ttsConfig = TypographyLocals.local;
                    Texts.text(language, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(ttsConfig)).getTitleMedium(), ThemePalettes.mutedTextColor, 0L, ColorPalette.ON_PRIMARY, null, null, 0L, null, 0L, null, 16777210), composerInstance, 0, 0, 131070);
                    composerInstance.endNode();
                    String ttsHint = "Automatically select this audio language on multi-audio channels, movies & series when available.";
                    // The hint uses the smaller body style in the border color. Passing 6 as flags
                    // marks the constant string as static for that call.
                    Texts.text(ttsHint, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(ttsConfig)).getBodySmall(), ThemePalettes.borderColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerInstance, 6, 0, 131070);
                    Spacers.spacer(composerInstance, ModifierUtils.height(modifier, 14));
                    float thumbSpacing = 8;
                    // The option content is a remembered composable lambda with a fixed key,
                    // wrapping the current audio mode, view model and focus requester. The grid
                    // uses 8 dp spacing on both axes.
                    LazyKt.ContentBox(null, ArrangementKt.spacedBy(thumbSpacing), ArrangementKt.spacedBy(thumbSpacing), null, 0, 0, ComposeHelpers.rememberComposableLambda(-1733203399, new OptionRowContent(thumbnailContent, coroutineScope, onSelect, 3), composerInstance), composerInstance, 1573296, 57);
                } else {
                    composerInstance.skipCurrentGroup();
                }
                return unit;
            }
            case 11: {
                // Case 11 is the software-update card, kept in its own method because it is long.
                return renderUpdateSection(p0, p1, p2);
            }
            case 12: {
                // Case 12 returns a Modifier rather than Unit. It wraps p0 in a composed effect
                // when the window is focused, the element is visible, the tint has visible alpha
                // and the color is set.
                SolidColorBrush bgColor = (SolidColorBrush) firstValue;
                VisibilityState visibilityState = (VisibilityState) cap0;
                ImageSpec imageSpec = (ImageSpec) cap1;
                long imageTint = imageSpec.tint;
                ItemIndexMapper snapshotFlow = (ItemIndexMapper) cap2;
                Modifier targetModifier = (Modifier) p0;
                Composer composer = (Composer) p1;
                Composer composerInstance = (Composer) composer;
                composerInstance.startReplaceGroup(-84507373);
                // Reduce-motion is read from a composition local. A change in that setting
                // replaces the remembered holder, and the effect and modifier keyed by it are
                // rebuilt with it.
                boolean reduceMotion = (Boolean) composerInstance.consume(LocalSettings.LocalReduceMotion);
                boolean reduceChanged = composerInstance.changed(reduceMotion);
                Object motionHolder = composerInstance.rememberedValue();
                if (reduceChanged || motionHolder == ComposerEmpty.EMPTY) {
                    motionHolder = new CoroutineFlowHolder(reduceMotion);
                    composerInstance.updateRememberedValue(motionHolder);
                }
                CoroutineFlowHolder motionFlow = (CoroutineFlowHolder) motionHolder;
                // 16L marks an unset color value
                boolean colorVisible = bgColor.value != 16L;
                // Window focus is read through LocalWindowInfo, so losing focus recomposes this
                // block and drops the effect.
                boolean showEffect = ((androidx.compose.ui.platform.WindowInfo) composerInstance.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalWindowInfo())).isWindowFocused();
                // All three checks must hold, along with colorVisible below. For example, a fully
                // transparent tint fails hasVisibleAlpha and takes the empty else group.
                boolean drawAlpha = showEffect && visibilityState.isVisible() && AlphaCheck.hasVisibleAlpha(imageTint);
                if (drawAlpha && colorVisible) {
                    composerInstance.startReplaceGroup(-707487962);
                    Object backdrop = imageSpec.image;
                    AlphaCheck alphaLambda = new AlphaCheck(imageTint);
                    boolean blurChanged = composerInstance.changedInstance(motionFlow);
                    Object blurProduce = composerInstance.rememberedValue();
                    if (blurChanged || blurProduce == ComposerEmpty.EMPTY) {
                        blurProduce = new CursorBlinkTask(motionFlow, null, 21);
                        composerInstance.updateRememberedValue(blurProduce);
                    }
                    // The launched effect is keyed by the image and an alpha check built from the
                    // tint. A new image or tint restarts the remembered task.
                    Effects.launchedEffect(backdrop, alphaLambda, (Function2) blurProduce, composerInstance);
                    // The modifier block is rebuilt when the motion holder, index mapper, image
                    // spec, visibility state or color changes.
                    boolean worked = ((composerInstance.changedInstance(motionFlow) | composerInstance.changedInstance(snapshotFlow)) | composerInstance.changed(imageSpec)) | composerInstance.changedInstance(visibilityState) | composerInstance.changed(bgColor);
                    Object modBlock = composerInstance.rememberedValue();
                    if (worked || modBlock == ComposerEmpty.EMPTY) {
                        ScreenLambda3 screenBlock = new ScreenLambda3(motionFlow, snapshotFlow, imageSpec, visibilityState, bgColor, 8);
                        composerInstance.updateRememberedValue(screenBlock);
                        modBlock = screenBlock;
                    }
                    modifier = ComposedModifiers.composed(targetModifier, (Function1) modBlock);
                    composerInstance.endReplaceGroup();
                } else {
                    composerInstance.startReplaceGroup(-705473241);
                    composerInstance.endReplaceGroup();
                }
                composerInstance.endReplaceGroup();
                // When the effect is not drawn, this returns the empty Modifier.Companion rather
                // than p0. Otherwise it returns the composed modifier built from p0.
                return modifier;
            }
            default: {
                // The default branch shows a genre column in an AnimatedVisibility scope. Any
                // caseIndex without its own case lands here.
                CinemaGenre genre = (CinemaGenre) firstValue;
                AppContext appContext = (AppContext) cap0;
                Function1 onGenreSelected = (Function1) cap1;
                MutableState genresState = (MutableState) cap2;
                AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) p0;
                Composer composer = (Composer) p1;
                ComposeSupport.checkParameterNotNull(visibilityScope, "$this$AnimatedVisibility");
                Arrangement.HorizontalOrVertical catArrangement = ArrangementKt.spacedBy(8);
                // The genre's ordinal is the change key instead of the genre object, so rebuilding
                // the lambda depends on the ordinal value.
                int categoryIndex = genre.ordinal();
                Composer composerInstance = (Composer) composer;
                boolean recompose = ((composerInstance.changed(categoryIndex) | composerInstance.changed(appContext)) | composerInstance.changed(onGenreSelected)) | composerInstance.changed(genresState);
                Object categoryItems = composerInstance.rememberedValue();
                if (recompose || categoryItems == ComposerEmpty.EMPTY) {
                    // The column content captures the genre, context, selection callback and
                    // genres state, and is rebuilt when any of the four keys changes.
                    categoryItems = new GenericLambda(genre, appContext, onGenreSelected, genresState, 12);
                    composerInstance.updateRememberedValue(categoryItems);
                }
                Function1 categoryContent = (Function1) categoryItems;
                // The column uses 8 dp spacing, and the trailing 24576 and 495 are flag and
                // defaults masks passed through to it.
                LayoutKit.ColumnContent(null, null, null, catArrangement, null, null, false, null, categoryContent, composerInstance, 24576, 495);
                return unit;
            }
        }
    }

    /**
     * Builds the update card: a header with logo, title and installed version, then either an
     * update box or a status row, then a check button. The card's state comes from the four
     * captures and its flags from p2. Nodes are opened and closed strictly nested, and each branch
     * opens one replace group.
     */
    private final Object renderUpdateSection(Object p0, Object p1, Object p2) {
        AppUpdateInfo pendingUpdate = (AppUpdateInfo) this.firstCapture;
        UpdateDownloadState devState = (UpdateDownloadState) this.secondCapture;
        FocusRequester checkUpdates = (FocusRequester) this.thirdCapture;
        MainViewModel updateScope = (MainViewModel) this.fourthCapture;
        ColumnScope glassCardScope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int flags = (Integer) p2;
        ComposeSupport.checkParameterNotNull(glassCardScope, "$this$GlassCard");
        // Same skip rule as the item cases: the card is skipped only when bit 4 of flags is set
        // and bit 0 is clear, and shouldExecute also agrees.
        boolean shouldRender = (flags & 0x11) != 16;
        int skipFlag = flags & 0x1;
        Composer composerInstance = (Composer) composer;
        if (composerInstance.shouldExecute(shouldRender, skipFlag)) {
            Alignment.Vertical statusRowArrangement = AlignmentConstants.CENTER_VERTICAL;
            float contentSpacing = 16;
            // The header row uses 16 dp spacing. contentSpacing is reused for the spacers, the
            // update box corner radius and its padding.
            MeasurePolicy headerArrangement = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(contentSpacing), statusRowArrangement, composerInstance, 54);
            long headerKeyHash = composerInstance.getCompositeKeyHashCode();
            int headerCompositeKey = (int) (headerKeyHash ^ headerKeyHash >>> 32);
            CompositionLocalMap headerComposition = composerInstance.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;
            Modifier headerModifier = ComposedKt.materialize(composerInstance, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 headerFactory = ComposeNodeFactories.Constructor;
            composerInstance.startNode();
            if (composerInstance.getInserting()) {
                composerInstance.createNode(headerFactory);
            } else {
                composerInstance.useNode();
            }
            Function2 measureSetter = ComposeNodeFactories.SetMeasurePolicy;
            ComposeNodeUpdater.set(headerArrangement, composerInstance, measureSetter);
            Function2 localsSetter = ComposeNodeFactories.SetCompositionContext;
            ComposeNodeUpdater.set(headerComposition, composerInstance, localsSetter);
            Integer headerKey = headerCompositeKey;
            Function2 hashSetter = ComposeNodeFactories.SetCompositeKeyHash;
            ComposeNodeUpdater.setInt(composerInstance, headerKey, hashSetter);
            Function1 initFn = ComposeNodeFactories.Init;
            ComposeNodeUpdater.init(composerInstance, initFn);
            Function2 modifierSetter = ComposeNodeFactories.SetModifier;
            ComposeNodeUpdater.set(headerModifier, composerInstance, modifierSetter);
            // The logo is loaded from a drawable resource at 54 dp and clipped to a 14 dp rounded
            // shape. logoRadius is reused for the status row's shape and padding.
            Painter appLogo = PainterResources_androidKt.painterResource(R.drawable.brand_emblem, composerInstance, 0);
            Modifier logoModifier = ModifierUtils.size(modifier, 54);
            float logoRadius = 14;
            ComposeHelpers.image(appLogo, "TiviMates", ComposeHelpers.clip(logoModifier, ShapeKit.roundedShape(logoRadius)), null, null, 0.0f, composerInstance, 56, 120);
            if (!(1.0F > 0.0)) {
                PreconditionUtil.require("invalid weight; must be greater than zero");
            }
            // A weight of 1 makes the text column take the row's remaining width after the logo.
            Modifier fontWeightSpec = TextUtil.weight(1.0F);
            Arrangement.HorizontalOrVertical columnSpacing = ArrangementKt.spacedBy(3);
            Alignment.Horizontal centerHorizontal = AlignmentConstants.CENTER_HORIZONTAL;
            MeasurePolicy headerColumnLayout = TextLayoutKt.columnMeasurePolicy(columnSpacing, centerHorizontal, composerInstance, 6);
            long columnKeyHash = composerInstance.getCompositeKeyHashCode();
            int columnHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            CompositionLocalMap columnComposition = composerInstance.getCurrentCompositionLocalMap();
            Modifier headerTextModifier = ComposedKt.materialize(composerInstance, fontWeightSpec);
            // Three nodes are open from here: the header row, the weighted column and the version
            // row inside it. The three endNode calls below close them in reverse order.
            composerInstance.startNode();
            if (composerInstance.getInserting()) {
                composerInstance.createNode(headerFactory);
            } else {
                composerInstance.useNode();
            }
            ComposeNodeUpdater.set(headerColumnLayout, composerInstance, measureSetter);
            ComposeNodeUpdater.set(columnComposition, composerInstance, localsSetter);
            ComposeRecompose.updateCompositeKey(columnHash, composerInstance, hashSetter, composerInstance, initFn);
            ComposeNodeUpdater.set(headerTextModifier, composerInstance, modifierSetter);
            MeasurePolicy versionArrangement = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(8), statusRowArrangement, composerInstance, 54);
            long versionKeyHash = composerInstance.getCompositeKeyHashCode();
            int versionCompositeKey = (int) (versionKeyHash ^ versionKeyHash >>> 32);
            CompositionLocalMap versionComposition = composerInstance.getCurrentCompositionLocalMap();
            Modifier versionModifier = ComposedKt.materialize(composerInstance, modifier);
            composerInstance.startNode();
            if (composerInstance.getInserting()) {
                composerInstance.createNode(headerFactory);
            } else {
                composerInstance.useNode();
            }
            ComposeNodeUpdater.set(versionArrangement, composerInstance, measureSetter);
            ComposeNodeUpdater.set(versionComposition, composerInstance, localsSetter);
            ComposeRecompose.updateCompositeKey(versionCompositeKey, composerInstance, hashSetter, composerInstance, initFn);
            ComposeNodeUpdater.set(versionModifier, composerInstance, modifierSetter);
            GlyphType updateGlyph = GlyphType.UPDATE;
            GlyphIconsKt.drawGlyphLayer(updateGlyph, null, 22, false, composerInstance, 390, 10);
            ProvidableCompositionLocal appStringLocal = TypographyLocals.local;
            TextStyle headerStyle = ((Typography) composerInstance.consume(appStringLocal)).getTitleMedium();
            long headerColor = ThemePalettes.mutedTextColor;
            FontWeight headerContentColor = ColorPalette.ON_PRIMARY;
            Texts.text("Software Update", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(headerStyle, headerColor, 0L, headerContentColor, null, null, 0L, null, 0L, null, 16777210), composerInstance, 6, 0, 131070);
            // Closes the inner row holding the glyph and title, so the installed-version text
            // lands in the column below it.
            composerInstance.endNode();
            Texts.text("Installed Version: v2.1.3 (Build 36)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(appStringLocal)).getBodyMedium(), ThemePalettes.getPalette().accentColor, 0L, ColorPalette.ON_SURFACE, null, null, 0L, null, 0L, null, 16777210), composerInstance, 0, 0, 131070);
            // The first endNode closes the weighted column and the second closes the header row,
            // before the 16 dp spacer.
            composerInstance.endNode();
            composerInstance.endNode();
            Spacers.spacer(composerInstance, ModifierUtils.height(modifier, contentSpacing));
            Object cacheHolder = ComposerEmpty.EMPTY;
            // A non-null pending update shows the gradient box with progress and an action button.
            // Null shows the compact status row instead.
            if (pendingUpdate != null) {
                composerInstance.startReplaceGroup(-867056345);
                Modifier updateContainer = ModifierUtils.fillMaxWidth(modifier, 1.0f);
                Modifier updateFilled = Backgrounds.background(updateContainer, ThemePalettes.getSurfaceGradient(), ShapeKit.roundedShape(contentSpacing), 0);
                Modifier updateBorder = Widgets.border(updateFilled, 1, Color2.withAlpha(ThemePalettes.getPalette().accentColor, 0.55F), ShapeKit.roundedShape(contentSpacing));
                Modifier updatePadded = ModifierUtil.padding(updateBorder, contentSpacing);
                MeasurePolicy updateColumn = TextLayoutKt.columnMeasurePolicy(ArrangementKt.spacedBy(12), centerHorizontal, composerInstance, 6);
                long updateKeyHash = composerInstance.getCompositeKeyHashCode();
                int updateCompositeKey = (int) (updateKeyHash ^ updateKeyHash >>> 32);
                CompositionLocalMap updateComposition = composerInstance.getCurrentCompositionLocalMap();
                Modifier updateRenderedModifier = ComposedKt.materialize(composerInstance, updatePadded);
                composerInstance.startNode();
                if (composerInstance.getInserting()) {
                    composerInstance.createNode(headerFactory);
                } else {
                    composerInstance.useNode();
                }
                ComposeNodeUpdater.set(updateColumn, composerInstance, measureSetter);
                ComposeNodeUpdater.set(updateComposition, composerInstance, localsSetter);
                ComposeRecompose.updateCompositeKey(updateCompositeKey, composerInstance, hashSetter, composerInstance, initFn);
                ComposeNodeUpdater.set(updateRenderedModifier, composerInstance, modifierSetter);
                String availableTitle = "A new update is available.";
                Texts.text(availableTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(appStringLocal)).getTitleSmall(), headerColor, 0L, headerContentColor, null, null, 0L, null, 0L, null, 16777210), composerInstance, 6, 0, 131070);
                // Progress text appears only while installing, and other states open an empty
                // group. This is independent of the button choice below, so an installing state
                // also shows Update Now.
                if (devState instanceof InstallingState) {
                    composerInstance.startReplaceGroup(-166475320);
                    String progressText = FormatHelper.format("Updating… ", ((InstallingState) devState).progress, "%");
                    Texts.text(progressText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(appStringLocal)).getBodySmall(), ThemePalettes.getPalette().accentColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerInstance, 0, 0, 131070);
                } else {
                    composerInstance.startReplaceGroup(-206549640);
                }
                composerInstance.endReplaceGroup();
                // A ready update shows Install Now on a dark-to-accent gradient. Every other
                // state, including null, shows Update Now with the palette brush.
                if (devState instanceof UpdateReady) {
                    composerInstance.startReplaceGroup(-166104374);
                    ImageVector installIcon = DoneKt.getDone(Icons.Filled.INSTANCE);
                    long buttonStart = ThemePalettes.getDarkPrimaryColor();
                    Color startColor = Color2.of(buttonStart);
                    long buttonEnd = ThemePalettes.getPalette().accentColor;
                    List installGradient = ListUtils.listOf(new Color[]{startColor, Color2.of(buttonEnd)});
                    GradientBrush installBrush = new GradientBrush(installGradient, null, 0L, 9187343241974906880L);
                    // The focus requester goes on the action button here. That is why the check
                    // button below takes it only when no update is pending.
                    Modifier installClickable = ListUtils.clickable(modifier, checkUpdates);
                    // Rebuilds the install handler when the view model or download state changes.
                    // The two-argument constructor differs from the tagged ones used for the other
                    // buttons.
                    boolean supportedTargets = composerInstance.changedInstance(updateScope) | composerInstance.changed(devState);
                    Object installHandler = composerInstance.rememberedValue();
                    if (supportedTargets || installHandler == cacheHolder) {
                        installHandler = new UpdateActionHandler(updateScope, devState);
                        composerInstance.updateRememberedValue(installHandler);
                    }
                    ButtonDefaults.ActionButton("Install Now", (Function0) installHandler, installClickable, installIcon, false, installBrush, 0L, composerInstance, 6, 176);
                    composerInstance.endReplaceGroup();
                } else {
                    composerInstance.startReplaceGroup(-165590642);
                    ImageVector updateIcon = DownloadKt.getDownload(Icons.Filled.INSTANCE);
                    Brush updateGradient = ThemePalettes.getPalette().buttonBrush;
                    Modifier updateClickable = ListUtils.clickable(modifier, checkUpdates);
                    boolean needsHandler = composerInstance.changed(devState) | composerInstance.changedInstance(updateScope);
                    Object updateHandler = composerInstance.rememberedValue();
                    if (needsHandler || updateHandler == cacheHolder) {
                        // Same keys as the install handler but a different constructor form, so
                        // the two branches keep distinct handler objects in their own groups.
                        updateHandler = new UpdateActionHandler(devState, updateScope, 1);
                        composerInstance.updateRememberedValue(updateHandler);
                    }
                    ButtonDefaults.ActionButton("Update Now", (Function0) updateHandler, updateClickable, updateIcon, false, updateGradient, headerColor, composerInstance, 6, 48);
                    composerInstance.endReplaceGroup();
                }
                // Closes the update box node, then its replace group.
                composerInstance.endNode();
                composerInstance.endReplaceGroup();
            } else {
                // With no pending update, a translucent row shows either a spinner for the
                // checking state or a done icon for any other state.
                composerInstance.startReplaceGroup(-864653659);
                Modifier statusContainer = ModifierUtils.fillMaxWidth(modifier, 1.0f);
                Modifier statusFilled = Backgrounds.solidBackground(statusContainer, ThemePalettes.translucentWhite, ShapeKit.roundedShape(logoRadius));
                Modifier statusBorder = Widgets.border(statusFilled, 1, Color2.withAlpha(ThemePalettes.dividerColor, 0.65F), ShapeKit.roundedShape(logoRadius));
                Modifier statusPadded = ModifierUtil.padding(statusBorder, logoRadius);
                MeasurePolicy statusRowPolicy = TextLayoutKt.rowMeasurePolicy(ArrangementKt.spacedBy(10), statusRowArrangement, composerInstance, 54);
                long statusKeyHash = composerInstance.getCompositeKeyHashCode();
                int statusCompositeKey = (int) (statusKeyHash ^ statusKeyHash >>> 32);
                CompositionLocalMap statusComposition = composerInstance.getCurrentCompositionLocalMap();
                Modifier statusModifier = ComposedKt.materialize(composerInstance, statusPadded);
                composerInstance.startNode();
                if (composerInstance.getInserting()) {
                    composerInstance.createNode(headerFactory);
                } else {
                    composerInstance.useNode();
                }
                ComposeNodeUpdater.set(statusRowPolicy, composerInstance, measureSetter);
                ComposeNodeUpdater.set(statusComposition, composerInstance, localsSetter);
                ComposeRecompose.updateCompositeKey(statusCompositeKey, composerInstance, hashSetter, composerInstance, initFn);
                ComposeNodeUpdater.set(statusModifier, composerInstance, modifierSetter);
                // Only the checking state gets the 18 dp spinner. Every other state, including
                // null, reports the app as up to date.
                if (devState instanceof CheckingState) {
                    composerInstance.startReplaceGroup(1314693858);
                    long spinnerColor = ThemePalettes.getPalette().accentColor;
                    Modifier spinnerModifier = ModifierUtils.size(modifier, 18);
                    ComposeUtils.AnimatedSpinner(spinnerModifier, spinnerColor, 2, 0L, 0, 0.0f, composerInstance, 390, 56);
                    String checkingTitle = "Checking for updates…";
                    Texts.text(checkingTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(appStringLocal)).getBodySmall(), headerColor, 0L, null, null, null, 0L, null, 0L, null, 16777214), composerInstance, 6, 0, 131070);
                    composerInstance.endReplaceGroup();
                } else {
                    composerInstance.startReplaceGroup(1315128230);
                    ImageVector successIcon = DoneKt.getDone(Icons.Filled.INSTANCE);
                    long successIconColor = ThemePalettes.successColor;
                    Modifier successIconModifier = ModifierUtils.size(modifier, 20);
                    IconViews.icon(successIcon, (String) null, successIconModifier, successIconColor, composerInstance, 3504, 0);
                    String successTitle = "Your app is up to date.";
                    FontWeight statusContentColorPalette = ColorPalette.ON_MUTED;
                    Texts.text(successTitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, TextStyleHolder.copy(((Typography) composerInstance.consume(appStringLocal)).getBodySmall(), successIconColor, 0L, statusContentColorPalette, null, null, 0L, null, 0L, null, 16777210), composerInstance, 6, 0, 131070);
                    composerInstance.endReplaceGroup();
                }
                composerInstance.endNode();
                composerInstance.endReplaceGroup();
            }
            Spacers.spacer(composerInstance, ModifierUtils.height(modifier, contentSpacing));
            // The label reads "Checking…" during a check and "Check for Updates" otherwise.
            String checkTitle = devState instanceof CheckingState ? "Checking…" : "Check for Updates";
            ImageVector refreshIcon = RefreshKt.getRefresh(Icons.Filled.INSTANCE);
            // Focus goes to this button only when no update is pending, matching the action button
            // above, so only one button takes the requester.
            Modifier checkModifier = pendingUpdate == null ? ListUtils.clickable(modifier, checkUpdates) : modifier;
            // The check handler is keyed the same way as the other handlers and tagged 2 in its
            // constructor.
            boolean checkChanged = composerInstance.changed(devState) | composerInstance.changedInstance(updateScope);
            Object checkHandler = composerInstance.rememberedValue();
            if (checkChanged || checkHandler == cacheHolder) {
                checkHandler = new UpdateActionHandler(devState, updateScope, 2);
                composerInstance.updateRememberedValue(checkHandler);
            }
            // The 196608 flags and 80 defaults mask are passed through to the icon button
            // unchanged.
            ButtonDefaults.IconActionButton(checkTitle, (Function0) checkHandler, checkModifier, refreshIcon, null, true, 0L, composerInstance, 196608, 80);
        } else {
            composerInstance.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a case-6 instance directly. The arguments go into the slots case 6 reads:
     * selectedState as the first capture, sourceName as the second, movie as the third and
     * itemsState as the fourth.
     */
    public ComposeBlock(MutableState itemsState, MutableState selectedState, String sourceName, VodMovieEntity movie) {
        this.caseIndex = 6;
        this.fourthCapture = itemsState;
        this.firstCapture = selectedState;
        this.secondCapture = sourceName;
        this.thirdCapture = movie;
    }
}
