/*
 * Renders one category chip per lazy-list item, for series categories or VOD categories depending
 * on which constructor built the instance. Compose calls invoke with the item scope, index,
 * composer and change flags. invoke looks up the category at that index and reads its selection,
 * restriction, pin and count state from the shared UI state. It then builds a modifier and three
 * cached callbacks and passes them all to CinemaUiUtils.CategoryChip. The callbacks live in
 * composer slots that are read in a fixed order and are rebuilt only when their inputs change.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusRequester;


import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import com.selsara.app.data.model.MediaCategoryEntity;
import com.selsara.app.data.model.MediaControlTargetType;

import java.util.List;

/**
 * Serves as the four-argument item content lambda; every field is fixed at construction, so one
 * instance renders every index of the list.
 */
public final class CategoryItemContent implements Function4 {
    // 0 renders series categories, 1 renders VOD categories
    public final int variant;
    public final boolean enabled;
    /**
     * The series branch passes this into the guarded action, while the VOD branch wraps it with
     * each category as the chip's secondary action.
     */
    public final Function1 onFocus;
    /**
     * Typed as Object because the series constructor stores a MainViewModel here and the VOD
     * constructor stores a Function0; invoke casts it according to variant.
     */
    public final Object onSelect;
    public final LazyListState source;
    /**
     * Read directly with the lazy list index, so it must hold an entry for every index the list
     * asks for; each element is cast to MediaCategoryEntity.
     */
    public final List categories;
    public final SelsaRaUiState viewModel;
    /**
     * This requester and selectedModifier are attached only to an item whose category id equals
     * the selected id.
     */
    public final FocusRequester highlightModifier;
    public final FocusRequester selectedModifier;
    public final Function3 onClick;
    public final Function0 onLongPress;

    /**
     * Series variant: onSelect holds a MainViewModel, which the series branch casts back.
     */
    public CategoryItemContent(List categories, SelsaRaUiState viewModel, LazyListState source, boolean enabled, FocusRequester highlightModifier, FocusRequester selectedModifier, Function3 onClick, MainViewModel onSelect, Function0 onLongPress, Function1 onFocus) {
        this.variant = 0;
        this.categories = categories;
        this.viewModel = viewModel;
        this.source = source;
        this.enabled = enabled;
        this.highlightModifier = highlightModifier;
        this.selectedModifier = selectedModifier;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onFocus = onFocus;
    }

