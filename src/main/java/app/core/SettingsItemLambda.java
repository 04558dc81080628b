/*
 * Composable function object that forwards its captured title, subtitle, selection, value source,
 * modifier and defaults to SettingsUi.settingsRadioItem.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Function0 valueSource;
    public final Modifier modifier;
    public final int defaults;

    public SettingsItemLambda(int flags, int defaults, String title, String subtitle, Function0 contentValueSource, Modifier modifier, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.valueSource = contentValueSource;
        this.modifier = modifier;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Argument order differs from the constructor's: defaults comes before title, and composer
        // sits between subtitle and valueSource.
        SettingsUi.settingsRadioItem(SystemBarsController.updateChangedFlags(1), this.defaults, this.title, this.subtitle, composer, this.valueSource, this.modifier, this.selected);
        return UnitValue.INSTANCE;
    }
}
