package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * All three variants run the same body and draw the icon in the palette's icon colour; variant
 * only picks the branch.
 */
public final class ContentLambda2 implements Function2 {
    public final int variant;
    public final VectorIcon transition;

    public ContentLambda2(VectorIcon icon, int variant) {
        this.variant = variant;
        this.transition = icon;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                // Bit 0 of the second argument is passed through, and the second flag is (i & 3)
                // != 2; for example i = 2 gives false and i = 3 gives true.
                if (composer.shouldRender(i & 1, (i & 3) != 2)) {
                    IconContent.draw(this.transition, null, null, ThemePalettes.getPalette().iconColor, composer, 48, 4);
                } else {
                    composer.skipRemaining();
                }
                break;
            case 1:
                Composer composer2 = (Composer) p0;
                int i2 = ((Integer) p1).intValue();
                if (composer2.shouldRender(i2 & 1, (i2 & 3) != 2)) {
                    IconContent.draw(this.transition, null, null, ThemePalettes.getPalette().iconColor, composer2, 48, 4);
                } else {
                    composer2.skipRemaining();
                }
                break;
            default:
                Composer composer3 = (Composer) p0;
                int i3 = ((Integer) p1).intValue();
                if (composer3.shouldRender(i3 & 1, (i3 & 3) != 2)) {
                    IconContent.draw(this.transition, null, null, ThemePalettes.getPalette().iconColor, composer3, 48, 4);
                } else {
                    composer3.skipRemaining();
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
