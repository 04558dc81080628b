/*
 * Defers one call on a MainViewModel that is fixed at construction until invoke runs. The kind
 * chooses the method, and the stored argument is passed as the index.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of the view model's index-based actions, chosen by {@code actionKind},
 * with {@code argument} as the index.
 */
public final class DeferredPlayerAction implements Function0 {

    public final int    actionKind;
    public final MainViewModel target;
    public final int    argument;

    /**
     * The parameters arrive as target, argument, kind, which is not the order the fields are
     * declared in.
     */
    public DeferredPlayerAction(MainViewModel target, int argument, int kind) {
        this.actionKind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * target must be a MainViewModel; any other type fails the cast.
     */
    @Override
    public Object invoke() {
        MainViewModel vm = (MainViewModel) target;
        // Kinds 0 to 17 cycle through three calls by kind modulo 3: remainder 0 sets grid columns,
        // 1 sets stream quality and 2 plays in slot with a null second argument. For example, kind
        // 7 sets stream quality. Kind 18 also plays in slot, and any other value, including a
        // negative one, selects the item.
        switch (actionKind) {
            case 0:  vm.setGridColumns(argument); break;
            case 1:  vm.setStreamQuality(argument); break;
            case 2:  vm.playInSlot(argument, null); break;
            case 3:  vm.setGridColumns(argument); break;
            case 4:  vm.setStreamQuality(argument); break;
            case 5:  vm.playInSlot(argument, null); break;
            case 6:  vm.setGridColumns(argument); break;
            case 7:  vm.setStreamQuality(argument); break;
            case 8:  vm.playInSlot(argument, null); break;
            case 9:  vm.setGridColumns(argument); break;
            case 10: vm.setStreamQuality(argument); break;
            case 11: vm.playInSlot(argument, null); break;
            case 12: vm.setGridColumns(argument); break;
            case 13: vm.setStreamQuality(argument); break;
            case 14: vm.playInSlot(argument, null); break;
            case 15: vm.setGridColumns(argument); break;
            case 16: vm.setStreamQuality(argument); break;
            case 17: vm.playInSlot(argument, null); break;
            case 18: vm.playInSlot(argument, null); break;
            default: vm.selectItem(argument); break;
        }
        return UnitValue.INSTANCE;
    }

}
