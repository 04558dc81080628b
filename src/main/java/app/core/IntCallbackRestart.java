package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.selsara.app.data.model.PlaylistEntity;

/** Restart lambda of SettingsUi.channelFontSizeSelector: composes it again with the captured arguments. */
public final class IntCallbackRestart implements Function2<Composer, Integer, Unit> {
    private final int value;
    private final int changed;
    private final Function1 onSelect;

    public IntCallbackRestart(int value, int changed, Function1 onSelect) {
        this.value = value;
        this.changed = changed;
        this.onSelect = onSelect;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SettingsUi.channelFontSizeSelector(value, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
