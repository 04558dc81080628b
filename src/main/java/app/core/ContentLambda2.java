/*
 * Composable lambda that draws the stored ImageVector tinted with the theme accent colour. The
 * variant picks a switch branch, but every branch makes the identical draw call, so any variant
 * value gives the same output.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {
    public final int variant;
    public final ImageVector transition;

    public ContentLambda2(ImageVector icon, int variant) {
        this.variant = variant;
        this.transition = icon;
    }

    /**
     * p0 is the Composer and p1 is the boxed change-flags integer passed by the caller.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                // (i & 3) != 2 tells the composer whether inputs may have changed. When
                // shouldExecute returns false, the body is skipped and skipToGroupEnd keeps the
                // previous output.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    IconContent.draw(this.transition, null, null, ThemePalettes.getAccentColor(), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) p0;
                int i2 = ((Integer) p1).intValue();
                if (composer2.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                    IconContent.draw(this.transition, null, null, ThemePalettes.getAccentColor(), composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            default:
                Composer composer3 = (Composer) p0;
                int i3 = ((Integer) p1).intValue();
                if (composer3.shouldExecute((i3 & 3) != 2, i3 & 1)) {
                    IconContent.draw(this.transition, null, null, ThemePalettes.getAccentColor(), composer3, 48, 4);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
