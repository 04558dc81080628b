package app.core;

import com.selsara.app.data.model.PlayerSettings;

import java.util.List;

import app.core.wv4;
import app.core.zf1;

/**
 * Builds a lazy option list inside a modal sheet; the fields hold different types per mode, so the
 * casts in invoke must match the constructor used.
 */
public final class SheetContentLambda implements zf1 {
    public final int mode;
    public final List items;
    public final Object source;
    public final int selectedIndex;
    public final Callback onSelect;
    public final Object titleSource;
    public final zf1 content;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;

    /**
     * Mode 0: player settings sheet; titleSource holds a PlayerController and the three
     * StateHolders plus an ObservableLong fill the secondary slots.
     */
    public SheetContentLambda(
            List items,
            PlayerSettings source,
            int selectedIndex,
            Callback onSelect,
            PlayerController titleSource,
            zf1 content,
            StateHolder secondary,
            StateHolder tertiary,
            StateHolder quaternary,
            ObservableLong quinary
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
     * Mode 1: category wheel; titleSource holds a CategoryRepository, secondary a List and
     * tertiary to quinary Callbacks.
     */
    public SheetContentLambda(
            List items,
            SelsaRaUiState source,
            CategoryRepository titleSource,
            int selectedIndex,
            Callback onSelect,
            List secondary,
            zf1 content,
            Callback tertiary,
            Callback quaternary,
            Callback quinary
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
        StateHolder stateB = (StateHolder) secondary;
        StateHolder stateC = (StateHolder) tertiary;
        StateHolder stateD = (StateHolder) quaternary;
        ObservableLong stateE = (ObservableLong) quinary;
        // The input must be the sheet scope; the name string only labels the null-check failure.
        ModalSheetScope sheet = (ModalSheetScope) input;
        ComposeSupport.checkParameterNotNull(sheet, "$this$ModalOptionSheet");
        DispatchFunction2 selector = new DispatchFunction2(21);
        List items = this.items;
        // One entry is emitted per list item, so an empty list yields an empty sheet; size and the
        // key and item functions all read the same list instance.
        int size = items.size();
        ActionFactoryWithOwner keyFn = new ActionFactoryWithOwner(selector, items, 28);
        ActionFactoryWithItem itemFn = new ActionFactoryWithItem(24, items);
        PlayerSettingsOptionLambda optionsLambda = new PlayerSettingsOptionLambda(
                items, settings, selectedIndex, onSelect, controller, content, stateB, stateC, stateD, stateE, 2
        );
        sheet.items(size, keyFn, itemFn, new ComposeLambdaOwner(2039820996, true, optionsLambda));
        return wv4.a;
            }
            // Any mode other than 0 takes the category wheel path.
            default: {
        SelsaRaUiState uiState = (SelsaRaUiState) source;
        CategoryRepository repository = (CategoryRepository) titleSource;
        List secondary = (List) this.secondary;
        Callback tertiary = (Callback) this.tertiary;
        Callback quaternary = (Callback) this.quaternary;
        Callback quinary = (Callback) this.quinary;
        ModalSheetScope sheet = (ModalSheetScope) input;
        ComposeSupport.checkParameterNotNull(sheet, "$this$CenterZoomCategoryWheel");
        CategoryKeySelector selector = new CategoryKeySelector(6);
        List items = this.items;
        int size = items.size();
        CategoryKeyFunction keyFn = new CategoryKeyFunction(selector, items, 9);
        CategoryItemFunction itemFn = new CategoryItemFunction(2, items);
        PlayerSettingsOptionLambda optionsLambda = new PlayerSettingsOptionLambda(
                items, uiState, repository, selectedIndex, onSelect, secondary, content, tertiary, quaternary, quinary
        );
        sheet.items(size, keyFn, itemFn, new ComposeLambdaOwner(2039820996, true, optionsLambda));
        return wv4.a;
            }
        }
    }
}
