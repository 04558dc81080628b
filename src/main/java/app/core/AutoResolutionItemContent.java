/*
 * Renders one lazy-list item for the automatic resolution choice by calling
 * FlagHolder.settingsOption with fixed label and description text. The selected flag, position,
 * FocusRequester, controller and four style states are captured at construction and read on each
 * composition. The click action is an AutoResolutionSelect built from the controller and the
 * styles, and it is cached in the composer's remembered slot. Focus wiring applies only when the
 * position is negative.
 */
package app.core;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class AutoResolutionItemContent implements Function3 {
    public final boolean selected;
    public final int position;
    public final FocusRequester resolutionProvider;
    public final PlayerController selectionState;
    public final MutableState labelStyle;
    public final MutableState valueStyle;
    public final MutableState iconStyle;
    public final MutableIntState shape;

    public AutoResolutionItemContent(boolean selected, int position, FocusRequester resolutionProvider, PlayerController selectionState, MutableState labelStyle, MutableState valueStyle, MutableState iconStyle, MutableIntState shape) {
        this.selected = selected;
        this.position = position;
        this.resolutionProvider = resolutionProvider;
        this.selectionState = selectionState;
        this.labelStyle = labelStyle;
        this.valueStyle = valueStyle;
        this.iconStyle = iconStyle;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier;
        LazyItemScope itemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Checks.checkParameterNotNull(itemScope, "$this$item");
        // z is false only when bit 4 of the change flags is set and bit 0 is clear; the composer
        // combines it with bit 0 to decide between running the body and skipping.
        boolean z = (intValue & 17) != 16;
        int i = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(z, i)) {
            int i2 = this.position;
            Modifier modifier2 = ModifierCompanion.EMPTY;
            // A negative position wraps the empty modifier with the FocusRequester through
            // ChannelFactory.withCallback; zero or any positive position keeps the plain empty
            // modifier.
            if (i2 < 0) {
                modifier = ChannelFactory.withCallback(modifier2, this.resolutionProvider);
            } else {
                modifier = modifier2;
            }
            PlayerController controller = this.selectionState;
            boolean changed = composerImpl.changed(controller);
            Object remembered = composerImpl.rememberedValue();
            // The action is rebuilt only on first composition (empty slot) or when the controller
            // instance changed, so style state changes alone reuse the cached action.
            if (changed || remembered == ComposerEmpty.EMPTY) {
                remembered = new AutoResolutionSelect(controller, this.labelStyle, this.valueStyle, this.iconStyle, this.shape, 0);
                composerImpl.updateRememberedValue(remembered);
            }
            FlagHolder.settingsOption(54, 0, "Auto (Max 4K UHD)", "Automatically selects highest bandwidth resolution", composerImpl, (Function0) remembered, modifier, this.selected);
        } else {
            // When skipped, the previous output of this group is kept unchanged.
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
