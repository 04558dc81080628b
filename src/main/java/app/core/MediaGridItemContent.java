/*
 * Renders one item of a lazy Compose list or grid, and variant picks the item type: 0 draws a
 * series poster card, 1 draws a movie poster card with watch progress, and any other value draws a
 * track choice row. The lazy container calls invoke with the item scope, the index, the composer
 * and the change flags. Each branch works out its skip flags, then either reads items.get(index)
 * and emits the item inside a replace group, or skips to the group end. The fields are shared
 * across branches but hold different types per variant, so each branch casts them to what it
 * expects.
 */
package app.core;

import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.TrackOption;
import com.selsara.app.data.model.VodMovieEntity;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.Locale;

public final class MediaGridItemContent implements ComposableFunction {
    /**
     * The first constructor takes this from the caller and is meant for 0 or 1, since those
     * branches cast controller to the UI state and sharedState to MainViewModel. The second
     * constructor always sets 2.
     */
    public final int variant;
    /**
     * Raw list indexed by the lazy container. Its elements must be SeriesEntity for variant 0,
     * VodMovieEntity for variant 1 and TrackOption otherwise, because each branch casts
     * items.get(index).
     */
    public final List items;
    /**
     * Holds the UI state in variants 0 and 1 and a PlayerController in the default branch.
     */
    public final Object controller;
    /**
     * Index of the only item that receives the onClick focus requester.
     */
    public final int selectedIndex;
    public final FocusRequester onClick;
    /**
     * In the poster branches, false means the selected item also gets onTip. In the track branch,
     * true turns off highlighting.
     */
    public final boolean focused;
    /**
     * A FocusRequester in the poster branches, attached to the selected item only while focused is
     * false; in the default branch it is a MutableState handed to TrackSelectAction.
     */
    public final Object onTip;
    /**
     * A FocusRequester attached to the card whose uid equals the string in skipNextFocusAnimation;
     * in the default branch it is a MutableState handed to TrackSelectAction.
     */
    public final Object onInfo;
    /**
     * Holds a uid string that is read during composition to decide which card gets onInfo. The
     * same state object is also passed into the open or select action.
     */
    public final MutableState skipNextFocusAnimation;
    /**
     * Holds the MainViewModel in the poster branches, passed to every card action, and a
     * MutableLongState in the track branch.
     */
    public final Object sharedState;

    /**
     * Builds a poster variant. The two extra FocusRequesters fill onTip and onInfo, and the view
     * model fills sharedState.
     */
    public MediaGridItemContent(List items, SelsaRaUiState uiState, int selectedIndex, FocusRequester onClick, boolean focused, FocusRequester onTip, FocusRequester onInfo, MutableState skipNextFocusAnimation, MainViewModel scopeProvider, int variant) {
        this.variant = variant;
        this.items = items;
        this.controller = uiState;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
        this.focused = focused;
        this.onTip = onTip;
        this.onInfo = onInfo;
        this.skipNextFocusAnimation = skipNextFocusAnimation;
        this.sharedState = scopeProvider;
    }

