/*
 * Measure step that measures its child once and reports either the child's size or zero. A
 * predicate over a held state can hide the child during the lookahead pass only; the main pass
 * always reports the measured size.
 */
package app.core;

public final class RangeInvoker extends AbstractComposeLambda implements Function3 {
    public final Function1 predicate;
    public final RangeHolder holder;

    public RangeInvoker(Function1 predicate, RangeHolder holder) {
        super(3);
        this.predicate = predicate;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        MeasureScope measureScope = (MeasureScope) o;
        Position placeable = ((LayoutSource) o2).measure(((Constraints) o3).value);
        
        long size;
        if (measureScope.isLookingAhead()) {
            Object value = this.holder.state.getValue();
            boolean isAllowed = ((Boolean) this.predicate.invoke(value)).booleanValue();
            if (!isAllowed) {
                // A rejected value reports width 0 and height 0, while the child keeps its
                // measured size.
                size = 0L;
            } else {
                int width = placeable.width;
                int height = placeable.height;
                // Packs width into the high 32 bits and height into the low 32; width 100 and
                // height 40 unpack below to 100 and 40.
                size = ((long) width << 32) | ((long) height & 0xFFFFFFFFL);
            }
        } else {
            int width = placeable.width;
            int height = placeable.height;
            size = ((long) width << 32) | ((long) height & 0xFFFFFFFFL);
        }

        int packedWidth = (int) (size >> 32);
        int packedHeight = (int) (size & 0xFFFFFFFFL);
        
        ScopeCallback scopeCallback = new ScopeCallback(placeable, 2);
        return measureScope.layout(packedWidth, packedHeight, EmptyReadOnlyMap.EMPTY, scopeCallback);
    }
}
