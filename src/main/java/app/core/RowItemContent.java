/*
 * Draws one fixed category chip inside a lazy list item, chosen by kind: favorites and recent for
 * live channels; all, recently added and favorites for series; and all, recently added, favorites
 * and continue watching for movies. Each call reads the selected category id and the counts from
 * the shared UI state. It builds an animation modifier keyed by a per-chip string and adds the
 * start and end modifiers only where the selected id matches. It passes two remembered click
 * handlers built from onSelect and the strings, which are kept in composer slots and rebuilt only
 * when either input changes or no slot value exists yet.
 */
package app.core;

public final class RowItemContent implements Function3 {
    /**
     * Passed only to withItemAnimation when building each chip's animation modifier.
     */
    public final CategoryRepository theme;
    /**
     * Source of every chip label; it is also captured by the click handlers and checked with
     * hasChanged to decide when they are rebuilt.
     */
    public final AppContext strings;
    /**
     * Read for the selected live, series and movie category ids, the two totals, and the
     * favorites, recent and continue-watching lists; selection is a string equality against one of
     * these ids.
     */
    public final SelsaRaUiState state;
    public final int kind;
    /**
     * Forwarded unchanged to withItemAnimation, together with the theme and the fixed value 24.
     */
    public final boolean showHeader;
    /**
     * Combined onto EMPTY first, and only for the selected chip.
     */
    public final Callback startModifier;
    /**
     * Applied after startModifier, again only on the selected chip.
     */
    public final Callback endModifier;
    /**
     * Captured by every click handler, so a change in it rebuilds both cached handlers of a chip.
     */
    public final Function3 onSelect;
    /**
     * Passed straight through to the chip renderer, between the combined modifier and the second
     * click handler.
     */
    public final ClickHandler footer;

