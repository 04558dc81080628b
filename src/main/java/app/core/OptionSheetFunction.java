/*
 * Fills a modal option sheet's lazy list: when invoked with the LazyListScope, it adds one row per
 * entry of the stored EnumEntries and returns Unit. The selector picks one of two near-identical
 * setups, which differ only in the integer codes given to the key and content-type helpers and in
 * the variant number passed to PlayerSettingsOptionLambda. All captured values (settings,
 * position, focus requester, controller, callback, three MutableState holders and one
 * MutableIntState) go unchanged into the row content, so every row gets the same state holders.
 */
package app.core;

import com.selsara.app.data.model.PlayerSettings;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class OptionSheetFunction implements Function1 {
    public final FocusRequester callback;
    public final Function1 onSelect;
    public final MutableState firstItem;
    public final PlayerController actionHandler;
    public final MutableState thirdItem;
    public final MutableState secondItem;
    /**
     * 0 selects the first setup; any other value, including negatives, takes the default branch.
     */
    public final int selector;
    public final MutableIntState uiState;
    public final PlayerSettings settings;
    public final int position;
    /**
     * This is the source of the rows: its size sets the row count, and it is also passed to the
     * key, content-type and row-content helpers.
     */
    public final EnumEntries owner;

    public OptionSheetFunction(EnumEntries owner, PlayerSettings settings, int position, FocusRequester callback, PlayerController actionHandler, Function1 onSelect, MutableState firstItem, MutableState secondItem, MutableState thirdItem, MutableIntState uiState, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.settings = settings;
        this.position = position;
        this.callback = callback;
        this.actionHandler = actionHandler;
        this.onSelect = onSelect;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            case 0: {
                LazyListScope scope = (LazyListScope) object;
                ComposeSupport.checkParameterNotNull(scope, "$this$ModalOptionSheet");
                DispatchFunction2 dispatch = new DispatchFunction2(25);
                EnumEntries trackList = this.owner;
                // EnumEntries is read through kotlin's AbstractList to get its size, so an empty
                // entry list adds no rows.
                int n = ((AbstractList) trackList).getSize();
                ActionFactoryWithOwner keyFactory = new ActionFactoryWithOwner(dispatch, trackList, 26);
                ActionFactoryWithItem itemFactory = new ActionFactoryWithItem(22, trackList);
                PlayerSettingsOptionLambda content = new PlayerSettingsOptionLambda(trackList, this.settings, this.position, this.callback, this.actionHandler, this.onSelect, this.firstItem, this.secondItem, this.thirdItem, this.uiState, 0);
                // Per the Compose items(count, key, contentType, itemContent) signature,
                // keyFactory gives each row's key, itemFactory its content type, and the wrapped
                // lambda draws the row.
                scope.items(n, keyFactory, itemFactory, (Function4) new ComposableLambdaImpl(2039820996, true, content));
                break;
            }
            default: {
                LazyListScope scope = (LazyListScope) object;
                ComposeSupport.checkParameterNotNull(scope, "$this$ModalOptionSheet");
                // Each code here is one higher than in case 0 (26, 27 and 23 versus 25, 26 and
                // 22), and the content variant is 1 instead of 0.
                DispatchFunction2 dispatch = new DispatchFunction2(26);
                EnumEntries trackList = this.owner;
                int n = ((AbstractList) trackList).getSize();
                ActionFactoryWithOwner keyFactory = new ActionFactoryWithOwner(dispatch, trackList, 27);
                ActionFactoryWithItem itemFactory = new ActionFactoryWithItem(23, trackList);
                PlayerSettingsOptionLambda content = new PlayerSettingsOptionLambda(trackList, this.settings, this.position, this.callback, this.actionHandler, this.onSelect, this.firstItem, this.secondItem, this.thirdItem, this.uiState, 1);
                scope.items(n, keyFactory, itemFactory, (Function4) new ComposableLambdaImpl(2039820996, true, content));
            }
        }
        return Unit.INSTANCE;
    }
}
