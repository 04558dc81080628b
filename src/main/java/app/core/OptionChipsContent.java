package app.core;

import java.util.List;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The chips of an option picker in a FlowRow: one pill a (value, label) option, selected when its
 * value is the current one; a click hands the option's value to onSelect.
 */
public final class OptionChipsContent implements Function3<FlowRowScope, Composer, Integer, Unit> {
    private final int value;
    private final int kind;
    private final List options;
    private final Function1 onSelect;

    public OptionChipsContent(int value, int kind, List options, Function1 onSelect) {
        this.value = value;
        this.kind = kind;
        this.options = options;
        this.onSelect = onSelect;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(FlowRowScope scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            for (Object item : options) {
                Pair option = (Pair) item;
                int optionValue = ((Number) option.getFirst()).intValue();
                SettingsComponents.settingsButton((String) option.getSecond(), optionValue == value, () -> {
                    onSelect.invoke(optionValue);
                    return Unit.INSTANCE;
                }, null, null, null, null, false, false, null, 0.0F, composer, 0, 0, 2040);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
