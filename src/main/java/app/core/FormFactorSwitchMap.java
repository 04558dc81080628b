/*
 * Maps each UiFormFactorMode ordinal to a case number from 1 to 5 for switch statements.
 */
package app.core;

import com.selsara.app.data.model.UiFormFactorMode;

public abstract class FormFactorSwitchMap {
    // Lookup table for switching over UiFormFactorMode.
    public static final int[] $SwitchMap$com$selsara$app$data$model$UiFormFactorMode;

    static {
        int[] map = new int[UiFormFactorMode.values().length];
        // Each entry has its own try, so a constant missing at run time leaves only its slot at 0
        // while the rest are still filled.
        try {
            map[UiFormFactorMode.TV_10_FOOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UiFormFactorMode.MOBILE_PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UiFormFactorMode.TABLET_STUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[UiFormFactorMode.TOUCH_MODERN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[UiFormFactorMode.AUTO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selsara$app$data$model$UiFormFactorMode = map;
    }
}
