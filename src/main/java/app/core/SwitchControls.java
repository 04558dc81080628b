package app.core;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** androidx.compose.material3.Switch under the name its caller uses: a display-only switch (no onCheckedChange). */
public final class SwitchControls {
    private SwitchControls() {
    }

    /** Switch(checked, onCheckedChange = null, modifier, colors = colors); the flag is R8's kept constant and reaches no parameter. */
    public static void switchControl(boolean checked, Modifier modifier, boolean flag, SwitchColorSet colors, Composer composer, int changed) {
        SwitchKt.Switch(checked, null, modifier, null, true, colors.colors, null, composer, changed, 0);
    }
}