    /**
     * VOD variant: onFocus and onSelect trade places compared with the series constructor, and
     * onSelect is a plain Function0 here.
     */
    public CategoryItemContent(List categories, SelsaRaUiState viewModel, LazyListState source, boolean enabled, FocusRequester highlightModifier, FocusRequester selectedModifier, Function3 onClick, Function1 onFocus, Function0 onLongPress, Function0 onSelect) {
        this.variant = 1;
        this.categories = categories;
        this.viewModel = viewModel;
        this.source = source;
        this.enabled = enabled;
        this.highlightModifier = highlightModifier;
        this.selectedModifier = selectedModifier;
        this.onClick = onClick;
        this.onFocus = onFocus;
        this.onLongPress = onLongPress;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
        List categoryList = this.categories;
        // Any variant other than 0 falls to the VOD branch; the constructors only ever assign 0 or
        // 1.
        switch (this.variant) {
            case 0:
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                MainViewModel scopeProvider = (MainViewModel) this.onSelect;
                // Record whether the scope and index changed, then skip when nothing did
                if ((flags & 6) == 0) {
                    // Bits already set by the caller are kept; otherwise changed() adds 4 for a
                    // changed scope or 2 for an unchanged one.
                    flags |= ((Composer) composer).changed(itemScope) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    // The index gets the same treatment in the next bit pair: 32 when it changed,
                    // 16 when it did not.
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // With both arguments unchanged the flags gain 2 and 16, giving 18; the body is
                // skipped only when the flags masked with 147 equal exactly 146, which also needs
                // bit 128 set and bit 1 clear.
                if (((Composer) composer).shouldExecute((flags & 147) != 146, flags & 1)) {
                    // List.get throws when the index is outside the category list.
                    MediaCategoryEntity mediaCategoryEntity = (MediaCategoryEntity) categoryList.get(index);
                    ((Composer) composer).startReplaceGroup(-1960934899);
                    SelsaRaUiState uiState = this.viewModel;
                    // Compares by calling equals on the selected series id, so that id has to be
                    // non-null.
                    boolean isSelected = uiState.selectedSeriesCategoryId.equals(mediaCategoryEntity.getCategoryId());
                    boolean isCategoryRestricted = uiState.isCategoryRestricted(mediaCategoryEntity);
                    boolean isPinnedToHome = uiState.isPinnedToHome(MediaControlTargetType.SERIES_CATEGORY, mediaCategoryEntity.getCategoryId());
                    String name = mediaCategoryEntity.getName();
                    // The lookup result goes to the chip unchanged, so a category with no count
                    // entry passes null.
                    Integer itemCount = (Integer) uiState.seriesCategoryCounts.get(mediaCategoryEntity.getCategoryId());
                    Modifier baseModifier = ModifierCompanion.empty;
                    // Keys the item animation by the category uid against the shared list state,
                    // gated by enabled.
                    Modifier withItemAnimation = ButtonDefaults.withItemAnimation(baseModifier, this.source, mediaCategoryEntity.getUid(), this.enabled, 24);
                    // Only the selected item gets both focus requesters chained on; every other
                    // item adds just the empty base modifier.
                    Modifier itemModifier = withItemAnimation.then(isSelected ? ChannelFactory.withCallback(ChannelFactory.withCallback(baseModifier, this.highlightModifier), this.selectedModifier) : baseModifier);
                    Function3 clickCallback = this.onClick;
                    // Uses non-short-circuit | so that every changed() call runs on each
                    // recomposition and the composer's comparison slots stay aligned.
                    boolean clickChanged = ((Composer) composer).changed(clickCallback) | ((Composer) composer).changed(mediaCategoryEntity) | ((Composer) composer).changed(isCategoryRestricted);
                    Object primaryValue = ((Composer) composer).rememberedValue();
                    Object emptyValue = ComposerEmpty.EMPTY;
                    // EMPTY means nothing has been stored yet, as on first composition, so the
                    // action is created then or whenever the click callback, category or
                    // restriction flag changed.
                    if (clickChanged || primaryValue == emptyValue) {
                        primaryValue = new CategoryClickAction(clickCallback, mediaCategoryEntity, isCategoryRestricted, 2);
                        ((Composer) composer).updateRememberedValue(primaryValue);
                    }
                    Function0 primaryAction = (Function0) primaryValue;
                    // changedInstance compares the view model by reference, so the action is
                    // rebuilt only for a different view model object or a changed category.
                    boolean secondaryChanged = ((Composer) composer).changedInstance(scopeProvider) | ((Composer) composer).changed(mediaCategoryEntity);
                    Object secondaryValue = ((Composer) composer).rememberedValue();
                    if (secondaryChanged || secondaryValue == emptyValue) {
                        secondaryValue = new ScopedCategoryAction(scopeProvider, mediaCategoryEntity, 2);
                        ((Composer) composer).updateRememberedValue(secondaryValue);
                    }
                    Function0 secondaryAction = (Function0) secondaryValue;
                    // Rebuilt when the restriction flag, onFocus, the click callback or the
                    // category changes, which keeps the cached action's captured values current.
                    boolean guardedChanged = ((Composer) composer).changed(isCategoryRestricted) | ((Composer) composer).changed(this.onFocus) | ((Composer) composer).changed(clickCallback) | ((Composer) composer).changed(mediaCategoryEntity);
                    Object guardedValue = ((Composer) composer).rememberedValue();
                    if (guardedChanged || guardedValue == emptyValue) {
                        guardedValue = new GuardedCategoryAction(isCategoryRestricted, this.onFocus, clickCallback, mediaCategoryEntity);
                        ((Composer) composer).updateRememberedValue(guardedValue);
                    }
                    Function0 guardedAction = (Function0) guardedValue;
                    // Hands the three cached actions, onLongPress and the derived state to the
                    // chip; the literal true, null and trailing ints are the same in both
                    // branches.
                    CinemaUiUtils.CategoryChip(name, isSelected, primaryAction, true, itemCount, null, isCategoryRestricted, isPinnedToHome, secondaryAction, itemModifier, this.onLongPress, guardedAction, (Composer) composer, 3072, 32);
                    ((Composer) composer).endReplaceGroup();
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                LazyItemScope itemScope2 = (LazyItemScope) scopeArg;
                int index2 = ((Number) indexArg).intValue();
                Composer composer2 = (Composer) composerArg;
                int flags2 = ((Number) flagsArg).intValue();
                // The VOD constructor stored a Function0 here, which becomes the guarded action's
                // handler below.
                Function0 selectHandler = (Function0) this.onSelect;
                if ((flags2 & 6) == 0) {
                    flags2 |= ((Composer) composer2).changed(itemScope2) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= ((Composer) composer2).changed(index2) ? 32 : 16;
                }
                if (((Composer) composer2).shouldExecute((flags2 & 147) != 146, flags2 & 1)) {
                    MediaCategoryEntity mediaCategoryEntity2 = (MediaCategoryEntity) categoryList.get(index2);
                    ((Composer) composer2).startReplaceGroup(1501466945);
                    SelsaRaUiState uiState2 = this.viewModel;
                    // Same derivation as the series branch, but it reads the VOD selection id, the
                    // VOD pin target type and the VOD count map.
                    boolean isSelected2 = uiState2.selectedVodCategoryId.equals(mediaCategoryEntity2.getCategoryId());
                    boolean isCategoryRestricted2 = uiState2.isCategoryRestricted(mediaCategoryEntity2);
                    boolean isPinnedToHome2 = uiState2.isPinnedToHome(MediaControlTargetType.VOD_CATEGORY, mediaCategoryEntity2.getCategoryId());
                    String name2 = mediaCategoryEntity2.getName();
                    Integer itemCount2 = (Integer) uiState2.vodCategoryCounts.get(mediaCategoryEntity2.getCategoryId());
                    Modifier baseModifier2 = ModifierCompanion.empty;
                    Modifier withItemAnimation2 = ButtonDefaults.withItemAnimation(baseModifier2, this.source, mediaCategoryEntity2.getUid(), this.enabled, 24);
                    Modifier itemModifier2 = withItemAnimation2.then(isSelected2 ? ChannelFactory.withCallback(ChannelFactory.withCallback(baseModifier2, this.highlightModifier), this.selectedModifier) : baseModifier2);
                    Function3 clickCallback2 = this.onClick;
                    boolean clickChanged2 = ((Composer) composer2).changed(clickCallback2) | ((Composer) composer2).changed(mediaCategoryEntity2) | ((Composer) composer2).changed(isCategoryRestricted2);
                    Object primaryValue2 = ((Composer) composer2).rememberedValue();
                    Object emptyValue2 = ComposerEmpty.EMPTY;
                    if (clickChanged2 || primaryValue2 == emptyValue2) {
                        // Matches the series primary action except that the trailing argument is 4
                        // instead of 2.
                        primaryValue2 = new CategoryClickAction(clickCallback2, mediaCategoryEntity2, isCategoryRestricted2, 4);
                        ((Composer) composer2).updateRememberedValue(primaryValue2);
                    }
                    Function0 primaryAction2 = (Function0) primaryValue2;
                    Function1 focusCallback2 = this.onFocus;
                    // Unlike the series branch, the secondary action is keyed on onFocus and the
                    // category rather than on a view model instance.
                    boolean secondaryChanged2 = ((Composer) composer2).changed(focusCallback2) | ((Composer) composer2).changed(mediaCategoryEntity2);
                    Object secondaryValue2 = ((Composer) composer2).rememberedValue();
                    if (secondaryChanged2 || secondaryValue2 == emptyValue2) {
                        secondaryValue2 = new CategoryCallbackAction(focusCallback2, mediaCategoryEntity2, 1);
                        ((Composer) composer2).updateRememberedValue(secondaryValue2);
                    }
                    Function0 secondaryAction2 = (Function0) secondaryValue2;
                    // The guarded action captures selectHandler where the series branch captures
                    // onFocus, along with the restriction flag, the click callback and the
                    // category.
                    boolean guardedChanged2 = ((Composer) composer2).changed(isCategoryRestricted2) | ((Composer) composer2).changed(selectHandler) | ((Composer) composer2).changed(clickCallback2) | ((Composer) composer2).changed(mediaCategoryEntity2);
                    Object guardedValue2 = ((Composer) composer2).rememberedValue();
                    if (guardedChanged2 || guardedValue2 == emptyValue2) {
                        guardedValue2 = new CategoryActionTask(isCategoryRestricted2, selectHandler, clickCallback2, mediaCategoryEntity2, 1);
                        ((Composer) composer2).updateRememberedValue(guardedValue2);
                    }
                    Function0 guardedAction2 = (Function0) guardedValue2;
                    // Uses the same chip call and literal arguments as the series branch, with the
                    // VOD-derived values.
                    CinemaUiUtils.CategoryChip(name2, isSelected2, primaryAction2, true, itemCount2, null, isCategoryRestricted2, isPinnedToHome2, secondaryAction2, itemModifier2, this.onLongPress, guardedAction2, (Composer) composer2, 3072, 32);
                    ((Composer) composer2).endReplaceGroup();
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
