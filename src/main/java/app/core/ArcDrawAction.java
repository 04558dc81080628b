/*
 * Draw callback for an animated ring: it rotates the canvas about its center by the sum of two
 * animated angles, then draws a filled arc for the current progress and a track arc over the rest
 * of the circle, leaving equal gaps between them. The canvas is saved before the rotation and
 * restored in a finally block, so the rotation does not carry into later drawing even if an arc
 * call throws.
 */
package app.core;

public final class ArcDrawAction implements Function1 {
    public final AnimatedState progress;
    public final int segments;
    public final float startAngle;
    public final float sweepStep;
    public final AnimatedState baseAngle;
    public final AnimatedState sweepAngle;
    public final long trackColor;
    public final Shadow2 stroke;
    public final long fillColor;

    public ArcDrawAction(AnimatedFloat progress, int segments, float startAngle, float sweepStep,
            AnimatedFloat baseAngle, AnimatedFloat sweepAngle, long trackColor, Shadow2 stroke, long fillColor) {
        this.progress = progress;
        this.segments = segments;
        this.startAngle = startAngle;
        this.sweepStep = sweepStep;
        this.baseAngle = baseAngle;
        this.sweepAngle = sweepAngle;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.fillColor = fillColor;
    }

    @Override
    public final Object invoke(Object o) {
        DrawScope2 drawScope = (DrawScope2) o;
        float animProgress = ((Number) this.progress.getValue()).floatValue() * 360.0f;
        
        int segmentCount = this.segments;
        float totalSweep;
        if (segmentCount != 0) {
            long w = drawScope.getSize();
            float width = Float.intBitsToFloat((int) (w & 0xFFFFFFFFL));
            float height = Float.intBitsToFloat((int) (w >> 32));
            // With segments nonzero, a size whose low 32 bits exceed its high 32 bits uses
            // startAngle alone, and any other size adds sweepStep; with segments zero, startAngle
            // is used as is.
            totalSweep = width > height ? this.startAngle : this.startAngle + this.sweepStep;
        } else {
            totalSweep = this.startAngle;
        }
        
        long w = drawScope.getSize();
        float height = Float.intBitsToFloat((int) (w >> 32));
        // circumference of the arc, converted before turning the sweep into degrees
        float density = (float) (drawScope.toDp(height) * Math.PI);
        // Example: a value of 10 on a circumference of 100 gives 36 degrees.
        float targetSweepAngle = (totalSweep / density) * 360.0f;
        
        float baseAngleValue = ((Number) this.baseAngle.getValue()).floatValue();
        float clipAngle = baseAngleValue + ((Number) this.sweepAngle.getValue()).floatValue();
        
        long centerOffset = drawScope.getCenter();
        CanvasState canvasState = drawScope.getDrawContext();
        long layerId = canvasState.getSize();
        
        canvasState.getCanvas().save();
        try {
            ((CanvasHandle) canvasState.transform).rotate(centerOffset, clipAngle);
            
            float mainSweep = Math.min(animProgress, targetSweepAngle);
            // Example: progress 0.25 gives 90 degrees; with a 36-degree gap the track starts at
            // 126 and sweeps 198 degrees to 324, leaving 36 degrees on each side of the 0 to 90
            // fill arc.
            float trackSweep = 360.0f - animProgress - (mainSweep * 2.0f);
            
            ComposeUtils.drawArc(drawScope, mainSweep + animProgress, trackSweep, this.trackColor, this.stroke);
            ComposeUtils.drawArc(drawScope, 0.0f, animProgress, this.fillColor, this.stroke);
        } finally {
            DividerKt.restoreTransform(canvasState, layerId);
        }
        
        return Unit.INSTANCE;
    }
}
