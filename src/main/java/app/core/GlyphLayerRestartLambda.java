/*
 * Restart block of GlyphIconsKt.drawGlyphLayer: recomposes the glyph layer with the same arguments and flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlyphLayerRestartLambda implements Function2<Composer, Integer, Unit> {
    private final GlyphType glyph;
    private final Modifier modifier;
    private final float contentPadding;
    private final boolean ghost;
    private final int changed;
    private final int changed1;

    public GlyphLayerRestartLambda(GlyphType glyph, Modifier modifier, float contentPadding, boolean ghost, int changed, int changed1) {
        this.glyph = glyph;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.ghost = ghost;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        GlyphIconsKt.drawGlyphLayer(glyph, modifier, contentPadding, ghost, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
