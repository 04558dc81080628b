/*
 * Layout result holding a fixed width, height, alignment-line map and placement block given at
 * construction. placeChildren does nothing here. The placement logic is only reachable through
 * getPlacementBlock.
 */
package app.core;

import java.util.Map;

public final class MeasureResultImpl implements LayoutResult {
    public final Map alignmentLines;
    public final UnaryFunction placementBlock;
    public final int width;
    public final int height;

    /**
     * The constructor takes width before height, while the interface getters come in the other
     * order.
     */
    public MeasureResultImpl(int width, int height, Map alignmentLines, UnaryFunction placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final void placeChildren() {
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final UnaryFunction getPlacementBlock() {
        return this.placementBlock;
    }
}
