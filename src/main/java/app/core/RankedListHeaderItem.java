/*
 * Each invocation ignores its first argument, casts the second to ComposerImpl and the third to an
 * Integer of flags, and when T allows, emits the shared MediaList followed by a full-width node
 * holding a section header and a lazy row. The branches differ only in header kind, in the texts
 * taken from labels or state, and in the integer codes handed to NavigationAction and
 * RowItemsContent. Click handlers and row content are rebuilt only when h or c returns true for
 * their inputs or Q returns the empty marker; otherwise whatever Q returned is used as is. When T
 * returns false, only W is called and nothing else is emitted.
 */
package app.core;

import java.util.List;

// Composes one home section (selected by index): a header followed by a horizontal row of its items.
public final class RankedListHeaderItem implements TriFunction {
    /**
     * Chooses the branch in invoke: 0 and 1 give chart sections, 2 and 3 highlighted sections, 4
     * the counted VOD section, and any other value the counted series section.
     */
    public final int index;
    /**
     * Passed unchanged to SectionComposables.MediaList at the start of every branch.
     */
    public final ClickHandler topBar;
    /**
     * Feeds the lazy row in every branch and supplies the counts shown in the headers of branches
     * 0, 1, 4 and the default.
     */
    public final List items;
    /**
     * Source of titles, highlights, subtitles and section labels; read through appContext2 in
     * invoke.
     */
    public final AppContext labels;
    /**
     * Handed to every NavigationAction and RowItemsContent built in invoke, and checked with h
     * before each is rebuilt.
     */
    public final CoroutineScopeProvider viewModel;
    /**
     * Passed to every RowItemsContent; branches 2 and 3 also read subtitles from it, and branch 4
     * and the default read totals.
     */
    public final SelsaRaUiState state;
    /**
     * Forwarded to RowItemsContent; a true result from c on this value forces the row content to
     * be rebuilt.
     */
    public final float itemSpacing;

    /**
     * The three constructors store the same seven values and differ only in parameter order, with
     * index always last.
     */
    public RankedListHeaderItem(ClickHandler clickHandler, List list, AppContext appContext, CoroutineScopeProvider coroutineScopeProvider, SelsaRaUiState selsaRaUiState, float f, int i) {
        this.index = i;
        this.topBar = clickHandler;
        this.items = list;
        this.labels = appContext;
        this.viewModel = coroutineScopeProvider;
        this.state = selsaRaUiState;
        this.itemSpacing = f;
    }

    public RankedListHeaderItem(ClickHandler clickHandler, AppContext appContext, SelsaRaUiState selsaRaUiState, CoroutineScopeProvider coroutineScopeProvider, List list, float f, int i) {
        this.index = i;
        this.topBar = clickHandler;
        this.labels = appContext;
        this.state = selsaRaUiState;
        this.viewModel = coroutineScopeProvider;
        this.items = list;
        this.itemSpacing = f;
    }

