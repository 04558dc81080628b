/*
 * Modifier node that draws a background color and a brush behind the node's content, either as
 * plain rectangles or inside an outline for any other shape. The outline is cached against the
 * draw size, layout direction and shape, and onReadsChanged throws that cache away and asks for a
 * redraw.
 */
package app.core;

import app.core.e6;
import app.core.fw;
import app.core.v4;
import app.core.yp2;
import app.core.zv2;

public final class PainterNode2 extends yp2 implements DrawingNode, ReadObservingNode, SemanticsProvidingNode {
    public fw brush;
    public float alpha;
    public DrawShape shape;
    public long backgroundColor;
    public zv2 pendingOutline;
    public long cachedSize;
    public Direction cachedLayoutDirection;
    public zv2 cachedOutline;
    public DrawShape cachedShape;

    @Override
    public final boolean shouldMergeDescendants() {
        return false;
    }

    @Override
    public final void onMeasureResultChanged() {
    }

    @Override
    public final void onReadsChanged() {
        // Wiping the keys keeps draw from matching the old outline after this call.
        this.cachedSize = 9205357640488583168L;
        this.cachedLayoutDirection = null;
        this.cachedOutline = null;
        this.cachedShape = null;
        AspectRatioModifiers.invalidateDraw(this);
    }

    @Override
    public final boolean shouldClearDescendants() {
        return false;
    }

    @Override
    public final void draw(NodeDrawScope drawScope) {
        CanvasScope drawContext = drawScope.canvasScope;
        // Rectangles skip the outline cache entirely and draw with the rect helpers.
        if (shape == BasicShapes.rectangle) {
            // Background is painted before the brush, so the brush sits on top of it.
            if (!Color2.areEqual(backgroundColor, Color2.UNSPECIFIED)) {
                ComposeRecompose.drawRectWithColor(drawScope, backgroundColor, 0L, 126);
            }
            fw brush = this.brush;
            if (brush != null) {
                ComposeRecompose.drawRectWithBrush(drawScope, brush, 0L, 0L, alpha, null, 118);
            }
        } else {
            zv2 outline;
            if (SizeUtils.areEqual(drawContext.context.getSize(), cachedSize) && drawScope.getLayoutDirection() == cachedLayoutDirection && ComposeSupport.areEqual(cachedShape, shape)) {
                outline = cachedOutline;
                ComposeSupport.checkNotNull(outline);
            } else {
                // On a miss, observeReads is given a v4 built from this node and the scope; the
                // outline is then taken from pendingOutline, which is cleared so a later miss
                // cannot reuse it.
                WindowInsetsStrategy.observeReads(this, new v4(this, drawScope, 5));
                outline = pendingOutline;
                pendingOutline = null;
            }
            // The cache keys are written on both paths, hit or miss.
            cachedOutline = outline;
            cachedSize = drawContext.context.getSize();
            cachedLayoutDirection = drawScope.getLayoutDirection();
            cachedShape = shape;
            ComposeSupport.checkNotNull(outline);
            if (!Color2.areEqual(backgroundColor, Color2.UNSPECIFIED)) {
                e6.q(drawScope, outline, backgroundColor);
            }
            fw brush = this.brush;
            if (brush != null) {
                e6.p(drawScope, outline, brush, alpha, null, 56);
            }
        }
        // Content is drawn last, over the background and brush.
        drawScope.drawContent();
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void applySemantics(Bundle2 receiver) {
        Styles.setShape(receiver, this.shape);
    }
}
