package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.selsara.app.data.model.PlaylistEntity;

/** Restart lambda of SettingsUi.showLabeledValue: composes it again with the captured arguments. */
public final class LabeledValueRestart implements Function2<Composer, Integer, Unit> {
    private final boolean secondary;
    private final String label;
    private final int changed;
    private final String value;

    public LabeledValueRestart(boolean secondary, String label, int changed, String value) {
        this.secondary = secondary;
        this.label = label;
        this.changed = changed;
        this.value = value;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SettingsUi.showLabeledValue(label, value, secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