    /**
     * Arguments arrive in a different order from the fields: the two callbacks become
     * startModifier then endModifier, the ClickHandler becomes footer, the Function3 becomes
     * onSelect, and the final boolean becomes showHeader.
     */
    public RowItemContent(int kind, AppContext appContext, Callback callback, Callback callback2,
            ClickHandler clickHandler, Function3 function3, CategoryRepository categoryRepository,
            SelsaRaUiState uiState, boolean z) {
        this.kind = kind;
        this.state = uiState;
        this.strings = appContext;
        this.theme = categoryRepository;
        this.showHeader = z;
        this.startModifier = callback;
        this.endModifier = callback2;
        this.onSelect = function3;
        this.footer = clickHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch repeats the same steps; only the sentinel id, label, glyph, count source,
        // animation key and handler kinds differ.
        switch (this.kind) {
            case 0: {
                ItemScope itemScope = (ItemScope) obj;
                Composer composer = (Composer) obj2;
                // The mask is unboxed directly, so a null third argument throws before anything is
                // drawn.
                int intValue = ((Integer) obj3).intValue();
                // Only the item scope goes through the null check, which reports it under the name
                // $this$item.
                Checks.checkParameterNotNull(itemScope, "$this$item");
                // Only bits 0 and 4 of the mask are read: a mask of 16 gives 16, so z2 is false,
                // while 17 or 0 give z2 true; bit 0 alone goes to canSkip as i2.
                int i = intValue & 17;
                boolean z2 = i != 16;
                int i2 = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When canSkip returns true the chip is built below; otherwise skipCurrentGroup is
                // called instead.
                if (composerImpl.canSkip(i2, z2)) {
                    SelsaRaUiState state = this.state;
                    // Selected only when the live category id is exactly "FAVORITES"; this one
                    // boolean drives both the third renderGroupRow argument and the extra
                    // modifiers.
                    boolean report = state.selectedLiveCategoryId.equals("FAVORITES");
                    final AppContext strings = this.strings;
                    final String str = strings.favoritesLabel;
                    final GlyphType glyphType = GlyphType.STAR_GOLD;
                    // The count is the favorites list size as a plain int, so an empty list passes
                    // 0.
                    int size = state.favoriteChannels.size();
                    ChainableModifier modifier = ModifierCompanion.EMPTY;
                    // "grp_fav" keys this chip's item animation, and every chip uses its own key.
                    ChainableModifier withItemAnimation =
                            ButtonDefaults.withItemAnimation(modifier, this.theme,
                                    "grp_fav", this.showHeader, 24);
                    // For the selected chip the chain is EMPTY, then startModifier, then
                    // endModifier; an unselected chip gets plain EMPTY.
                    ChainableModifier then = report
                            ? ListUtils.combine(ListUtils.combine(modifier, this.startModifier),
                                    this.endModifier)
                            : modifier;
                    // The non-short-circuit | runs both hasChanged calls even when the first one
                    // returns true, so each pass makes the same calls in the same order.
                    boolean changed = composerImpl.hasChanged(this.onSelect)
                            | composerImpl.hasChanged(strings);
                    // nextSlot returns the value stored at this position, and ComposerEmpty.EMPTY
                    // there means nothing has been stored yet. On a first pass or after a change,
                    // a new handler of kind 7 is built and written back with updateSlot; otherwise
                    // the stored handler is reused.
                    Object nextSlot = composerImpl.nextSlot();
                    ComposerEmpty2 composerEmpty2 = ComposerEmpty.EMPTY;
                    if (changed || nextSlot == composerEmpty2) {
                        nextSlot = new CategoryClickHandler(this.onSelect, strings, 7);
                        composerImpl.updateSlot(nextSlot);
                    }
                    Object obj4 = nextSlot;
                    // Both hasChanged calls are repeated before the second slot read, and the kind
                    // 8 handler is cached in the following slot by the same rule; the two reads
                    // happen in this order on every drawing pass.
                    boolean changed2 = composerImpl.hasChanged(this.onSelect)
                            | composerImpl.hasChanged(strings);
                    Object nextSlot2 = composerImpl.nextSlot();
                    if (changed2 || nextSlot2 == composerEmpty2) {
                        nextSlot2 = new CategoryClickHandler(this.onSelect, strings, 8);
                        composerImpl.updateSlot(nextSlot2);
                    }
                    // The first cached handler goes in as the main click handler and the second
                    // after the footer; the animation modifier comes before the selection modifier
                    // through then.
                    FutureUtils.renderGroupRow(
                            str, size, report, (ClickHandler) obj4, true, glyphType, false,
                            false, null, withItemAnimation.then(then), this.footer,
                            (ClickHandler) nextSlot2, composerImpl, 0x36000, 0x1C0);
                } else {
                    // On this path neither hasChanged nor nextSlot is called for this chip.
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            // Live recent-channels chip, built like kind 0 but selected on "RECENT", labelled with
            // recentLabel and the clock glyph, counted from recentChannels, animated under
            // "grp_recent", and given handlers of kinds 3 and 4.
            case 1: {
                ItemScope itemScope2 = (ItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull(itemScope2, "$this$item");
                boolean z3 = (intValue2 & 17) != 16;
                int i3 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.canSkip(i3, z3)) {
                    SelsaRaUiState state2 = this.state;
                    boolean report2 = state2.selectedLiveCategoryId.equals("RECENT");
                    final AppContext strings2 = this.strings;
                    final String str2 = strings2.recentLabel;
                    final GlyphType glyphType2 = GlyphType.RECENT_CLOCK;
                    int size2 = state2.recentChannels.size();
                    ChainableModifier modifier2 = ModifierCompanion.EMPTY;
                    ChainableModifier withItemAnimation2 =
                            ButtonDefaults.withItemAnimation(modifier2, this.theme,
                                    "grp_recent", this.showHeader, 24);
                    ChainableModifier then2 = report2
                            ? ListUtils.combine(ListUtils.combine(modifier2, this.startModifier),
                                    this.endModifier)
                            : modifier2;
                    boolean changed3 = composerImpl2.hasChanged(this.onSelect)
                            | composerImpl2.hasChanged(strings2);
                    Object nextSlot3 = composerImpl2.nextSlot();
                    ComposerEmpty2 composerEmpty22 = ComposerEmpty.EMPTY;
                    if (changed3 || nextSlot3 == composerEmpty22) {
                        nextSlot3 = new CategoryClickHandler(this.onSelect, strings2, 3);
                        composerImpl2.updateSlot(nextSlot3);
                    }
                    Object obj6 = nextSlot3;
                    boolean changed4 = composerImpl2.hasChanged(this.onSelect)
                            | composerImpl2.hasChanged(strings2);
                    Object nextSlot4 = composerImpl2.nextSlot();
                    if (changed4 || nextSlot4 == composerEmpty22) {
                        nextSlot4 = new CategoryClickHandler(this.onSelect, strings2, 4);
                        composerImpl2.updateSlot(nextSlot4);
                    }
                    // renderGroupRow is used only by the two live chips and takes the count as an
                    // int.
                    FutureUtils.renderGroupRow(
                            str2, size2, report2, (ClickHandler) obj6, true, glyphType2, false,
                            false, null, withItemAnimation2.then(then2), this.footer,
                            (ClickHandler) nextSlot4, composerImpl2, 0x36000, 0x1C0);
                } else {
                    composerImpl2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            // Series "ALL" chip; from here on the chip is drawn by CinemaUiUtils.CategoryChip,
            // which takes the count as a nullable Integer instead of an int.
            case 2: {
                ItemScope $this$item = (ItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull($this$item, "$this$item");
                boolean z = (intValue & 17) != 16;
                int i = intValue & 1;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.canSkip(i, z)) {
                    // Selected when the series category id is exactly "ALL"; this branch reads the
                    // state field directly rather than through a local copy.
                    boolean selected = state.selectedSeriesCategoryId.equals("ALL");
                    final AppContext strings = this.strings;
                    final String label = strings.allSeriesLabel;
                    final GlyphType glyphType = GlyphType.SERIES;
                    // A total of 0 or less becomes null rather than 0: a total of 0 gives null and
                    // 42 gives 42, so the chip receives no count unless the total is positive.
                    Integer count = state.totalSeriesCount > 0 ? (Integer) state.totalSeriesCount : null;
                    ChainableModifier empty = ModifierCompanion.EMPTY;
                    ChainableModifier itemAnimationModifier = ButtonDefaults.withItemAnimation(empty, this.theme, "ser_all", this.showHeader, 24);
                    ChainableModifier modifier = selected ? ListUtils.combine(ListUtils.combine(empty, this.startModifier), this.endModifier) : empty;
                    boolean changed = composer2.hasChanged(this.onSelect) | composer2.hasChanged(strings);
                    Object nextSlot = composer2.nextSlot();
                    ComposerEmpty2 empty2 = ComposerEmpty.EMPTY;
                    if (changed || nextSlot == empty2) {
                        // Handlers for this chip are kinds 16 and 17, cached by the same slot rule
                        // as the live chips.
                        nextSlot = new CategoryClickHandler(this.onSelect, strings, 16);
                        composer2.updateSlot(nextSlot);
                    }
                    Object nextSlot2 = nextSlot;
                    boolean changed2 = composer2.hasChanged(this.onSelect) | composer2.hasChanged(strings);
                    Object nextSlot3 = composer2.nextSlot();
                    if (changed2 || nextSlot3 == empty2) {
                        nextSlot3 = new CategoryClickHandler(this.onSelect, strings, 17);
                        composer2.updateSlot(nextSlot3);
                    }
                    // The last two arguments are 199680 and 448, the same as every CategoryChip
                    // call that passes a count.
                    CinemaUiUtils.CategoryChip(label, selected, (ClickHandler) nextSlot2, true, count, glyphType, false, false, null, itemAnimationModifier.then(modifier), this.footer, (ClickHandler) nextSlot3, composer2, 199680, 448);
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            // Series recently-added chip: selected on "RECENTLY_ADDED", shown with the clock
            // glyph, keyed "ser_recent", given handlers 9 and 10, and given no count at all.
            case 3: {
                ItemScope $this$item2 = (ItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull($this$item2, "$this$item");
                boolean z2 = (intValue2 & 17) != 16;
                int j = intValue2 & 1;
                ComposerImpl composer4 = (ComposerImpl) composer3;
                if (composer4.canSkip(j, z2)) {
                    boolean selected = state.selectedSeriesCategoryId.equals("RECENTLY_ADDED");
                    final AppContext strings = this.strings;
                    final String label = strings.recentlyAddedLabel;
                    final GlyphType glyphType = GlyphType.RECENT_CLOCK;
                    ChainableModifier empty = ModifierCompanion.EMPTY;
                    ChainableModifier itemAnimationModifier = ButtonDefaults.withItemAnimation(empty, this.theme, "ser_recent", this.showHeader, 24);
                    ChainableModifier modifier = selected ? ListUtils.combine(ListUtils.combine(empty, this.startModifier), this.endModifier) : empty;
                    boolean changed = composer4.hasChanged(this.onSelect) | composer4.hasChanged(strings);
                    Object nextSlot = composer4.nextSlot();
                    ComposerEmpty2 empty2 = ComposerEmpty.EMPTY;
                    if (changed || nextSlot == empty2) {
                        nextSlot = new CategoryClickHandler(this.onSelect, strings, 9);
                        composer4.updateSlot(nextSlot);
                    }
                    Object nextSlot2 = nextSlot;
                    boolean changed2 = composer4.hasChanged(this.onSelect) | composer4.hasChanged(strings);
                    Object nextSlot3 = composer4.nextSlot();
                    if (changed2 || nextSlot3 == empty2) {
                        nextSlot3 = new CategoryClickHandler(this.onSelect, strings, 10);
                        composer4.updateSlot(nextSlot3);
                    }
                    // The count is the literal null, and the last flag is 464, which is 16 more
                    // than the 448 used by the chips that pass a count.
                    CinemaUiUtils.CategoryChip(label, selected, (ClickHandler) nextSlot2, true, null, glyphType, false, false, null, itemAnimationModifier.then(modifier), this.footer, (ClickHandler) nextSlot3, composer4, 199680, 464);
                } else {
                    composer4.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            // Series favorites chip, keyed "ser_fav", with handlers 13 and 14.
            case 4: {
                ItemScope $this$item3 = (ItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull($this$item3, "$this$item");
                boolean z3 = (intValue3 & 17) != 16;
                int k = intValue3 & 1;
                ComposerImpl composer6 = (ComposerImpl) composer5;
                if (composer6.canSkip(k, z3)) {
                    boolean selected = state.selectedSeriesCategoryId.equals("FAVORITES");
                    final AppContext strings = this.strings;
                    final String label = strings.favoritesLabel;
                    final GlyphType glyphType = GlyphType.STAR_GOLD;
                    // Unlike the "ALL" chips, the favorites count is passed even when it is zero:
                    // an empty favoriteSeries list sends 0, boxed to an Integer, not null.
                    int count = state.favoriteSeries.size();
                    ChainableModifier empty = ModifierCompanion.EMPTY;
                    ChainableModifier itemAnimationModifier = ButtonDefaults.withItemAnimation(empty, this.theme, "ser_fav", this.showHeader, 24);
                    ChainableModifier modifier = selected ? ListUtils.combine(ListUtils.combine(empty, this.startModifier), this.endModifier) : empty;
                    boolean changed = composer6.hasChanged(this.onSelect) | composer6.hasChanged(strings);
                    Object nextSlot = composer6.nextSlot();
                    ComposerEmpty2 empty2 = ComposerEmpty.EMPTY;
                    if (changed || nextSlot == empty2) {
                        nextSlot = new CategoryClickHandler(this.onSelect, strings, 13);
                        composer6.updateSlot(nextSlot);
                    }
                    Object nextSlot2 = nextSlot;
                    boolean changed2 = composer6.hasChanged(this.onSelect) | composer6.hasChanged(strings);
                    Object nextSlot3 = composer6.nextSlot();
                    if (changed2 || nextSlot3 == empty2) {
                        nextSlot3 = new CategoryClickHandler(this.onSelect, strings, 14);
                        composer6.updateSlot(nextSlot3);
                    }
                    CinemaUiUtils.CategoryChip(label, selected, (ClickHandler) nextSlot2, true, count, glyphType, false, false, null, itemAnimationModifier.then(modifier), this.footer, (ClickHandler) nextSlot3, composer6, 199680, 448);
                } else {
                    composer6.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            // Movie "ALL" chip, matched against selectedVodCategoryId, keyed "vod_all", with
            // handlers 28 and 29.
            case 5: {
                ItemScope $this$item4 = (ItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull($this$item4, "$this$item");
                boolean z4 = (intValue4 & 17) != 16;
                int l = intValue4 & 1;
                ComposerImpl composer8 = (ComposerImpl) composer7;
                if (composer8.canSkip(l, z4)) {
                    boolean selected = state.selectedVodCategoryId.equals("ALL");
                    final AppContext strings = this.strings;
                    final String label = strings.allMoviesLabel;
                    final GlyphType glyphType = GlyphType.MOVIES;
                    // Same rule as the series total: a totalVodCount of 0 gives null and 130 gives
                    // 130.
                    Integer count = state.totalVodCount > 0 ? (Integer) state.totalVodCount : null;
                    ChainableModifier empty = ModifierCompanion.EMPTY;
                    ChainableModifier itemAnimationModifier = ButtonDefaults.withItemAnimation(empty, this.theme, "vod_all", this.showHeader, 24);
                    ChainableModifier modifier = selected ? ListUtils.combine(ListUtils.combine(empty, this.startModifier), this.endModifier) : empty;
                    boolean changed = composer8.hasChanged(this.onSelect) | composer8.hasChanged(strings);
                    Object nextSlot = composer8.nextSlot();
                    ComposerEmpty2 empty2 = ComposerEmpty.EMPTY;
                    if (changed || nextSlot == empty2) {
                        nextSlot = new CategoryClickHandler(this.onSelect, strings, 28);
                        composer8.updateSlot(nextSlot);
                    }
                    Object nextSlot2 = nextSlot;
                    boolean changed2 = composer8.hasChanged(this.onSelect) | composer8.hasChanged(strings);
                    Object nextSlot3 = composer8.nextSlot();
                    if (changed2 || nextSlot3 == empty2) {
                        nextSlot3 = new CategoryClickHandler(this.onSelect, strings, 29);
                        composer8.updateSlot(nextSlot3);
                    }
                    CinemaUiUtils.CategoryChip(label, selected, (ClickHandler) nextSlot2, true, count, glyphType, false, false, null, itemAnimationModifier.then(modifier), this.footer, (ClickHandler) nextSlot3, composer8, 199680, 448);
                } else {
                    composer8.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            // Movie recently-added chip: like the series one it has no count and uses flag 464,
            // with key "vod_recent" and handlers 24 and 25.
            case 6: {
                ItemScope $this$item5 = (ItemScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull($this$item5, "$this$item");
                boolean z5 = (intValue5 & 17) != 16;
                int m = intValue5 & 1;
                ComposerImpl composer10 = (ComposerImpl) composer9;
                if (composer10.canSkip(m, z5)) {
                    boolean selected = state.selectedVodCategoryId.equals("RECENTLY_ADDED");
                    final AppContext strings = this.strings;
                    final String label = strings.recentlyAddedLabel;
                    final GlyphType glyphType = GlyphType.RECENT_CLOCK;
                    ChainableModifier empty = ModifierCompanion.EMPTY;
                    ChainableModifier itemAnimationModifier = ButtonDefaults.withItemAnimation(empty, this.theme, "vod_recent", this.showHeader, 24);
                    ChainableModifier modifier = selected ? ListUtils.combine(ListUtils.combine(empty, this.startModifier), this.endModifier) : empty;
                    boolean changed = composer10.hasChanged(this.onSelect) | composer10.hasChanged(strings);
                    Object nextSlot = composer10.nextSlot();
                    ComposerEmpty2 empty2 = ComposerEmpty.EMPTY;
                    if (changed || nextSlot == empty2) {
                        nextSlot = new CategoryClickHandler(this.onSelect, strings, 24);
                        composer10.updateSlot(nextSlot);
                    }
                    Object nextSlot2 = nextSlot;
                    boolean changed2 = composer10.hasChanged(this.onSelect) | composer10.hasChanged(strings);
                    Object nextSlot3 = composer10.nextSlot();
                    if (changed2 || nextSlot3 == empty2) {
                        nextSlot3 = new CategoryClickHandler(this.onSelect, strings, 25);
                        composer10.updateSlot(nextSlot3);
                    }
                    CinemaUiUtils.CategoryChip(label, selected, (ClickHandler) nextSlot2, true, null, glyphType, false, false, null, itemAnimationModifier.then(modifier), this.footer, (ClickHandler) nextSlot3, composer10, 199680, 464);
                } else {
                    composer10.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            // Movie favorites chip, counted from favoriteMovies, keyed "vod_fav", with handlers 22
            // and 23.
            case 7: {
                ItemScope $this$item6 = (ItemScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull($this$item6, "$this$item");
                boolean z6 = (intValue6 & 17) != 16;
                int n = intValue6 & 1;
                ComposerImpl composer12 = (ComposerImpl) composer11;
                if (composer12.canSkip(n, z6)) {
                    boolean selected = state.selectedVodCategoryId.equals("FAVORITES");
                    final AppContext strings = this.strings;
                    final String label = strings.favoritesLabel;
                    final GlyphType glyphType = GlyphType.STAR_GOLD;
                    int count = state.favoriteMovies.size();
                    ChainableModifier empty = ModifierCompanion.EMPTY;
                    ChainableModifier itemAnimationModifier = ButtonDefaults.withItemAnimation(empty, this.theme, "vod_fav", this.showHeader, 24);
                    ChainableModifier modifier = selected ? ListUtils.combine(ListUtils.combine(empty, this.startModifier), this.endModifier) : empty;
                    boolean changed = composer12.hasChanged(this.onSelect) | composer12.hasChanged(strings);
                    Object nextSlot = composer12.nextSlot();
                    ComposerEmpty2 empty2 = ComposerEmpty.EMPTY;
                    if (changed || nextSlot == empty2) {
                        nextSlot = new CategoryClickHandler(this.onSelect, strings, 22);
                        composer12.updateSlot(nextSlot);
                    }
                    Object nextSlot2 = nextSlot;
                    boolean changed2 = composer12.hasChanged(this.onSelect) | composer12.hasChanged(strings);
                    Object nextSlot3 = composer12.nextSlot();
                    if (changed2 || nextSlot3 == empty2) {
                        nextSlot3 = new CategoryClickHandler(this.onSelect, strings, 23);
                        composer12.updateSlot(nextSlot3);
                    }
                    CinemaUiUtils.CategoryChip(label, selected, (ClickHandler) nextSlot2, true, count, glyphType, false, false, null, itemAnimationModifier.then(modifier), this.footer, (ClickHandler) nextSlot3, composer12, 199680, 448);
                } else {
                    composer12.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 8 and for any other value not listed above, negatives included: the
            // movie continue-watching chip, selected on "CONTINUE".
            default: {
                ItemScope $this$item7 = (ItemScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                Checks.checkParameterNotNull($this$item7, "$this$item");
                boolean z7 = (intValue7 & 17) != 16;
                int o = intValue7 & 1;
                ComposerImpl composer14 = (ComposerImpl) composer13;
                if (composer14.canSkip(o, z7)) {
                    boolean selected = state.selectedVodCategoryId.equals("CONTINUE");
                    final AppContext strings = this.strings;
                    final String label = strings.continueWatchingLabel;
                    final GlyphType glyphType = GlyphType.RECENT_CLOCK;
                    // The count is the size of continueWatchingMovies, so an empty list is passed
                    // as 0; this chip's handlers are kinds 26 and 27.
                    int count = state.continueWatchingMovies.size();
                    ChainableModifier empty = ModifierCompanion.EMPTY;
                    ChainableModifier itemAnimationModifier = ButtonDefaults.withItemAnimation(empty, this.theme, "vod_cw", this.showHeader, 24);
                    ChainableModifier modifier = selected ? ListUtils.combine(ListUtils.combine(empty, this.startModifier), this.endModifier) : empty;
                    boolean changed = composer14.hasChanged(this.onSelect) | composer14.hasChanged(strings);
                    Object nextSlot = composer14.nextSlot();
                    ComposerEmpty2 empty2 = ComposerEmpty.EMPTY;
                    if (changed || nextSlot == empty2) {
                        nextSlot = new CategoryClickHandler(this.onSelect, strings, 26);
                        composer14.updateSlot(nextSlot);
                    }
                    Object nextSlot2 = nextSlot;
                    boolean changed2 = composer14.hasChanged(this.onSelect) | composer14.hasChanged(strings);
                    Object nextSlot3 = composer14.nextSlot();
                    if (changed2 || nextSlot3 == empty2) {
                        nextSlot3 = new CategoryClickHandler(this.onSelect, strings, 27);
                        composer14.updateSlot(nextSlot3);
                    }
                    CinemaUiUtils.CategoryChip(label, selected, (ClickHandler) nextSlot2, true, count, glyphType, false, false, null, itemAnimationModifier.then(modifier), this.footer, (ClickHandler) nextSlot3, composer14, 199680, 448);
                } else {
                    composer14.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
