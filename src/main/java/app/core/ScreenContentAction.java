/*
 * One-argument callback whose kind selects among five Compose jobs, each using the two captured
 * objects and the captured index. The jobs are: clearing a focus flag and storing an index when
 * focus is lost, pruning a scope's tracked state reads, placing scrolled content, filling a lazy
 * row with season tabs, and placing a text field's content after updating its scroll state. The
 * main constructor takes index before kind. The two shorter constructors fix kind to 0 and 4 and
 * fill first and second in the order each case casts them.
 */
package app.core;

import com.selsara.app.data.model.SeasonInfo;
import com.selsara.app.data.model.SeriesDetailData;

import java.util.List;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.TransformedText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import app.core.ScreenContentActionCaptures.CompositionImpl;
import app.core.ScreenContentActionCaptures.ObserverHolder;
import app.core.ScreenContentActionCaptures.PlacementScope;
import app.core.ScreenContentActionCaptures.Position;
import app.core.ScreenContentActionCaptures.RectF2;
import app.core.ScreenContentActionCaptures.ScopeMap;
import app.core.ScreenContentActionCaptures.ScrollNode;
import app.core.ScreenContentActionCaptures.ScrollerPosition;
import app.core.ScreenContentActionCaptures.SnapshotReader;
import app.core.ScreenContentActionCaptures.SnapshotStateSet;
import app.core.ScreenContentActionCaptures.TextLayoutHolder;
import app.core.ScreenContentActionCaptures.VerticalScrollModifier;
import app.core.ScreenContentActionCaptures.ViewTreeViewModelStoreHelper;

public final class ScreenContentAction implements Function1 {
    public final int kind;
    /**
     * first and second are cast per kind, so they must match the types the chosen case expects.
     */
    public final Object first;
    public final int index;
    public final Object second;

