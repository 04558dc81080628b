/*
 * Captures the arguments of one PlayerUi.iconButton call so Compose can rerun it as a two-argument
 * function that takes the Composer and an int.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlaybackOverlayLambda implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final long tint;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public PlaybackOverlayLambda(ImageVector imageVector, String str, long j, Modifier modifier, boolean zExpanded, Function0 clickHandler, int i, int i2) {
        this.icon = imageVector;
        this.label = str;
        this.tint = j;
        this.modifier = modifier;
        this.enabled = zExpanded;
        this.onClick = clickHandler;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the lowest bit before updateChangedFlags; for example, stored flags 6
        // become 7. defaultFlags are passed on unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PlayerUi.iconButton(this.icon, this.label, this.tint, this.modifier, this.enabled, this.onClick, (Composer) obj, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
