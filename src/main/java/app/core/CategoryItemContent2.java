/*
 * Renders one row of a lazy list as a pill button, as the item content lambda with (scope, index,
 * composer, changed flags). The second constructor sets mode 0, which shows a media category taken
 * from the list. The row is disabled-looking and locked when the UI state restricts that category,
 * and selected when it matches the multi-view picker category. The first constructor sets mode 1,
 * which shows a playlist with a lock or play icon and marks it selected by matching id. Both modes
 * compute Compose change flags, skip the body when nothing changed, and remember a click action
 * that is rebuilt only when its inputs change.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import com.selsara.app.data.model.MediaCategoryEntity;
import com.selsara.app.data.model.PlaylistEntity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.PlaylistPlayKt;
import androidx.compose.material.icons.filled.LockKt;

public final class CategoryItemContent2 implements Function4 {
    /**
     * Picks the branch in invoke. 0 means category rows and 1 means playlist rows, as set by the
     * constructors.
     */
    public final int elementCount;
    public final List entries;
    public final long selectedId;
    /**
     * Holds a MainViewModel in mode 0 and a Function1 selection callback in mode 1.
     */
    public final Object target;
    /**
     * Holds the SelsaRaUiState in mode 0 and the FocusRequester for the first row in mode 1.
     */
    public final Object lastDraggedKey;

    public CategoryItemContent2(List list, long j, FocusRequester callback, Function1 function1) {
        this.elementCount = 1;
        this.entries = list;
        this.selectedId = j;
        this.lastDraggedKey = callback;
        this.target = function1;
    }

    public CategoryItemContent2(List list, SelsaRaUiState uiState, MainViewModel scopeProvider, long j) {
        this.elementCount = 0;
        this.entries = list;
        this.lastDraggedKey = uiState;
        this.target = scopeProvider;
        this.selectedId = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.elementCount) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                SelsaRaUiState uiState = (SelsaRaUiState) this.lastDraggedKey;
                // Collect change flags for the item scope and the index
                int flags;
                // Flag bits 1-2 describe the scope argument. When the caller left them at 0, the
                // composer is asked: 4 means changed and 2 means unchanged.
                if ((changed & 6) == 0) {
                    flags = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                // Bits 4-5 do the same for the index: 32 means changed and 16 means unchanged.
                if ((changed & 0x30) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // The body is skipped only when the masked flags equal 146 (0x92). That requires
                // the "unchanged" bits 2 and 16 to be set, bit 128 to be set, and bit 0 to be
                // clear.
                boolean shouldRun = (flags & 0x93) != 146;
                int forceBit = flags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                    MediaCategoryEntity entity = (MediaCategoryEntity) this.entries.get(index);
                    // The replace group key is a fixed constant, so this branch's slots stay in a
                    // stable group across recompositions.
                    composerImpl.startReplaceGroup(891739831);
                    boolean locked = uiState.isCategoryRestricted(entity);
                    String name = entity.getName();
                    boolean selected = uiState.multiViewPickerCategoryId.equals(entity.getCategoryId());
                    // The bitwise | makes every changed check run, so the composer records all
                    // five inputs even when an earlier one already differs.
                    boolean invalid = composerImpl.changedInstance((MainViewModel) this.target) | composerImpl.changed(locked) | composerImpl.changed(entity) | composerImpl.changed(this.selectedId) | composerImpl.changedInstance(uiState);
                    Object remembered = composerImpl.rememberedValue();
                    // ComposerEmpty.EMPTY means nothing has been remembered yet for this slot, so
                    // an action is created on the first composition as well as after any input
                    // change.
                    if (invalid || remembered == ComposerEmpty.EMPTY) {
                        MainViewModel scopeProvider = (MainViewModel) this.target;
                        SelsaRaUiState currentState = (SelsaRaUiState) this.lastDraggedKey;
                        long id = this.selectedId;
                        CategoryClickAction action = new CategoryClickAction(scopeProvider, locked, entity, id, currentState);
                        composerImpl.updateRememberedValue(action);
                        remembered = action;
                    }
                    ButtonDefaults.Pill(name, selected, (Function0) remembered, null, null, null, null, locked, false, null, 0.0F, composerImpl, 0, 0, 1912);
                    composerImpl.endReplaceGroup();
                } else {
                    // Skipping keeps the previous output of this group in place without running
                    // the body.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                Function1 onSelect = (Function1) this.target;
                int flags;
                if ((changed & 6) == 0) {
                    flags = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                if ((changed & 0x30) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = (flags & 0x93) != 146;
                int forceBit = flags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, forceBit)) {
                    PlaylistEntity entity = (PlaylistEntity) this.entries.get(index);
                    composerImpl.startReplaceGroup(1619273282);
                    String name = entity.getName();
                    ImageVector icon = entity.isLocked() ? LockKt.getLock(Icons.Filled.INSTANCE) : PlaylistPlayKt.getPlaylistPlay(Icons.AutoMirrored.Filled.INSTANCE);
                    // Selection is an exact id match against selectedId, so at most the rows with
                    // that id show as selected.
                    boolean selected = entity.getId() == this.selectedId;
                    Modifier base = ModifierCompanion.instance;
                    // Only the first row gets the extra modifier
                    Modifier modifier = index == 0 ? FocusRequesterModifierKt.focusRequester(base, (FocusRequester) this.lastDraggedKey) : base;
                    // The action is rebuilt when the callback or the playlist changes. Otherwise
                    // the same remembered instance is passed to the pill.
                    boolean invalid = composerImpl.changed(onSelect) | composerImpl.changed(entity);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.EMPTY) {
                        remembered = new PlaylistClickAction(onSelect, entity, 5);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ButtonDefaults.Pill(name, selected, (Function0) remembered, modifier, null, icon, null, false, false, null, 0.0F, composerImpl, 0, 0, 2000);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
