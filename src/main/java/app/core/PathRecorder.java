/*
 * Declares a receiver for path and drawing commands: moves and lines, plain and relative quadratic
 * and cubic segments, clipping, rotation, matrix setup and several draw calls. All the curve
 * methods and most draw calls take a DrawPaint scope, while moveTo and lineTo take only
 * coordinates.
 */
package app.core;

public interface PathRecorder {
    void lineTo(float x, float y);

    void clear();

    void moveTo(float x, float y);

    void setClip(RectF2 clip);

    void quadTo(float x1, float y1, float x2, float y2, DrawPaint scope);

    void animateFloat(float value, long duration, DrawPaint scope);

    void relQuadTo(float x1, float y1, float x2, float y2, DrawPaint scope);

    void drawRect(PaintSource paint, DrawPaint scope);

    void finish();

    void drawClipped(RectF2 clip, DrawPaint scope);

    void close();

    void setRotation(float angle);

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, DrawPaint scope);

    void drawLayer(PaintSource paint, long offset, long size, long color, DrawPaint scope);

    /**
     * The only draw call that takes a plain int color and no DrawPaint scope.
     */
    void drawBox(float x, float y, float width, float height, int color);

    void setMatrix(float[] matrix);

    void relCubicTo(float x1, float y1, float x2, float y2, float x3, float y3, DrawPaint scope);

    void reset();

    void drawColor(long color, long offset, DrawPaint scope);

    void drawShape(Path2 shape, DrawPaint scope);

    void setBrush(Path2 brush);
}
