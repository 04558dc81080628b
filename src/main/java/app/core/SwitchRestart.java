package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.selsara.app.data.model.PlaylistEntity;

/** Restart lambda of SettingsUi.settingsSwitch: composes it again with the captured arguments. */
public final class SwitchRestart implements Function2<Composer, Integer, Unit> {
    private final String title;
    private final String desc;
    private final boolean checked;
    private final Function1 onCheckedChange;
    private final int changed;

    /** The trailing int is the kind R8 merged this lambda under; it picks nothing else here. */
    public SwitchRestart(String title, String desc, boolean checked, Function1 onCheckedChange, int changed, int kind) {
        this.title = title;
        this.desc = desc;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SettingsUi.settingsSwitch(title, desc, checked, onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