    public RankedListHeaderItem(ClickHandler clickHandler, SelsaRaUiState selsaRaUiState, List list, AppContext appContext, CoroutineScopeProvider coroutineScopeProvider, float f, int i) {
        this.index = i;
        this.topBar = clickHandler;
        this.state = selsaRaUiState;
        this.items = list;
        this.labels = appContext;
        this.viewModel = coroutineScopeProvider;
        this.itemSpacing = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        // Every branch returns this same value, whether or not anything was emitted.
        Object unit = Unit.a;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Marker compared against what Q returns, to tell when a handler or row content must be
        // created for the first time.
        ComposerEmpty2 composerEmpty3 = ComposerEmpty.empty;
        AppContext appContext2 = this.labels;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                // Only bits 0 and 4 of the flags matter here: a masked value of 16 gives z false,
                // while 0, 1 or 17 give true.
                boolean z = (iIntValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // T receives bit 0 of the flags and z; when it returns false the else arm calls W
                // and nothing is emitted.
                if (composerImpl.T(iIntValue & 1, z)) {
                    // The same repository object goes to MediaList and to the lazy row below.
                    CategoryRepository categoryRepositoryA = CategoryRepositories.remember(composerImpl);
                    SectionComposables.MediaList(categoryRepositoryA, this.topBar, null, null, composerImpl, 0, 12);
                    UiModifier modifierN = SizeModifiers.fillWidth(companion);
                    // Children of this node are spaced 12 apart and placed with the horizontal
                    // alignment constant.
                    RowMeasurementHelper rowMeasurementHelperA = MeasurePolicies.create(Arrangements.spacedBy(12), AlignmentConstants.horizontalAlignment, composerImpl, 6);
                    long j = composerImpl.T;
                    // Folds the 64-bit value into an int by XORing its two halves;
                    // 0x0000000100000002 becomes 1 ^ 2 = 3, which is then written through
                    // setKeyHash.
                    int iH = (int) (j ^ (j >>> 32));
                    LocalValuesMap localValues = composerImpl.l();
                    UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, modifierN);
                    NodeFactory nodeFactory = ComposeNodeFactories.nodeFactory;
                    composerImpl.f0();
                    // S picks between k with the node factory and p0; both arms go on to the same
                    // five updater calls.
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    // The updater calls run in a fixed order: measure policy, locals, key hash,
                    // init, then the materialized modifier.
                    ComposeNodeUpdater.set(rowMeasurementHelperA, composerImpl, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(localValues, composerImpl, ComposeNodeFactories.setLocals);
                    ComposeNodeUpdater.setInt(composerImpl, iH, ComposeNodeFactories.setKeyHash);
                    ComposeNodeUpdater.update(composerImpl, ComposeNodeFactories.initNode);
                    ComposeNodeUpdater.set(materializedModifier, composerImpl, ComposeNodeFactories.setModifier);
                    List list = this.items;
                    // The header counts loaded items, so 25 items give "Top 25 Movies on IMDb" and
                    // an empty list gives "Top 0 Movies on IMDb".
                    String string = StringHelpers.concat("Top ", list.size(), " Movies on IMDb");
                    String str = appContext2.moviesLabel;
                    CoroutineScopeProvider coroutineScopeProvider2 = this.viewModel;
                    boolean zH = composerImpl.h(coroutineScopeProvider2);
                    Object objQ = composerImpl.Q();
                    // NavigationAction with code 7 is created and passed to m0 when h returns true
                    // for the view model or Q returns the empty marker; otherwise the value from Q
                    // serves as the click handler.
                    if (zH || objQ == composerEmpty3) {
                        objQ = new NavigationAction(coroutineScopeProvider2, 7);
                        composerImpl.m0(objQ);
                    }
                    // ImdbChartSection gets the count text, the movies label, the click handler
                    // and a padding modifier built from 24 and 0.
                    HomeComposables.ImdbChartSection(string, str, (ClickHandler) objQ, ModifierUtil.padding(companion, (float) 24, 0.0f, 2), composerImpl, 24624);
                    // Row padding uses 24, 14, 24, 14, and chart rows space items 18 apart, wider
                    // than the 16 used by the other branches.
                    ContentPadding contentPadding = new ContentPadding(24, 14, 24, 14);
                    Spacing spacing = Arrangements.spacedBy(18);
                    // The non-short-circuit | makes every h and c call run even after one returns
                    // true; with || the later calls would be skipped.
                    boolean changed = composerImpl.h(list) | composerImpl.h(this.state);
                    float f = this.itemSpacing;
                    boolean fC = changed | composerImpl.c(f) | composerImpl.h(coroutineScopeProvider2);
                    Object rowContent = composerImpl.Q();
                    if (fC || rowContent == composerEmpty3) {
                        // Code 3 goes to RowItemsContent here; each branch passes its own code,
                        // from 0 to 5.
                        rowContent = new RowItemsContent(list, this.state, f, coroutineScopeProvider2, 3);
                        composerImpl.m0(rowContent);
                    }
                    // The lazy row takes the shared repository, padding, spacing and row content;
                    // the two trailing ints are 24960 and 489 in every branch.
                    FlowCollector2.lazyRow(null, categoryRepositoryA, contentPadding, spacing, null, null, false, null, (ContentBuilder) rowContent, composerImpl, 24960, 489);
                    // Reached only on the path where T returned true, after the header and the row
                    // have been emitted.
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            // Same steps as branch 0 for TV shows, using seriesLabel, NavigationAction code 8 and
            // RowItemsContent code 4.
            case 1: {
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                boolean z = (iIntValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(iIntValue & 1, z)) {
                    CategoryRepository categoryRepositoryA = CategoryRepositories.remember(composerImpl);
                    SectionComposables.MediaList(categoryRepositoryA, this.topBar, null, null, composerImpl, 0, 12);
                    UiModifier modifierN = SizeModifiers.fillWidth(companion);
                    RowMeasurementHelper rowMeasurementHelperA = MeasurePolicies.create(Arrangements.spacedBy(12), AlignmentConstants.horizontalAlignment, composerImpl, 6);
                    long j = composerImpl.T;
                    int iH = (int) (j ^ (j >>> 32));
                    LocalValuesMap localValues = composerImpl.l();
                    UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, modifierN);
                    NodeFactory nodeFactory = ComposeNodeFactories.nodeFactory;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeUpdater.set(rowMeasurementHelperA, composerImpl, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(localValues, composerImpl, ComposeNodeFactories.setLocals);
                    ComposeNodeUpdater.setInt(composerImpl, iH, ComposeNodeFactories.setKeyHash);
                    ComposeNodeUpdater.update(composerImpl, ComposeNodeFactories.initNode);
                    ComposeNodeUpdater.set(materializedModifier, composerImpl, ComposeNodeFactories.setModifier);
                    List list2 = this.items;
                    // With 10 items this reads "Top 10 TV Shows on IMDb".
                    String string2 = StringHelpers.concat("Top ", list2.size(), " TV Shows on IMDb");
                    String str3 = appContext2.seriesLabel;
                    CoroutineScopeProvider coroutineScopeProvider_2 = this.viewModel;
                    boolean zH2 = composerImpl.h(coroutineScopeProvider_2);
                    Object objQ2 = composerImpl.Q();
                    if (zH2 || objQ2 == composerEmpty3) {
                        objQ2 = new NavigationAction(coroutineScopeProvider_2, 8);
                        composerImpl.m0(objQ2);
                    }
                    HomeComposables.ImdbChartSection(string2, str3, (ClickHandler) objQ2, ModifierUtil.padding(companion, (float) 24, 0.0f, 2), composerImpl, 24624);
                    ContentPadding contentPadding2 = new ContentPadding(24, 14, 24, 14);
                    Spacing spacing2 = Arrangements.spacedBy(18);
                    // The row content depends on the list, the state, the spacing and the view
                    // model, and any one of them returning true rebuilds it.
                    boolean changed2 = composerImpl.h(list2) | composerImpl.h(this.state);
                    float f2 = this.itemSpacing;
                    boolean fC2 = changed2 | composerImpl.c(f2) | composerImpl.h(coroutineScopeProvider_2);
                    Object rowContent2 = composerImpl.Q();
                    if (fC2 || rowContent2 == composerEmpty3) {
                        rowContent2 = new RowItemsContent(list2, this.state, f2, coroutineScopeProvider_2, 4);
                        composerImpl.m0(rowContent2);
                    }
                    FlowCollector2.lazyRow(null, categoryRepositoryA, contentPadding2, spacing2, null, null, false, null, (ContentBuilder) rowContent2, composerImpl, 24960, 489);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            // Movie recommendations: a DialogHeader with a highlighted title and a gradient brush,
            // rows spaced 16, NavigationAction code 5 and RowItemsContent code 1.
            case 2: {
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                boolean z = (iIntValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(iIntValue & 1, z)) {
                    CategoryRepository categoryRepositoryA = CategoryRepositories.remember(composerImpl);
                    SectionComposables.MediaList(categoryRepositoryA, this.topBar, null, null, composerImpl, 0, 12);
                    UiModifier modifierN = SizeModifiers.fillWidth(companion);
                    RowMeasurementHelper rowMeasurementHelperA = MeasurePolicies.create(Arrangements.spacedBy(12), AlignmentConstants.horizontalAlignment, composerImpl, 6);
                    long j = composerImpl.T;
                    int iH = (int) (j ^ (j >>> 32));
                    LocalValuesMap localValues = composerImpl.l();
                    UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, modifierN);
                    NodeFactory nodeFactory = ComposeNodeFactories.nodeFactory;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeUpdater.set(rowMeasurementHelperA, composerImpl, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(localValues, composerImpl, ComposeNodeFactories.setLocals);
                    ComposeNodeUpdater.setInt(composerImpl, iH, ComposeNodeFactories.setKeyHash);
                    ComposeNodeUpdater.update(composerImpl, ComposeNodeFactories.initNode);
                    ComposeNodeUpdater.set(materializedModifier, composerImpl, ComposeNodeFactories.setModifier);
                    // jC goes to highlightedTitle together with mutedTextColor, while jC2 opens
                    // the two-stop gradient list that ends with goldColor.
                    long jC = ColorValues.fromArgb(4294956544L);
                    long jC2 = ColorValues.fromArgb(4294961664L);
                    Color3 color3 = new Color3(jC2);
                    long jC3 = ThemePalettes.goldColor;
                    // The brush is built from exactly two colors in list order, jC2 first, then
                    // goldColor.
                    GradientBrush brushX = ComposerEmpty2.gradient(ListHelper.listOf(new Color3[]{color3, new Color3(jC3)}), 0.0f, 14);
                    String str4 = appContext2.forYouMoviesTitle;
                    // highlightedTitle combines forYouMoviesTitle with forYouMoviesHighlight; the
                    // plain title str4 still goes to DialogHeader as its first argument.
                    IDLabel iDLabelHighlightedTitle = SectionComposables.highlightedTitle(str4, appContext2.forYouMoviesHighlight, jC, ThemePalettes.mutedTextColor);
                    SelsaRaUiState selsaRaUiState = this.state;
                    String str6 = selsaRaUiState.forYouMoviesSubtitle;
                    // When TextChecks.isBlank reports the state's subtitle as blank, the default
                    // subtitle from labels is shown instead.
                    String str7 = TextChecks.isBlank(str6) ? appContext2.forYouDefaultSubtitle : str6;
                    String str8 = appContext2.moviesLabel;
                    UiModifier modifierQ = ModifierUtil.padding(companion, (float) 24, 0.0f, 2);
                    CoroutineScopeProvider coroutineScopeProvider_3 = this.viewModel;
                    boolean zH3 = composerImpl.h(coroutineScopeProvider_3);
                    Object clickHandler = composerImpl.Q();
                    if (zH3 || clickHandler == composerEmpty3) {
                        clickHandler = new NavigationAction(coroutineScopeProvider_3, 5);
                        composerImpl.m0(clickHandler);
                    }
                    // DialogHeader gets the plain title, subtitle, movies label, handler, padding,
                    // 0L, highlighted title and brush; its trailing int is 32 here, against 224 in
                    // the counted branches, which pass null for the last two values.
                    SectionComposables.DialogHeader(str4, str7, str8, (ClickHandler) clickHandler, modifierQ, 0L, iDLabelHighlightedTitle, brushX, composerImpl, 24576, 32);
                    ContentPadding contentPadding3 = new ContentPadding(24, 14, 24, 14);
                    Spacing spacing3 = Arrangements.spacedBy(16);
                    List list3 = this.items;
                    // The local selsaRaUiState is this.state, so this check sees the same object
                    // the row receives.
                    boolean changed3 = composerImpl.h(list3) | composerImpl.h(selsaRaUiState);
                    float f3 = this.itemSpacing;
                    boolean fC3 = changed3 | composerImpl.c(f3) | composerImpl.h(coroutineScopeProvider_3);
                    Object rowContent3 = composerImpl.Q();
                    if (fC3 || rowContent3 == composerEmpty3) {
                        rowContent3 = new RowItemsContent(list3, selsaRaUiState, f3, coroutineScopeProvider_3, 1);
                        composerImpl.m0(rowContent3);
                    }
                    FlowCollector2.lazyRow(null, categoryRepositoryA, contentPadding3, spacing3, null, null, false, null, (ContentBuilder) rowContent3, composerImpl, 24960, 489);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            // Series counterpart of branch 2, with forYouSeries title, highlight and subtitle,
            // seriesLabel, NavigationAction code 4 and RowItemsContent code 0.
            case 3: {
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                boolean z = (iIntValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(iIntValue & 1, z)) {
                    CategoryRepository categoryRepositoryA = CategoryRepositories.remember(composerImpl);
                    SectionComposables.MediaList(categoryRepositoryA, this.topBar, null, null, composerImpl, 0, 12);
                    UiModifier modifierN = SizeModifiers.fillWidth(companion);
                    RowMeasurementHelper rowMeasurementHelperA = MeasurePolicies.create(Arrangements.spacedBy(12), AlignmentConstants.horizontalAlignment, composerImpl, 6);
                    long j = composerImpl.T;
                    int iH = (int) (j ^ (j >>> 32));
                    LocalValuesMap localValues = composerImpl.l();
                    UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, modifierN);
                    NodeFactory nodeFactory = ComposeNodeFactories.nodeFactory;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeUpdater.set(rowMeasurementHelperA, composerImpl, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(localValues, composerImpl, ComposeNodeFactories.setLocals);
                    ComposeNodeUpdater.setInt(composerImpl, iH, ComposeNodeFactories.setKeyHash);
                    ComposeNodeUpdater.update(composerImpl, ComposeNodeFactories.initNode);
                    ComposeNodeUpdater.set(materializedModifier, composerImpl, ComposeNodeFactories.setModifier);
                    long jC4 = ColorValues.fromArgb(4294956544L);
                    long jC5 = ColorValues.fromArgb(4294961664L);
                    Color3 color3 = new Color3(jC5);
                    long jC6 = ThemePalettes.goldColor;
                    GradientBrush brushX2 = ComposerEmpty2.gradient(ListHelper.listOf(new Color3[]{color3, new Color3(jC6)}), 0.0f, 14);
                    String str9 = appContext2.forYouSeriesTitle;
                    IDLabel iDLabelHighlightedTitle2 = SectionComposables.highlightedTitle(str9, appContext2.forYouSeriesHighlight, jC4, ThemePalettes.mutedTextColor);
                    SelsaRaUiState selsaRaUiState = this.state;
                    String str11 = selsaRaUiState.forYouSeriesSubtitle;
                    // Blank series subtitles fall back to the same default subtitle that branch 2
                    // uses for movies.
                    String str12 = TextChecks.isBlank(str11) ? appContext2.forYouDefaultSubtitle : str11;
                    String str14 = appContext2.seriesLabel;
                    UiModifier modifierQ2 = ModifierUtil.padding(companion, (float) 24, 0.0f, 2);
                    CoroutineScopeProvider coroutineScopeProvider_4 = this.viewModel;
                    boolean zH4 = composerImpl.h(coroutineScopeProvider_4);
                    Object clickHandler2 = composerImpl.Q();
                    if (zH4 || clickHandler2 == composerEmpty3) {
                        clickHandler2 = new NavigationAction(coroutineScopeProvider_4, 4);
                        composerImpl.m0(clickHandler2);
                    }
                    SectionComposables.DialogHeader(str9, str12, str14, (ClickHandler) clickHandler2, modifierQ2, 0L, iDLabelHighlightedTitle2, brushX2, composerImpl, 24576, 32);
                    ContentPadding contentPadding4 = new ContentPadding(24, 14, 24, 14);
                    Spacing spacing4 = Arrangements.spacedBy(16);
                    List list4 = this.items;
                    // As in the other branches, every h and c check runs before the result decides
                    // whether RowItemsContent code 0 is rebuilt.
                    boolean changed4 = composerImpl.h(list4) | composerImpl.h(selsaRaUiState);
                    float f4 = this.itemSpacing;
                    boolean fC4 = changed4 | composerImpl.c(f4) | composerImpl.h(coroutineScopeProvider_4);
                    Object rowContent4 = composerImpl.Q();
                    if (fC4 || rowContent4 == composerEmpty3) {
                        rowContent4 = new RowItemsContent(list4, selsaRaUiState, f4, coroutineScopeProvider_4, 0);
                        composerImpl.m0(rowContent4);
                    }
                    FlowCollector2.lazyRow(null, categoryRepositoryA, contentPadding4, spacing4, null, null, false, null, (ContentBuilder) rowContent4, composerImpl, 24960, 489);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            // VOD section: a DialogHeader with no highlight or brush, a count taken from state
            // with a fallback, NavigationAction code 9 and RowItemsContent code 5.
            case 4: {
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                boolean z = (iIntValue & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(iIntValue & 1, z)) {
                    CategoryRepository categoryRepositoryA = CategoryRepositories.remember(composerImpl);
                    SectionComposables.MediaList(categoryRepositoryA, this.topBar, null, null, composerImpl, 0, 12);
                    SelsaRaUiState selsaRaUiState = this.state;
                    // A totalVodCount of 0 or below is replaced by the list size, so -1 with 40
                    // loaded items shows 40, while a positive total such as 1200 is shown even
                    // when fewer items are loaded.
                    int i4 = selsaRaUiState.totalVodCount;
                    List list5 = this.items;
                    // Fall back to the loaded item count when no total is known
                    if (i4 <= 0) {
                        i4 = list5.size();
                    }
                    UiModifier modifierN = SizeModifiers.fillWidth(companion);
                    RowMeasurementHelper rowMeasurementHelperA = MeasurePolicies.create(Arrangements.spacedBy(12), AlignmentConstants.horizontalAlignment, composerImpl, 6);
                    long j = composerImpl.T;
                    int iH = (int) (j ^ (j >>> 32));
                    LocalValuesMap localValues = composerImpl.l();
                    UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, modifierN);
                    NodeFactory nodeFactory = ComposeNodeFactories.nodeFactory;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeUpdater.set(rowMeasurementHelperA, composerImpl, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(localValues, composerImpl, ComposeNodeFactories.setLocals);
                    ComposeNodeUpdater.setInt(composerImpl, iH, ComposeNodeFactories.setKeyHash);
                    ComposeNodeUpdater.update(composerImpl, ComposeNodeFactories.initNode);
                    ComposeNodeUpdater.set(materializedModifier, composerImpl, ComposeNodeFactories.setModifier);
                    String str15 = appContext2.vodSectionTitle;
                    String countLabel = appContext2.vodCountLabel;
                    // str16 and str17 hold the same text, the count label followed by " (40)" for
                    // a count of 40, and fill the second and third DialogHeader arguments.
                    String str16 = countLabel + " (" + i4 + ")";
                    String str17 = countLabel + " (" + i4 + ")";
                    CoroutineScopeProvider viewModel = this.viewModel;
                    boolean zH5 = composerImpl.h(viewModel);
                    Object objQ5 = composerImpl.Q();
                    if (zH5 || objQ5 == composerEmpty3) {
                        objQ5 = new NavigationAction(viewModel, 9);
                        composerImpl.m0(objQ5);
                    }
                    ClickHandler clickHandler3 = (ClickHandler) objQ5;
                    float f5 = (float) 24;
                    // Only the first five DialogHeader values are real here; the highlighted title
                    // and brush are null, matched by the trailing 224.
                    SectionComposables.DialogHeader(str15, str16, str17, clickHandler3, ModifierUtil.padding(companion, f5, 0.0f, 2), 0L, null, null, composerImpl, 24576, 224);
                    // f5 is reused for the sides, so the header padding and the row insets both
                    // use 24.
                    ContentPadding contentPadding5 = new ContentPadding(f5, 14, f5, 14);
                    Spacing spacing5 = Arrangements.spacedBy(16);
                    boolean changed5 = composerImpl.h(list5) | composerImpl.h(selsaRaUiState);
                    float f6 = this.itemSpacing;
                    boolean fC5 = changed5 | composerImpl.c(f6) | composerImpl.h(viewModel);
                    Object rowContent5 = composerImpl.Q();
                    if (fC5 || rowContent5 == composerEmpty3) {
                        rowContent5 = new RowItemsContent(list5, selsaRaUiState, f6, viewModel, 5);
                        composerImpl.m0(rowContent5);
                    }
                    // Same lazy row call as the other branches, with rows spaced 16.
                    FlowCollector2.lazyRow(null, categoryRepositoryA, contentPadding5, spacing5, null, null, false, null, (ContentBuilder) rowContent5, composerImpl, 24960, 489);
                    composerImpl.p(true);
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            // Any index other than 0 to 4 lands here: series section with totalSeriesCount,
            // seriesCountLabel, NavigationAction code 6 and RowItemsContent code 2.
            default: {
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                boolean z = (iIntValue & 17) != 16;
                int i1 = iIntValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.T(i1, z)) {
                    CategoryRepository categoryRepositoryA = CategoryRepositories.remember(composerImpl);
                    SectionComposables.MediaList(categoryRepositoryA, this.topBar, null, null, composerImpl, 0, 12);
                    SelsaRaUiState selsaRaUiState = this.state;
                    // As in branch 4, a non-positive totalSeriesCount falls back to the list size:
                    // a total of 0 with 15 items gives 15.
                    int i6 = selsaRaUiState.totalSeriesCount;
                    List list6 = this.items;
                    // Fall back to the loaded item count when no total is known
                    if (i6 <= 0) {
                        i6 = list6.size();
                    }
                    UiModifier modifierN = SizeModifiers.fillWidth(companion);
                    RowMeasurementHelper rowMeasurementHelperA = MeasurePolicies.create(Arrangements.spacedBy(12), AlignmentConstants.horizontalAlignment, composerImpl, 6);
                    long j = composerImpl.T;
                    int i7 = (int) (j ^ (j >>> 32));
                    LocalValuesMap localValues = composerImpl.l();
                    UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, modifierN);
                    NodeFactory nodeFactory = ComposeNodeFactories.nodeFactory;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    ComposeNodeUpdater.set(rowMeasurementHelperA, composerImpl, ComposeNodeFactories.setMeasurePolicy);
                    ComposeNodeUpdater.set(localValues, composerImpl, ComposeNodeFactories.setLocals);
                    ComposeNodeUpdater.setInt(composerImpl, i7, ComposeNodeFactories.setKeyHash);
                    ComposeNodeUpdater.update(composerImpl, ComposeNodeFactories.initNode);
                    ComposeNodeUpdater.set(materializedModifier, composerImpl, ComposeNodeFactories.setModifier);
                    String str18 = appContext2.seriesSectionTitle;
                    String countLabel = appContext2.seriesCountLabel;
                    // Both texts are the series count label followed by the count in parentheses,
                    // " (15)" in the example above.
                    String str19 = countLabel + " (" + i6 + ")";
                    String str20 = countLabel + " (" + i6 + ")";
                    CoroutineScopeProvider viewModel2 = this.viewModel;
                    boolean zH6 = composerImpl.h(viewModel2);
                    Object clickHandler4 = composerImpl.Q();
                    if (zH6 || clickHandler4 == composerEmpty3) {
                        clickHandler4 = new NavigationAction(viewModel2, 6);
                        composerImpl.m0(clickHandler4);
                    }
                    ClickHandler clickHandler5 = (ClickHandler) clickHandler4;
                    float f7 = (float) 24;
                    // Like branch 4, no highlighted title or brush is passed, and the trailing int
                    // is 224.
                    SectionComposables.DialogHeader(str18, str19, str20, clickHandler5, ModifierUtil.padding(companion, f7, 0.0f, 2), 0L, null, null, composerImpl, 24576, 224);
                    ContentPadding contentPadding6 = new ContentPadding(f7, 14, f7, 14);
                    Spacing spacing6 = Arrangements.spacedBy(16);
                    boolean changed6 = composerImpl.h(list6) | composerImpl.h(selsaRaUiState);
                    float f10 = this.itemSpacing;
                    boolean fC6 = changed6 | composerImpl.c(f10) | composerImpl.h(viewModel2);
                    Object rowContent6 = composerImpl.Q();
                    if (fC6 || rowContent6 == composerEmpty3) {
                        // Code 2 is used only by this branch, keeping each section's row content
                        // distinct.
                        rowContent6 = new RowItemsContent(list6, selsaRaUiState, f10, viewModel2, 2);
                        composerImpl.m0(rowContent6);
                    }
                    FlowCollector2.lazyRow(null, categoryRepositoryA, contentPadding6, spacing6, null, null, false, null, (ContentBuilder) rowContent6, composerImpl, 24960, 489);
                    composerImpl.p(true);
                } else {
                    // W is the only call made when T returns false; the header and row are left
                    // out.
                    composerImpl.W();
                }
                return unit;
            }
        }
    }
}