    /**
     * Called once per visible item and always returns UnitValue.INSTANCE. All three branches
     * follow the same order: fill the scope and index change bits, decide whether to render, open
     * a replace group, emit, then close the group.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        switch (this.variant) {
            case 0: {
                LazyGridItemScope itemScope = (LazyGridItemScope) arg0;
                int index = ((Number) arg1).intValue();
                Composer composer = (Composer) arg2;
                int changed = ((Number) arg3).intValue();
                SelsaRaUiState uiState = (SelsaRaUiState) this.controller;
                MainViewModel scopeProvider = (MainViewModel) this.sharedState;
                // Compose change flags: bits 0-2 for the item scope, bits 4-6 for the index
                int flags;
                // If the caller left these bits unset, the composer is asked: 4 marks the scope as
                // different and 2 as the same. A value set by the caller is kept as it is.
                if ((changed & 6) == 0) {
                    flags = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                // The index uses 32 and 16 in the same way. Each composer.changed call reads and
                // writes a slot, so the number and order of these calls must be the same on every
                // composition.
                if ((changed & 48) == 0) {
                    flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                // Rendering is skipped only when flags & 147 equals 146, which means bit 0 is
                // clear and bits 1, 4 and 7 are set. For example, 2 | 16 | 128 = 146 skips; a
                // changed index gives 2 | 32 | 128 = 162, and 162 & 147 = 130, so the card
                // renders.
                boolean mustRender = (flags & 147) != 146;
                ComposerImpl composerEngine = (ComposerImpl) composer;
                // Bit 0 is passed to shouldExecute on its own. When shouldExecute returns false,
                // skipToGroupEnd keeps the card emitted last time.
                if (composerEngine.shouldExecute(mustRender, flags & 1)) {
                    SeriesEntity seriesEntity = (SeriesEntity) this.items.get(index);
                    // The group key keeps this branch's slots apart from the other variants, and
                    // the group must be closed by endReplaceGroup on the same path.
                    composerEngine.startReplaceGroup(-47545083);
                    String cleanTitle = seriesEntity.getCleanTitle();
                    // Uses the raw name when isNullOrBlank reports the clean title.
                    String name = HashUtils.isNullOrBlank(cleanTitle) ? seriesEntity.getName() : cleanTitle;
                    boolean isSeriesRestricted = uiState.isSeriesRestricted(seriesEntity);
                    boolean isPinnedToHome = uiState.isPinnedToHome(MediaControlTargetType.SERIES, seriesEntity.getSeriesId());
                    String posterUrl = seriesEntity.getPosterUrl();
                    String clearLogoUrl = seriesEntity.getClearLogoUrl();
                    String year = seriesEntity.getYear();
                    double rating = seriesEntity.getRating();
                    boolean isFavorite = seriesEntity.isFavorite();
                    Modifier base = ModifierCompanion.NONE;
                    // Only the item at selectedIndex gets onClick, plus onTip while focused is
                    // false; every other item starts from the empty modifier.
                    Modifier selected = index == this.selectedIndex
                            ? ListUtils.attach(base, this.onClick).then(!this.focused ? ListUtils.attach(base, (FocusRequester) this.onTip) : base)
                            : base;
                    String uid = seriesEntity.getUid();
                    State uidState = this.skipNextFocusAnimation;
                    // Appends onInfo when this entity's uid equals the string now held in
                    // skipNextFocusAnimation. Reading the state during composition makes the item
                    // recompose when that string changes.
                    Modifier modifier = selected.then(ComposeSupport.isEqual(uid, (String) uidState.getValue()) ? ListUtils.attach(base, (FocusRequester) this.onInfo) : base);
                    // Uses | rather than || so that every changed call runs and uses its slot even
                    // after one returns true; short-circuiting would shift later comparisons onto
                    // the wrong slots. The open action is rebuilt when the uid state, the entity
                    // or the view model instance changes, or on first composition, when the slot
                    // holds EMPTY.
                    boolean openInvalid = composerEngine.changed(uidState) | composerEngine.changed(seriesEntity) | composerEngine.changedInstance(scopeProvider);
                    Object onOpen = composerEngine.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    if (openInvalid || onOpen == empty) {
                        onOpen = new EntityAction(seriesEntity, scopeProvider, uidState, 4);
                        composerEngine.updateRememberedValue(onOpen);
                    }
                    Function0 clickHandler = (Function0) onOpen;
                    // Three menu actions follow, each remembered in its own slot and keyed on the
                    // view model and the entity. They differ only in the code given to
                    // SeriesActionTask, and they must stay in this order because each
                    // rememberedValue reads the next slot.
                    boolean firstInvalid = composerEngine.changedInstance(scopeProvider) | composerEngine.changed(seriesEntity);
                    Object firstAction = composerEngine.rememberedValue();
                    if (firstInvalid || firstAction == empty) {
                        firstAction = new SeriesActionTask(scopeProvider, seriesEntity, 17);
                        composerEngine.updateRememberedValue(firstAction);
                    }
                    Function0 firstHandler = (Function0) firstAction;
                    boolean secondInvalid = composerEngine.changedInstance(scopeProvider) | composerEngine.changed(seriesEntity);
                    Object secondAction = composerEngine.rememberedValue();
                    if (secondInvalid || secondAction == empty) {
                        secondAction = new SeriesActionTask(scopeProvider, seriesEntity, 18);
                        composerEngine.updateRememberedValue(secondAction);
                    }
                    Function0 secondHandler = (Function0) secondAction;
                    boolean thirdInvalid = composerEngine.changedInstance(scopeProvider) | composerEngine.changed(seriesEntity);
                    Object thirdAction = composerEngine.rememberedValue();
                    if (thirdInvalid || thirdAction == empty) {
                        thirdAction = new SeriesActionTask(scopeProvider, seriesEntity, 19);
                        composerEngine.updateRememberedValue(thirdAction);
                    }
                    // Series cards always pass 0.0F progress. The open action goes in as the click
                    // callback and the three remembered handlers as the trailing callbacks.
                    PosterCards.PosterCard(name, posterUrl, clickHandler, modifier, clearLogoUrl, year, rating, isFavorite, isSeriesRestricted, isPinnedToHome, 0.0F, firstHandler, secondHandler,
                            (Function0) thirdAction, composerEngine, 0, 2176);
                    composerEngine.endReplaceGroup();
                } else {
                    composerEngine.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Same flag and skip logic as the series branch, here for VodMovieEntity items.
            case 1: {
                LazyGridItemScope itemScope = (LazyGridItemScope) arg0;
                int index = ((Number) arg1).intValue();
                Composer composer = (Composer) arg2;
                int changed = ((Number) arg3).intValue();
                SelsaRaUiState uiState = (SelsaRaUiState) this.controller;
                MainViewModel scopeProvider = (MainViewModel) this.sharedState;
                int flags;
                if ((changed & 6) == 0) {
                    flags = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 48) == 0) {
                    flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                boolean mustRender = (flags & 147) != 146;
                ComposerImpl composerEngine = (ComposerImpl) composer;
                if (composerEngine.shouldExecute(mustRender, flags & 1)) {
                    VodMovieEntity vodMovieEntity = (VodMovieEntity) this.items.get(index);
                    composerEngine.startReplaceGroup(-720194290);
                    long watchDurationMs = vodMovieEntity.getWatchDurationMs();
                    // Progress is 0 when no duration is stored, which also avoids dividing by
                    // zero; otherwise the ratio is clamped to [0, 1]. For example, 30000 of 120000
                    // ms gives 0.25, and 150000 of 120000 ms gives 1.25, which is clamped to 1.0.
                    float progress = watchDurationMs > 0L
                            ? RangeUtil.clamp((float) vodMovieEntity.getWatchProgressMs() / vodMovieEntity.getWatchDurationMs(), 0.0F, 1.0F)
                            : 0.0F;
                    String cleanTitle = vodMovieEntity.getCleanTitle();
                    String name = HashUtils.isNullOrBlank(cleanTitle) ? vodMovieEntity.getName() : cleanTitle;
                    boolean isMovieRestricted = uiState.isMovieRestricted(vodMovieEntity);
                    boolean isPinnedToHome = uiState.isPinnedToHome(MediaControlTargetType.MOVIE, vodMovieEntity.getStreamId());
                    String posterUrl = vodMovieEntity.getPosterUrl();
                    String clearLogoUrl = vodMovieEntity.getClearLogoUrl();
                    String year = vodMovieEntity.getYear();
                    double rating = vodMovieEntity.getRating();
                    boolean isFavorite = vodMovieEntity.isFavorite();
                    Modifier base = ModifierCompanion.NONE;
                    Modifier selected = index == this.selectedIndex
                            ? ListUtils.attach(base, this.onClick).then(!this.focused ? ListUtils.attach(base, (FocusRequester) this.onTip) : base)
                            : base;
                    String uid = vodMovieEntity.getUid();
                    State uidState = this.skipNextFocusAnimation;
                    Modifier modifier = selected.then(ComposeSupport.isEqual(uid, (String) uidState.getValue()) ? ListUtils.attach(base, (FocusRequester) this.onInfo) : base);
                    boolean entityChanged = composerEngine.changed(uidState) | composerEngine.changed(vodMovieEntity);
                    // Unlike the series branch, the open action captures the restriction flag and
                    // the display name, so a change to either, or to the UI state instance, also
                    // rebuilds it.
                    boolean openInvalid = composerEngine.changedInstance(uiState) | entityChanged | composerEngine.changedInstance(scopeProvider) | composerEngine.changed(isMovieRestricted) | composerEngine.changed(name);
                    Object onOpen = composerEngine.rememberedValue();
                    Object empty = ComposerEmpty.EMPTY;
                    if (openInvalid || onOpen == empty) {
                        // These re-read the fields instead of reusing the locals, but they hold
                        // the same objects.
                        SelsaRaUiState currentUiState = (SelsaRaUiState) this.controller;
                        MainViewModel currentScope = (MainViewModel) this.sharedState;
                        MutableState currentUidState = this.skipNextFocusAnimation;
                        onOpen = new MovieSelectAction(vodMovieEntity, currentUiState, currentScope, isMovieRestricted, name, currentUidState);
                        composerEngine.updateRememberedValue(onOpen);
                    }
                    Function0 clickHandler = (Function0) onOpen;
                    // Three menu actions keyed on the view model and the entity, in a fixed slot
                    // order, differing only in the code passed to MovieActionTask.
                    boolean firstInvalid = composerEngine.changedInstance(scopeProvider) | composerEngine.changed(vodMovieEntity);
                    Object firstAction = composerEngine.rememberedValue();
                    if (firstInvalid || firstAction == empty) {
                        firstAction = new MovieActionTask(scopeProvider, vodMovieEntity, 19);
                        composerEngine.updateRememberedValue(firstAction);
                    }
                    Function0 firstHandler = (Function0) firstAction;
                    boolean secondInvalid = composerEngine.changedInstance(scopeProvider) | composerEngine.changed(vodMovieEntity);
                    Object secondAction = composerEngine.rememberedValue();
                    if (secondInvalid || secondAction == empty) {
                        secondAction = new MovieActionTask(scopeProvider, vodMovieEntity, 20);
                        composerEngine.updateRememberedValue(secondAction);
                    }
                    Function0 secondHandler = (Function0) secondAction;
                    boolean thirdInvalid = composerEngine.changedInstance(scopeProvider) | composerEngine.changed(vodMovieEntity);
                    Object thirdAction = composerEngine.rememberedValue();
                    if (thirdInvalid || thirdAction == empty) {
                        thirdAction = new MovieActionTask(scopeProvider, vodMovieEntity, 21);
                        composerEngine.updateRememberedValue(thirdAction);
                    }
                    // Passes the computed progress, where the series card passes 0.
                    PosterCards.PosterCard(name, posterUrl, clickHandler, modifier, clearLogoUrl, year, rating, isFavorite, isMovieRestricted, isPinnedToHome, progress, firstHandler, secondHandler,
                            (Function0) thirdAction, composerEngine, 0, 128);
                    composerEngine.endReplaceGroup();
                } else {
                    composerEngine.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            // Track choice branch for TrackOption items in a plain lazy list scope; the second
            // constructor leads here.
            default: {
                LazyItemScope itemScope = (LazyItemScope) arg0;
                int index = ((Number) arg1).intValue();
                Composer composer = (Composer) arg2;
                int changed = ((Number) arg3).intValue();
                int flags;
                if ((changed & 6) == 0) {
                    flags = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 48) == 0) {
                    flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                // Starts true and is cleared unless the track is selected and focused is false.
                // For example, a selected track while focused is true is not highlighted.
                boolean highlighted = true;
                boolean mustRender = (flags & 147) != 146;
                ComposerImpl composerEngine = (ComposerImpl) composer;
                if (composerEngine.shouldExecute(mustRender, flags & 1)) {
                    TrackOption trackOption = (TrackOption) this.items.get(index);
                    composerEngine.startReplaceGroup(252254251);
                    String label = trackOption.getLabel();
                    String language = trackOption.getLanguage();
                    Locale locale = Locale.ROOT;
                    String languageCode = TextCase.toUpperCase(locale, "ROOT", language, locale, "toUpperCase(...)");
                    if (!trackOption.isSelected() || this.focused) {
                        highlighted = false;
                    }
                    Modifier modifier = ModifierCompanion.NONE;
                    // Only onClick is attached in this branch; onTip and onInfo serve as states
                    // for the select action instead.
                    if (index == this.selectedIndex) {
                        modifier = ListUtils.attach(modifier, this.onClick);
                    }
                    // The select action is rebuilt when the PlayerController instance or the track
                    // option changes, or when the slot is EMPTY on first composition. The captured
                    // MutableState objects are not keys, so replacing them alone keeps the old
                    // action.
                    boolean selectInvalid = composerEngine.changedInstance((PlayerController) this.controller) | composerEngine.changed(trackOption);
                    Object onSelect = composerEngine.rememberedValue();
                    if (selectInvalid || onSelect == ComposerEmpty.EMPTY) {
                        PlayerController playerController = (PlayerController) this.controller;
                        MutableState tipState = (MutableState) this.onTip;
                        MutableState infoState = (MutableState) this.onInfo;
                        MutableLongState observableLong = (MutableLongState) this.sharedState;
                        MutableState uidState = this.skipNextFocusAnimation;
                        TrackSelectAction action = new TrackSelectAction(playerController, trackOption, uidState, tipState, infoState, observableLong);
                        composerEngine.updateRememberedValue(action);
                        onSelect = action;
                    }
                    PlayerUi.ChoiceItem(0, 0, label, languageCode, composerEngine, (Function0) onSelect, modifier, highlighted);
                    composerEngine.endReplaceGroup();
                } else {
                    composerEngine.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Builds the track choice variant. variant is fixed at 2, so invoke takes the default branch;
     * the player controller fills controller and the long state fills sharedState.
     */
    public MediaGridItemContent(List items, boolean focused, int selectedIndex, FocusRequester onClick, PlayerController playerController, MutableState skipNextFocusAnimation, MutableState onTip, MutableState onInfo, MutableLongState observableLong) {
        this.variant = 2;
        this.items = items;
        this.focused = focused;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
        this.controller = playerController;
        this.skipNextFocusAnimation = skipNextFocusAnimation;
        this.onTip = onTip;
        this.onInfo = onInfo;
        this.sharedState = observableLong;
    }
}
