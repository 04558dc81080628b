/*
 * Two-argument lambda that passes the BrushScope, the stored brush stops and the float argument to
 * RangeUtil.scaleBrush. Kind 0 passes true as the flag, and any other kind passes false.
 */
package app.core;

public final class ScaledBrushLambda extends AbstractComposeLambda implements SuspendFunction2 {
    public final int kind;
    public final BrushStop[] brushes;

    public ScaledBrushLambda(BrushStop[] brushStops, int i) {
        super(2);
        this.kind = i;
        this.brushes = brushStops;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return RangeUtil.scaleBrush((BrushScope) obj, true, this.brushes, ((Number) obj2).floatValue());
            default:
                return RangeUtil.scaleBrush((BrushScope) obj, false, this.brushes, ((Number) obj2).floatValue());
        }
    }
}
