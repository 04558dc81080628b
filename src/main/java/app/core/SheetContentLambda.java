/*
 * Builds the contents of a lazy list for one of two sheets: a player settings option sheet (mode
 * 0) or a category wheel (mode 1). Each call registers items.size() entries on the given
 * LazyListScope, supplying key and content-type functions built over items and a composable row
 * lambda that carries every captured value. The constructors store the same slots with different
 * types, and invoke casts them back according to mode.
 */
package app.core;

import com.selsara.app.data.model.PlayerSettings;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;


public final class SheetContentLambda implements Function1 {
    /**
     * Set only by the constructors; it decides both how the Object slots are cast and which
     * receiver name is checked.
     */
    public final int mode;
    public final List items;
    /**
     * PlayerSettings in mode 0, SelsaRaUiState in mode 1.
     */
    public final Object source;
    public final int selectedIndex;
    public final FocusRequester onSelect;
    /**
     * PlayerController in mode 0, LazyListState in mode 1.
     */
    public final Object titleSource;
    public final Function1 content;
    /**
     * In mode 0 this slot, tertiary and quaternary hold MutableState objects and quinary a
     * MutableIntState; in mode 1 this slot is a List and the next three are FocusRequesters.
     */
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    /**
     * Mode 0: player settings sheet; titleSource holds a PlayerController and the three
     * StateHolders plus an MutableIntState fill the secondary slots.
     */
    public SheetContentLambda(
            List items,
            PlayerSettings source,
            int selectedIndex,
            FocusRequester onSelect,
            PlayerController titleSource,
            Function1 content,
            MutableState secondary,
            MutableState tertiary,
            MutableState quaternary,
            MutableIntState quinary
    ) {
        mode = 0;
        this.items = items;
        this.source = source;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.titleSource = titleSource;
        this.content = content;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    /**
     * Mode 1: category wheel; titleSource holds a LazyListState, secondary a List and
     * tertiary to quinary Callbacks.
     */
    public SheetContentLambda(
            List items,
            SelsaRaUiState source,
            LazyListState titleSource,
            int selectedIndex,
            FocusRequester onSelect,
            List secondary,
            Function1 content,
            FocusRequester tertiary,
            FocusRequester quaternary,
            FocusRequester quinary
    ) {
        mode = 1;
        this.items = items;
        this.source = source;
        this.titleSource = titleSource;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.secondary = secondary;
        this.content = content;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    @Override
    public final Object invoke(Object input) {
        switch (mode) {
            case 0: {
        PlayerSettings settings = (PlayerSettings) source;
        PlayerController controller = (PlayerController) titleSource;
        MutableState stateB = (MutableState) secondary;
        MutableState stateC = (MutableState) tertiary;
        MutableState stateD = (MutableState) quaternary;
        MutableIntState stateE = (MutableIntState) quinary;
        LazyListScope sheet = (LazyListScope) input;
        // Checked under the receiver name of ModalOptionSheet; the mode-1 branch uses
        // CenterZoomCategoryWheel.
        ComposeSupport.checkParameterNotNull(sheet, "$this$ModalOptionSheet");
        DispatchFunction2 selector = new DispatchFunction2(21);
        List items = this.items;
        // The count, the key function and the content-type function all refer to the same items
        // list, so an index valid for the count is valid for both functions.
        int size = items.size();
        ActionFactoryWithOwner keyFn = new ActionFactoryWithOwner(selector, items, 28);
        ActionFactoryWithItem itemFn = new ActionFactoryWithItem(24, items);
        // Mode 0 uses the constructor that ends in a mode number (2); mode 1 uses the ten-argument
        // form with the list state and focus requesters.
        PlayerSettingsOptionLambda optionsLambda = new PlayerSettingsOptionLambda(
                items, settings, selectedIndex, onSelect, controller, content, stateB, stateC, stateD, stateE, 2
        );
        // In LazyListScope.items the second and third arguments fill the key and content-type
        // positions; the row lambda is wrapped in a ComposableLambdaImpl with the same key in both
        // modes.
        sheet.items(size, keyFn, itemFn, (Function4) new ComposableLambdaImpl(2039820996, true, optionsLambda));
        return Unit.INSTANCE;
            }
            default: {
        SelsaRaUiState uiState = (SelsaRaUiState) source;
        LazyListState repository = (LazyListState) titleSource;
        List secondary = (List) this.secondary;
        FocusRequester tertiary = (FocusRequester) this.tertiary;
        FocusRequester quaternary = (FocusRequester) this.quaternary;
        FocusRequester quinary = (FocusRequester) this.quinary;
        LazyListScope sheet = (LazyListScope) input;
        ComposeSupport.checkParameterNotNull(sheet, "$this$CenterZoomCategoryWheel");
        CategoryKeySelector selector = new CategoryKeySelector(6);
        List items = this.items;
        int size = items.size();
        ActionFactoryWithOwner keyFn = new ActionFactoryWithOwner(selector, items, 9);
        ActionFactoryWithItem itemFn = new ActionFactoryWithItem(2, items);
        PlayerSettingsOptionLambda optionsLambda = new PlayerSettingsOptionLambda(
                items, uiState, repository, selectedIndex, onSelect, secondary, content, tertiary, quaternary, quinary
        );
        sheet.items(size, keyFn, itemFn, (Function4) new ComposableLambdaImpl(2039820996, true, optionsLambda));
        return Unit.INSTANCE;
            }
        }
    }
}
