/*
 * Restart block of GlyphIconsKt.drawIconBadge: recomposes the badge with the same arguments and flags.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconBadgeRestartLambda implements Function2<Composer, Integer, Unit> {
    private final GlyphType glyph;
    private final Modifier modifier;
    private final boolean accent;
    private final boolean ghost;
    private final float contentPadding;
    private final float iconSize;
    private final float badgeRadius;
    private final int changed;
    private final int changed1;

    public IconBadgeRestartLambda(GlyphType glyph, Modifier modifier, boolean accent, boolean ghost, float contentPadding, float iconSize,
            float badgeRadius, int changed, int changed1) {
        this.glyph = glyph;
        this.modifier = modifier;
        this.accent = accent;
        this.ghost = ghost;
        this.contentPadding = contentPadding;
        this.iconSize = iconSize;
        this.badgeRadius = badgeRadius;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        GlyphIconsKt.drawIconBadge(glyph, modifier, accent, ghost, contentPadding, iconSize, badgeRadius, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }
}
