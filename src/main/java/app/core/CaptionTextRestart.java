package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts MovieDetailScreenKt.MetaTag with the arguments of the call that composed it. */
public final class CaptionTextRestart implements Function2 {
    public final long color;
    public final String text;
    public final int changed;
    public final int defaults;

    public CaptionTextRestart(long color, String text, int changed, int defaults) {
        this.color = color;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        MovieDetailScreenKt.MetaTag(text, color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
