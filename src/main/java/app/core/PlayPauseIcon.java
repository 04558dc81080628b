/*
 * Draws a play or pause glyph over a soft rounded backdrop on a canvas. The backdrop is a rounded
 * rectangle filled with a vertical gradient that runs from translucent black to transparent. The
 * glyph is then centered, shrunk when compact, and drawn either as two rounded bars or as a filled
 * triangle whose corners are softened by a stroke. Color and mode are fixed per instance by the
 * constructor.
 */
package app.core;

import android.graphics.CornerPathEffect;

import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

public final class PlayPauseIcon implements Function1 {
    public final long iconColor;
    public final boolean isPaused;
    public final boolean isCompact;

    public PlayPauseIcon(long iconColor, boolean isCompact, boolean isPaused) {
        this.isCompact = isCompact;
        this.isPaused = isPaused;
        this.iconColor = iconColor;
    }

    @Override
    public final Object invoke(Object scope) {
        // Every size and position below is read from this scope, so the glyph follows the canvas
        // size on each draw.
        DrawScope $this$Canvas = (DrawScope) scope;

        long shadeColor = DismissIconTheme.withAlpha(DismissIconTheme.black, 0.36F);
        Object shade = DismissIconTheme.box(shadeColor);
        long clearColor = DismissIconTheme.transparent;
        // The gradient starts at black with 36% alpha and ends transparent. Its end is 45% of the
        // canvas height, which is read from the low 32 bits of the packed size.
        Brush brush = ComposerEmpty2.verticalGradient(ChannelFactory.listOf(new Object[]{shade, DismissIconTheme.box(clearColor)}),
                Float.intBitsToFloat((int) (DrawScopes.size($this$Canvas) & 0xffffffffL)) * 0.45F, 8);

        float left = DrawScopes.toPx($this$Canvas, 2);
        float top = DrawScopes.toPx($this$Canvas, (float) 1.5);
        // An offset is packed as two float bit patterns in one long: x in the high 32 bits and y
        // in the low 32. Every size and corner value below uses the same packing.
        long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
        // Taking 4dp off the width repeats the 2dp left inset on the right side. A 48dp canvas
        // gives a 44dp backdrop spanning 2dp to 46dp.
        float backgroundWidth = Float.intBitsToFloat((int) (DrawScopes.size($this$Canvas) >> 32)) - DrawScopes.toPx($this$Canvas, 4);
        // The backdrop covers 44% of the canvas height, just short of the gradient's 45% reach.
        float backgroundHeight = Float.intBitsToFloat((int) (DrawScopes.size($this$Canvas) & 0xffffffffL)) * 0.44F;
        long backgroundSize = (long) Float.floatToRawIntBits(backgroundWidth) << 32 | Float.floatToRawIntBits(backgroundHeight) & 0xffffffffL;
        float cornerDp = 14;
        float cornerX = DrawScopes.toPx($this$Canvas, cornerDp);
        float cornerY = DrawScopes.toPx($this$Canvas, cornerDp);
        RoundRectStyle.drawRoundRectBrush($this$Canvas, brush, topLeft, backgroundSize,
                (long) Float.floatToRawIntBits(cornerX) << 32 | Float.floatToRawIntBits(cornerY) & 0xffffffffL, 0.0F, null, 240);

        float centerX = Float.intBitsToFloat((int) (DrawScopes.size($this$Canvas) >> 32)) * 0.5F;
        float centerY = Float.intBitsToFloat((int) (DrawScopes.size($this$Canvas) & 0xffffffffL)) * 0.5F;

        float scale;

        if (isCompact) {
            // Compact mode scales every glyph dimension to 72%. For example, the 17.5dp bar height
            // becomes 12.6dp.
            scale = 0.72F;
        } else {
            scale = 1.0F;
        }

        boolean paused = isPaused;
        long color = iconColor;

        // Two rounded bars when isPaused is set, otherwise a rounded triangle.
        if (paused) {
            float barWidth = DrawScopes.toPx($this$Canvas, 4.6F * scale);
            float barHeight = DrawScopes.toPx($this$Canvas, 17.5F * scale);
            float gap = DrawScopes.toPx($this$Canvas, scale * 5.4F);
            // A radius of half the bar width makes both ends of each bar fully round.
            float barRadius = barWidth * 0.5F;
            long barCorner = (long) Float.floatToRawIntBits(barRadius) << 32 | Float.floatToRawIntBits(barRadius) & 0xffffffffL;
            float halfGap = gap * 0.5F;
            float barTop = centerY - barHeight * 0.5F;

            // The left bar ends at centerX - halfGap and the right bar starts at centerX +
            // halfGap, so the pair straddles the center. At full scale the bars span from center -
            // 7.3dp to center + 7.3dp (2.7 + 4.6).
            RoundRectStyle.drawRoundRect($this$Canvas, color,
                    (long) Float.floatToRawIntBits(centerX - halfGap - barWidth) << 32 | Float.floatToRawIntBits(barTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL, barCorner, null,
                    240);

            RoundRectStyle.drawRoundRect($this$Canvas, color,
                    (long) Float.floatToRawIntBits(centerX + halfGap) << 32 | Float.floatToRawIntBits(barTop) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL, barCorner, null,
                    240);
        } else {
            float triangleWidth = DrawScopes.toPx($this$Canvas, 15.5F * scale);
            float triangleHeight = DrawScopes.toPx($this$Canvas, 18.0F * scale);
            float offset = DrawScopes.toPx($this$Canvas, 1.8F * scale);
            // The back edge sits 0.45 of the width left of center and the tip sits 0.55 right, so
            // the triangle is exactly triangleWidth wide, shifted right by offset. At full scale
            // that puts the edge at center - 5.175dp and the tip at center + 10.325dp.
            float startX = centerX - 0.45F * triangleWidth + offset;
            float halfHeight = triangleHeight * 0.5F;

            Path path = PathFactory.create();

            path.moveTo(startX, centerY - halfHeight);

            path.lineTo(triangleWidth * 0.55F + centerX + offset, centerY);

            path.lineTo(startX, halfHeight + centerY);

            path.close();

            float cornerRadius = DrawScopes.toPx($this$Canvas, 2.6F * scale);

            // The shape is filled first, then the same path is stroked with a CornerPathEffect.
            // The stroke is 1.6 times the radius wide, so it widens the triangle slightly and
            // rounds its three corners.
            RoundRectStyle.drawPath($this$Canvas, path, color, PathStyles.FILL, 52);
            RoundRectStyle.drawPath($this$Canvas, path, color, PathStyles.stroke(cornerRadius * 1.6F, 1, AndroidPathEffect_androidKt.toComposePathEffect(new CornerPathEffect(cornerRadius))), 52);
        }

        return UnitValue.INSTANCE;
    }
}
