/*
 * Draw lambdas tinted with a color whose alpha comes from a State read on every draw. Kind 0, used
 * with drawWithContent, fills an 18dp-cornered rounded rectangle with a radial glow that fades
 * from the tinted color at the centre to transparent, then draws the content on top. Any other
 * kind, used with drawBehind, strokes a 1.6dp outline with 50dp corners in the tinted color.
 */
package app.core;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressFadeLambda implements Function1 {
    public final int kind;
    public final long color;
    public final State alphaState;

    public ProgressFadeLambda(long color, State alphaState, int kind) {
        this.kind = kind;
        this.color = color;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        State alphaState = this.alphaState;
        long color = this.color;
        switch (kind) {
            case 0:
                {
                    ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                    Checks.checkNotNullParameter(contentDrawScope, "$this$drawWithContent");
                    // Reading the State inside the draw lambda means each draw uses the current
                    // alpha.
                    long fadedColor = Color2.copyWithAlpha(color, ((Number) alphaState.getValue()).floatValue());
                    Color2 inner = new Color2(fadedColor);
                    long transparent = Color2.TRANSPARENT;
                    List colors = ListUtils.listOf(new Color2[]{inner, new Color2(transparent)});
                    DrawScope canvasScope = contentDrawScope;
                    // The size packs the width's float bits in the high 32 bits and the height's
                    // in the low 32, and halving each gives the centre. For example, a 200×100
                    // size gives centre (100, 50), packed back the same way.
                    float centerX = Float.intBitsToFloat((int) (DrawScopes.size(canvasScope) >> 32)) * 0.5F;
                    DrawScope drawContext = canvasScope;
                    float centerY = Float.intBitsToFloat((int) (DrawScopes.size(drawContext) & 0xffffffffL)) * 0.5F;
                    long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                    // For the radius, masking with 0x7fffffff clears each float's sign bit before
                    // the larger side is taken; a 200×100 size gives a radius of 156.
                    long size = DrawScopes.size(drawContext);
                    // Radius reaches 78% of the larger side.
                    Brush glow = Gradients.radialGradient(colors, center,
                            Math.max(Float.intBitsToFloat((int) (size >> 32 & 0x7fffffffL)),
                            Float.intBitsToFloat((int) (size & 0x7fffffffL))) * 0.78F, 8);
                    float cornerDp = 18;
                    float cornerX = DrawScopes.toPx(contentDrawScope, cornerDp);
                    float cornerY = DrawScopes.toPx(contentDrawScope, cornerDp);
                    // The corner radius is packed the same way, with the x radius in the high half
                    // and the y radius in the low half.
                    ComposeRecompose.drawBrushRoundRect(contentDrawScope, glow, 0L, 0L,
                            (long) Float.floatToRawIntBits(cornerX) << 32 | 0xffffffffL & Float.floatToRawIntBits(cornerY), 0.0F,
                            null, 246);
                    // The content is drawn after the glow, so it appears on top of it.
                    contentDrawScope.drawContent();
                    return unit;
                }
            default:
                {
                    DrawScope drawScope = (DrawScope) obj;
                    Checks.checkNotNullParameter(drawScope, "$this$drawBehind");
                    // A 50dp radius goes into both halves of the packed corner, and the 1.6dp
                    // stroke style outlines the rectangle instead of filling it.
                    float corner = DrawScopes.toPx(drawScope, 50.0F);
                    ComposeRecompose.drawColorRoundRect(drawScope, Color2.copyWithAlpha(color, ((Number) alphaState.getValue()).floatValue()), 0L, 0L,
                            (long) Float.floatToRawIntBits(corner) << 32 | 0xffffffffL & Float.floatToRawIntBits(corner),
                            PathStyles.stroke(DrawScopes.toPx(drawScope, (float) 1.6), 0, null), 230);
                    return unit;
                }
        }
    }
}
