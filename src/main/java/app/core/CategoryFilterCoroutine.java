/*
 * Coroutine body that writes a newly loaded list into the view model's shared UI state flow. The
 * mode picks the branch: 0 handles VOD categories, 1 handles series categories, and any other
 * value handles live channels. create builds a fresh instance that holds the incoming list and
 * keeps the view model, playlist id and mode. invoke creates that instance, runs its invokeSuspend
 * once and returns Unit, and no branch of invokeSuspend returns the suspended marker. Every state
 * write goes through a compareAndSet retry loop on uiState. Modes 0 and 1 then call a view model
 * method with ALL when the selected category had to fall back.
 */
package app.core;

import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaCategoryEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CategoryFilterCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    /**
     * Set by create from its first argument and cast by invokeSuspend to a List of categories or
     * live channels, depending on mode.
     */
    public Object list;
    /**
     * Only 0 and 1 have their own branches. create turns any other value into 2, so a mode of 7
     * yields a copy with mode 2, which still takes the default branch everywhere.
     */
    public final int mode;
    public final MainViewModel store;
    /**
     * In the live branch it decides whether the selected channel belongs to this load. In the
     * category branches it is passed to the reload call after a fallback.
     */
    public final long playlistId;

    public CategoryFilterCoroutine(MainViewModel mainViewModel, long l, Continuation continuation, int n) {
        // The arity of 2 matches the two-argument invoke, and the continuation is handed to the
        // SuspendLambda base.
        super(2, continuation);
        this.mode = n;
        this.store = mainViewModel;
        this.playlistId = l;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        switch (this.mode) {
            default: {
                long l = this.playlistId;
                CategoryFilterCoroutine coroutine = new CategoryFilterCoroutine(this.store, l, continuation, 2);
                coroutine.list = object;
                return coroutine;
            }
            case 1: {
                long l = this.playlistId;
                CategoryFilterCoroutine coroutine = new CategoryFilterCoroutine(this.store, l, continuation, 1);
                coroutine.list = object;
                return coroutine;
            }
            case 0: 
        }
        long l = this.playlistId;
        CategoryFilterCoroutine coroutine = new CategoryFilterCoroutine(this.store, l, continuation, 0);
        coroutine.list = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.mode;
        List list = (List)object;
        Continuation continuation = (Continuation)object2;
        switch (n) {
            default: {
                CategoryFilterCoroutine coroutine = (CategoryFilterCoroutine)this.create(list, continuation);
                Unit unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CategoryFilterCoroutine coroutine = (CategoryFilterCoroutine)this.create(list, continuation);
                Unit unit = UnitValue.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 0: 
        }
        CategoryFilterCoroutine coroutine = (CategoryFilterCoroutine)this.create(list, continuation);
        Unit unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.mode) {
            case 0: {
                MainViewModel store = this.store;
                MutableStateFlow uiState = store.uiState;
                List list = (List)this.list;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Any failure carried in the resumption value is rethrown before the state is read
                // or written.
                ResultKt.throwOnFailure(object);
                // Counts are only kept when at least one category reports items
                Map map = null;
                boolean anyCounted = false;
                for (Object item : list) {
                    if (((MediaCategoryEntity)item).getItemCount() > 0) {
                        anyCounted = true;
                        break;
                    }
                }
                if (anyCounted) {
                    // The map is sized from the list size with a floor of 16, and LinkedHashMap
                    // keeps the category order. If a category id appears twice, its last count
                    // wins. For example, [A:0, B:5] gives {A=0, B=5}, while [A:0, B:0] leaves map
                    // null.
                    int capacity = MapsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
                    map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                    for (MediaCategoryEntity category : (List<MediaCategoryEntity>)list) {
                        map.put(category.getCategoryId(), new Integer(category.getItemCount()));
                    }
                }
                boolean fellBack = false;
                Object current;
                SelsaRaUiState state;
                String categoryId;
                Map counts;
                // The state is read again on each attempt, so the fallback check and the chosen
                // counts are recomputed against the latest value if another writer wins the race.
                do {
                    current = uiState.getValue();
                    state = (SelsaRaUiState)current;
                    categoryId = state.selectedVodCategoryId;
                    fellBack = false;
                    // Fall back to ALL when the selected category is no longer listed
                    if (!categoryId.equals("ALL") && !categoryId.equals("FAVORITES") && !list.isEmpty()) {
                        // ALL and FAVORITES are never replaced, and an empty list leaves the
                        // selection alone. For example, a selection of C with list [A, B] becomes
                        // ALL, while the same selection with list [] stays C.
                        boolean found = false;
                        for (Object item : list) {
                            if (Checks.areEqual(((MediaCategoryEntity)item).getCategoryId(), categoryId)) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            categoryId = "ALL";
                            fellBack = true;
                        }
                    }
                    // A null map means no category reported items. In that case the counts already
                    // in state are kept instead of being replaced with zeros.
                    counts = map == null ? state.vodCategoryCounts : map;
                } while (!uiState.compareAndSet(current, SelsaRaUiState.copy(state, false, null, null, null, false, null, null, null, null, 0, null, null, null, null, null, null, null, false, null, null, null, null, list, counts, 0, categoryId, null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false, null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null, null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null, -92274689, -1, -1, 2047)));
                // The reload runs only once the write has landed. It reads the VOD filter query
                // from the state that is current now, not from the snapshot used inside the loop.
                if (fellBack) {
                    store.loadStream(this.playlistId, "ALL", ((SelsaRaUiState)uiState.getValue()).vodFilterQuery);
                }
                return UnitValue.INSTANCE;
            }
            // Same steps as mode 0, but using the series selection, series counts and series
            // filter query. After a fallback it calls resolveFallbackStreamUrl instead of
            // loadStream.
            case 1: {
                MainViewModel store = this.store;
                MutableStateFlow uiState = store.uiState;
                List list = (List)this.list;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // Counts are only kept when at least one category reports items
                Map map = null;
                boolean anyCounted = false;
                for (Object item : list) {
                    if (((MediaCategoryEntity)item).getItemCount() > 0) {
                        anyCounted = true;
                        break;
                    }
                }
                if (anyCounted) {
                    int capacity = MapsKt.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
                    map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                    for (MediaCategoryEntity category : (List<MediaCategoryEntity>)list) {
                        map.put(category.getCategoryId(), new Integer(category.getItemCount()));
                    }
                }
                boolean fellBack = false;
                Object current;
                SelsaRaUiState state;
                String categoryId;
                Map counts;
                do {
                    current = uiState.getValue();
                    state = (SelsaRaUiState)current;
                    categoryId = state.selectedSeriesCategoryId;
                    fellBack = false;
                    // Fall back to ALL when the selected category is no longer listed
                    if (!categoryId.equals("ALL") && !categoryId.equals("FAVORITES") && !list.isEmpty()) {
                        boolean found = false;
                        for (Object item : list) {
                            if (Checks.areEqual(((MediaCategoryEntity)item).getCategoryId(), categoryId)) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            categoryId = "ALL";
                            fellBack = true;
                        }
                    }
                    // As in mode 0, all-zero counts keep the previous series count map.
                    counts = map == null ? state.seriesCategoryCounts : map;
                } while (!uiState.compareAndSet(current, SelsaRaUiState.copy(state, false, null, null, null, false, null, null, null, null, 0, null, null, null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, list, counts, 0, categoryId, null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false, null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null, null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null, -1, -1409, -1, 2047)));
                if (fellBack) {
                    // Runs only after a successful write, using the series filter query from the
                    // now-current state.
                    store.resolveFallbackStreamUrl(this.playlistId, "ALL", ((SelsaRaUiState)uiState.getValue()).seriesFilterQuery);
                }
                return UnitValue.INSTANCE;
            }
            // The live branch filters out restricted channels, picks the channel to select and may
            // seed the multi-view slots. It then stores all of this in one retried write.
            default: {
                List list = (List)this.list;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                MainViewModel store = this.store;
                ArrayList filtered = new ArrayList<>();
                for (Object item : list) {
                    // The restriction check reads the current state for every item, so a state
                    // change during the loop affects only the items after it.
                    if (!((SelsaRaUiState)store.uiState.getValue()).isChannelRestricted((LiveChannelEntity)item)) {
                        filtered.add(item);
                    }
                }
                LiveChannelEntity entity = null;
                // The previous selection survives only if it belongs to this playlist and is still
                // allowed. Otherwise the first allowed channel is used, or null when nothing is
                // allowed.
                LiveChannelEntity selected = ((SelsaRaUiState)this.store.uiState.getValue()).selectedLiveChannel;
                if (selected != null) {
                    if (selected.getPlaylistId() == this.playlistId && !((SelsaRaUiState)this.store.uiState.getValue()).isChannelRestricted(selected)) {
                        entity = selected;
                    }
                    if (entity == null) {
                        entity = (LiveChannelEntity)ListUtils.firstOrNull(filtered);
                    }
                } else {
                    entity = (LiveChannelEntity)ListUtils.firstOrNull(filtered);
                }
                List slots = ((SelsaRaUiState)this.store.uiState.getValue()).multiViewSlots;
                String slotRefs = ((SelsaRaUiState)this.store.uiState.getValue()).settings.getMultiViewSlotRefs();
                boolean hasSlotRef = false;
                // Any digit in the stored slot-ref string counts as a stored assignment and blocks
                // the automatic fill below.
                for (int i = 0; i < slotRefs.length(); i++) {
                    if (Character.isDigit(slotRefs.charAt(i))) {
                        hasSlotRef = true;
                        break;
                    }
                }
                // Fill the multi-view slots with the first channels when none is assigned or stored
                if (!this.store.isPlaybackActive && !hasSlotRef) {
                    boolean anyAssigned = false;
                    for (Object slot : slots) {
                        if (slot != null) {
                            anyAssigned = true;
                            break;
                        }
                    }
                    if (!anyAssigned && !filtered.isEmpty()) {
                        // Four slots are built from the first allowed channels, with getOrNull
                        // supplying the entries past the end. For example, allowed channels X and
                        // Y give [X, Y, null, null].
                        ArrayList newSlots = new ArrayList<>(4);
                        slots = newSlots;
                        for (int i = 0; i < 4; i++) {
                            newSlots.add((LiveChannelEntity)ListUtils.getOrNull(i, filtered));
                        }
                    }
                }
                MutableStateFlow uiState = this.store.uiState;
                Object current;
                // The unfiltered list is stored together with the chosen entity and slots. The
                // entity and slots are computed once before the loop, so only the base state is
                // re-read when compareAndSet retries.
                while (!uiState.compareAndSet(current = uiState.getValue(), SelsaRaUiState.copy((SelsaRaUiState)current, false, null, null, null, false, null, null, null, null, 0, null, null, null, list, null, null, entity, false, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false, null, slots, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null, null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null, -147457, -134217729, -1, 2047))) {}
                return UnitValue.INSTANCE;
            }
        }
    }
}
