/*
 * Draws the node's content, then a brush-filled rounded rectangle over it, in one of three ways:
 * at full size, clipped to an inset rectangle, or shrunk and offset with shape.
 */
package app.core;

import app.core.fw;
import app.core.m50;
import app.core.wv4;
import app.core.zf1;

public final class ClippedDrawLambda implements zf1 {
    public final boolean clip;
    public final fw brush;
    /**
     * Packed size: the high 32 bits hold the width and the low 32 bits the height, each as float
     * bits.
     */
    public final long size;
    public final float threshold;
    public final float inset;
    public final long offsetX;
    public final long offsetY;
    public final Shadow2 shape;

    public ClippedDrawLambda(
            boolean clip,
            fw brush,
            long size,
            float threshold,
            float inset,
            long offsetX,
            long offsetY,
            Shadow2 shape
    ) {
        this.clip = clip;
        this.brush = brush;
        this.size = size;
        this.threshold = threshold;
        this.inset = inset;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object input) {
        NodeDrawScope drawScope = (NodeDrawScope) input;
        drawScope.drawContent();
        CanvasScope drawContext = drawScope.canvasScope;
        if (clip) {
            ComposeRecompose.drawRoundRectWithBrush(drawScope, brush, 0L, 0L, size, 0.0F, null, 246);
        } else {
            float width = Float.intBitsToFloat((int) (size >> 32));
            // Narrow case: a width below threshold keeps the full-size fill but clips it to the
            // drawing area shrunk by inset on each side, so 100 by 50 with inset 4 gives 4,4 to
            // 96,46.
            if (width < threshold) {
                float clipWidth = Float.intBitsToFloat((int) (drawContext.context.getSize() >> 32));
                float clipInset = inset;
                clipWidth -= clipInset;
                float clipBottom = Float.intBitsToFloat((int) (drawContext.context.getSize() & 0xffffffffL));

                DrawingContext canvas = drawContext.context;
                long savedState = canvas.getSize();
                canvas.getCanvas().save();
                try {
                    ((DrawingContext) ((ContextTransform) canvas.transform).context).getCanvas().clipRect(clipInset, clipInset, clipWidth, clipBottom - clipInset, 0);
                    ComposeRecompose.drawRoundRectWithBrush(drawScope, brush, 0L, 0L, size, 0.0F, null, 246);
                } finally {
                    // Runs in finally, so m50.x receives the canvas and the size saved before
                    // clipping even when drawing throws.
                    m50.x(canvas, savedState);
                }
            } else {
                // Wide case: size is passed with threshold to FlowCollector2.shrink, and the
                // result is drawn at offsetX, offsetY with shape.
                long offset = FlowCollector2.shrink(size, threshold);
                ComposeRecompose.drawRoundRectWithBrush(drawScope, brush, offsetX, offsetY, offset, 0.0F, shape, 208);
            }

        }
        return wv4.a;
    }
}
