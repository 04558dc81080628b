/*
 * Restart lambda that calls FutureUtils.StatusChip again with a captured colour, text, click
 * callback, icon vector and modifier. It lets the composer recompose just the chip. The
 * constructor's changed argument is not kept, and invoke always passes computeChangedFlags(1)
 * together with the stored defaultFlags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleBarContent implements Function2 {
    public final ImageVector style;
    public final long color;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int defaultFlags;

    public TitleBarContent(int changed, int defaultFlags, long color, String text, Function0 onClick, ImageVector style, Modifier modifier) {
        this.style = style;
        this.color = color;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second lambda argument is ignored.
        Composer composer = (Composer) p1;
        FutureUtils.StatusChip(SystemBarsController.computeChangedFlags(1), this.defaultFlags, this.color, this.text, composer, this.onClick, this.style, this.modifier);
        return UnitResult.INSTANCE;
    }
}
