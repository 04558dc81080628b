/*
 * Function1 with two drawing modes, chosen by the constructor used. The (State, Shape, boolean)
 * constructor sets kind 0, which scales a graphics layer by the progress value and applies the
 * shape and the clip flag. The (List, boolean, State) constructor sets kind 1, which draws on a
 * Canvas one shaded dot per color in the list. Each dot has a shadow, a glow, a body and a
 * highlight, and bounces in a wave driven by the progress value.
 */
package app.core;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressDotsLambda implements Function1 {
    public final int kind;
    public final Object data;
    public final boolean flag;
    public final State progress;

    public ProgressDotsLambda(List list, boolean flag, State stateFlowSource) {
        this.kind = 1;
        this.data = list;
        this.flag = flag;
        this.progress = stateFlowSource;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GraphicsLayerScope graphicsLayerImpl = (GraphicsLayerScope) obj;
                ComposeSupport.checkParameterNotNull(graphicsLayerImpl, "$this$graphicsLayer");
                // The same value is used for X and Y, so a progress of 0.5 halves both dimensions
                // about the layer's pivot.
                float fFloatValue = ((Number) this.progress.getValue()).floatValue();
                graphicsLayerImpl.setScaleX(fFloatValue);
                graphicsLayerImpl.setScaleY(fFloatValue);
                graphicsLayerImpl.setShape((Shape) this.data);
                graphicsLayerImpl.setClip(this.flag);
                return Unit.INSTANCE;
            default:
                List list = (List) this.data;
                DrawScope drawScope2 = (DrawScope) obj;
                ComposeSupport.checkParameterNotNull(drawScope2, "$this$Canvas");
                int size = list.size();
                // Base dot radius in dp, 11.5 when flag is true and 13.5 otherwise, converted to
                // pixels; the shadow, glow and radii below all scale from it.
                float fW = DrawScopes.toPx(drawScope2, (float) (this.flag ? 11.5 : 13.5));
                float spacing = 3.15f * fW;
                // The packed size keeps width in the high 32 bits. step divides the width into
                // size + 1 gaps.
                float step = Float.intBitsToFloat((int) (DrawScopes.size(drawScope2) >> 32)) / (size + 1.0f);
                // step becomes the smaller of the two; a NaN comparison also takes spacing. For
                // example, with width 1000, 4 dots and fW 30, 1000 / 5 = 200 and spacing is 94.5,
                // so step is 94.5. With width 300, 300 / 5 = 60 is below 94.5, so step stays 60.
                if (!(spacing > step)) {
                    step = spacing;
                }
                // Centers the row of dots. With 4 dots, a step of 94.5 and a width of 1000,
                // rowWidth is 283.5 and startX is (1000 - 283.5) / 2 = 358.25. An empty list draws
                // nothing, because the loop does not run.
                float rowWidth = (size - 1) * step;
                float startX = (Float.intBitsToFloat((int) (DrawScopes.size(drawScope2) >> 32)) - rowWidth) * 0.5f;
                // The low 32 bits of the packed size hold the height. Dots rest near 80% of the
                // height, and a full lift raises them by 46% of the height.
                float baseY = Float.intBitsToFloat((int) (DrawScopes.size(drawScope2) & 4294967295L)) * 0.8f;
                float bounce = Float.intBitsToFloat((int) (DrawScopes.size(drawScope2) & 4294967295L)) * 0.46f;
                for (int i = 0; i < size; i++) {
                    float fFloatValue2 = ((Number) this.progress.getValue()).floatValue();
                    float index = i;
                    // lift is |sin(progress - 0.58 i)| and stays in 0..1. Each dot lags the
                    // previous one by 0.58 radians, which forms the wave. At a progress of 0.58,
                    // dot 1 has lift 0 and dot 0 has lift about 0.55.
                    float lift = Math.abs((float) Math.sin(fFloatValue2 - 0.58f * index));
                    long j = ((Color2) list.get(i)).value;
                    float x = index * step + startX;
                    float y = baseY - fW - lift * bounce;
                    float fall = 1.0f - lift;
                    // squash is (1 - lift) cubed, so a dot at rest (lift 0) is widest and
                    // flattest: radiusX = 1.14 fW and radiusY = 0.88 fW. At full lift it is a
                    // plain circle of radius fW.
                    float squash = fall * fall * fall;
                    float radiusX = (0.14f * squash + 1.0f) * fW;
                    float radiusY = (1.0f - squash * 0.12f) * fW;
                    // The shadow shrinks as the dot rises. At lift 1 the scale is 1 - 0.52 = 0.48,
                    // and the clamp keeps it within 0.35..1.
                    float shadowScale = RangeUtil.clamp(1.0f - lift * 0.52f, 0.35f, 1.0f);
                    float shadowWidth = 2.1f * fW * shadowScale;
                    Color2 color2 = new Color2(Color2.withAlpha(j, shadowScale * 0.42f));
                    Color2 color22 = new Color2(Color2.withAlpha(Color2.HIGHLIGHT, shadowScale * 0.35f));
                    long end = Color2.GRADIENT_END;
                    List shadowColors = ListUtils.listOf(new Color2[]{color2, color22, new Color2(end)});
                    // Offsets and sizes are packed as two float bit patterns in one long, with x
                    // or width in the high 32 bits and y or height in the low 32. Masking with
                    // 4294967295L keeps the low half from sign-extending over the high half.
                    int xBits = Float.floatToRawIntBits(x);
                    // Shadow under the dot
                    DrawScopes.drawOval(drawScope2, ComposerEmpty2.radialBrush(shadowColors,
                            Float.floatToRawIntBits(0.25f * fW + baseY) & 4294967295L | (long) xBits << 32,
                            Math.max(shadowWidth, 4.0f), 8),
                            (long) Float.floatToRawIntBits(x - shadowWidth * 0.5f) << 32
                            | Float.floatToRawIntBits(0.08f * fW + baseY) & 4294967295L,
                            (long) Float.floatToRawIntBits(shadowWidth) << 32
                            | Float.floatToRawIntBits(0.52f * fW * shadowScale) & 4294967295L);
                    // The glow is a radial brush from the dot color at 0.38 alpha out to
                    // GRADIENT_END, filling a circle of radius 2.15 fW around the dot center.
                    long glow = Color2.withAlpha(j, 0.38f);
                    List glowColors = ListUtils.listOf(new Color2[]{new Color2(glow), new Color2(end)});
                    long center = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                    float glowRadius = 2.15f * fW;
                    ComposeRecompose.drawBrushCircle(drawScope2, ComposerEmpty2.radialBrush(glowColors, center, glowRadius, 8), glowRadius,
                            (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L,
                            null, 120);
                    long shine = Color2.SHINE;
                    Color2 color23 = new Color2(Color2.withAlpha(shine, 0.96f));
                    Color2 color24 = new Color2(j);
                    // The outer gradient stop is the dot color with red, green and blue scaled by
                    // 0.48, at full alpha, in the same color space.
                    long jA = ColorUtils.fromComponents(Color2.red(j) * 0.48f, Color2.green(j) * 0.48f, Color2.blue(j) * 0.48f, 1.0f, Color2.colorSpace(j));
                    List bodyColors = ListUtils.listOf(new Color2[]{color23, color24, new Color2(jA)});
                    long bodyX = Float.floatToRawIntBits(x - 0.32f * radiusX);
                    // The body gradient's center sits up and left of the dot center, by 0.32
                    // radiusX and 0.34 radiusY. Its radius is 1.45 times the larger of the two
                    // radii.
                    Brush bodyBrush = ComposerEmpty2.radialBrush(bodyColors, Float.floatToRawIntBits(y - radiusY * 0.34f) & 4294967295L | bodyX << 32,
                            Math.max(radiusX, radiusY) * 1.45f, 8);
                    long left = Float.floatToRawIntBits(x - radiusX);
                    DrawScopes.drawOval(drawScope2, bodyBrush, Float.floatToRawIntBits(y - radiusY) & 4294967295L | left << 32,
                            (long) Float.floatToRawIntBits(radiusX * 2.0f) << 32
                            | Float.floatToRawIntBits(radiusY * 2.0f) & 4294967295L);
                    // A small SHINE circle of radius 0.24 fW at 0.78 alpha is drawn last, so it
                    // sits over the body near the gradient center.
                    ComposeRecompose.drawColorCircle(drawScope2, Color2.withAlpha(shine, 0.78f), fW * 0.24f,
                            (long) Float.floatToRawIntBits(x - radiusX * 0.34f) << 32
                            | Float.floatToRawIntBits(y - radiusY * 0.36f) & 4294967295L, 120);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor: stores the progress state, the shape to apply and the clip flag for the
     * graphics layer branch.
     */
    public ProgressDotsLambda(State stateFlowSource, Shape shape, boolean flag) {
        this.kind = 0;
        this.progress = stateFlowSource;
        this.data = shape;
        this.flag = flag;
    }
}