    public ScreenContentAction(int index, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                MutableState focusedState = (MutableState) this.first;
                MutableIntState target = (MutableIntState) this.second;
                FocusState focusState = (FocusState) o;
                ComposeSupport.checkParameterNotNull(focusState, "fs");
                // Acts only when focus is absent and ButtonDefaults.readFlag reports the flag set;
                // the flag is cleared before index is handed to setIndex with target.
                if (!((FocusState) focusState).isFocused() && ButtonDefaults.readFlag(focusedState)) {
                    focusedState.setValue(Boolean.FALSE);
                    ButtonDefaults.setIndex(this.index, target);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                SnapshotReader scope = (SnapshotReader) this.first;
                SnapshotStateSet instances = (SnapshotStateSet) this.second;
                ObserverHolder holder = (ObserverHolder) o;
                // Pruning runs only when the scope still carries this task's token, tracks this
                // same instance set, and the holder is a CompositionImpl; otherwise Unit is
                // returned with nothing changed.
                if (scope.currentToken == this.index && ComposeSupport.areEqual(instances, scope.trackedInstances)) {
                    boolean isComposition = holder instanceof CompositionImpl;
                    if (isComposition) {
                        // walk the set's groups of eight slots and drop entries recorded with another token
                        long[] metadata = instances.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                // A group word that fails the mask test is skipped whole;
                                // otherwise slots are read one byte at a time from its low end,
                                // shifting by 8 after each.
                                long word = metadata[group];
                                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                    // Earlier groups visit 8 slots and the last group 7. With
                                    // lastGroup 2, group 0 gives a shift result of 0 and 8 slots,
                                    // while group 2 gives 1 and 7 slots.
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((255 & word) < 128) {
                                            // Slot index is the group number times 8 plus the
                                            // slot, so group 1 slot 3 is entry 11.
                                            int slotIndex = (group << 3) + slot;
                                            Object value = instances.keys[slotIndex];
                                            int stale;
                                            // An entry whose stored token differs from index is
                                            // treated as stale.
                                            if (instances.values[slotIndex] != this.index) {
                                                stale = 1;
                                            } else {
                                                stale = 0;
                                            }
                                            if (stale != 0) {
                                                CompositionImpl composition = (CompositionImpl) holder;
                                                ScopeMap observations = composition.observations;
                                                ViewTreeViewModelStoreHelper.removeScope(observations, value, scope);
                                                // A derived state also leaves the composition's
                                                // derived-state map once no observation of it
                                                // remains, and is dropped from the scope's
                                                // dependency map when that map exists.
                                                if (value instanceof DerivedState) {
                                                    DerivedState derived = (DerivedState) value;
                                                    if (!observations.contains(derived)) {
                                                        ViewTreeViewModelStoreHelper.removeDerived(composition.derivedStates, derived);
                                                    }
                                                    ScopeMap dependencies = scope.trackedDependencies;
                                                    if (dependencies != null) {
                                                        dependencies.remove(value);
                                                    }
                                                }
                                            }
                                            if (stale != 0) {
                                                // The key was already read into value, so removing
                                                // the entry last keeps it available for the
                                                // observation cleanup above.
                                                instances.removeValueAt(slotIndex);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so the walk
                                    // stops after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 2: {
                ScrollNode node = (ScrollNode) this.first;
                Position placeable = (Position) this.second;
                PlacementScope scope = (PlacementScope) o;
                // The scroll value is clamped to the range 0 to index before negating; scroll 150
                // with index 100 gives offset -100, applied to y for vertical nodes and to x
                // otherwise.
                int scrollValue = node.scrollState.value.getIntValue();
                if (scrollValue < 0) {
                    scrollValue = 0;
                }
                int offset = -(scrollValue > this.index ? this.index : scrollValue);
                boolean vertical = node.isVertical;
                int x = vertical ? 0 : offset;
                int y = vertical ? offset : 0;
                
                // motionFrameOfReference is set only around this placement and reset right after,
                // so later placements through the same scope see false.
                scope.motionFrameOfReference = true;
                PlacementScope.placeRelativeWithLayer(scope, placeable, x, y);
                scope.motionFrameOfReference = false;
                return Unit.INSTANCE;
            }

            case 3: {
                SeriesDetailData data = (SeriesDetailData) this.first;
                MainViewModel scopeProvider = (MainViewModel) this.second;
                LazyListScope listScope = (LazyListScope) o;
                ComposeSupport.checkParameterNotNull(listScope, "$this$LazyRow");
                List<SeasonInfo> seasons = data.getSeasons();
                // Keys come from the season list through the mapping function and items are
                // fetched by position. Each season's content gets the full list, the index and the
                // view model.
                MappingFunction keyMapper = new MappingFunction(5);
                int size = seasons.size();
                ActionFactoryWithOwner keyProvider = new ActionFactoryWithOwner(keyMapper, seasons, 20);
                ListItemGetter itemGetter = new ListItemGetter(14, seasons);
                
                SeasonTabContent seasonContent = new SeasonTabContent(seasons, this.index, scopeProvider);
                Function4 composable = new ComposableLambdaImpl(802480018, true, seasonContent);
                
                // Adds one item per season; an empty season list adds none.
                listScope.items(size, keyProvider, itemGetter, composable);
                return Unit.INSTANCE;
            }

            default: {
                VerticalScrollModifier modifier = (VerticalScrollModifier) this.first;
                Position placeable = (Position) this.second;
                PlacementScope scope = (PlacementScope) o;
                int cursorOffset = modifier.cursorOffset;
                ScrollerPosition state = modifier.scrollerPosition;
                TransformedText text = modifier.transformedText;
                TextLayoutHolder layout = (TextLayoutHolder) modifier.layoutResultProvider.invoke();
                
                // A null layout result passes a null layout to the cursor helper rather than
                // skipping the update.
                RectF2 rs = ViewTreeViewModelStoreHelper.cursorRect(scope, cursorOffset, text, layout != null ? layout.value : null, false, placeable.width);
                
                Orientation vertical = Orientation.Vertical;
                int height = placeable.height;
                
                // The offset is read after update, and the rounded negation sets the vertical
                // position; offset 12.6 places the content at y -13.
                state.update(vertical, rs, this.index, height);
                PlacementScope.placeRelative(scope, placeable, 0, Math.round(-state.offset.getFloatValue()));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 form: the focused flag goes in first and the index target in second.
     */
    public ScreenContentAction(int index, MutableState focusedState, MutableIntState target) {
        this.kind = 0;
        this.index = index;
        this.first = focusedState;
        this.second = target;
    }

    /**
     * Kind 4 form, handled by the default case: first is the modifier and second the placeable.
     */
    public ScreenContentAction(VerticalScrollModifier modifier, Position placeable, int index) {
        this.kind = 4;
        this.first = modifier;
        this.second = placeable;
        this.index = index;
    }
}
