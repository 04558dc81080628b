package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One subtitle size button of SettingsContentLambda kind 2: hands its size in sp to onSelect. The
 * panel state and sheet the caller captures with it are kept as given.
 */
public final class FontSizeAction implements Function0<Unit> {
    private final Function1 onSelect;
    private final float size;
    private final MutableState panelState;
    private final Object sheet;

    public FontSizeAction(Function1 onSelect, float size, MutableState panelState, Object sheet) {
        this.onSelect = onSelect;
        this.size = size;
        this.panelState = panelState;
        this.sheet = sheet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        onSelect.invoke(size);
        return Unit.INSTANCE;
    }
}
