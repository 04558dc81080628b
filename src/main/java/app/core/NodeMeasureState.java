/*
 * Mutable measuring state for a node: density, an animator holder, packed constraints and a zoom
 * value.
 */
package app.core;

import app.core.ej0;

public final class NodeMeasureState {
    public TaggedHolder animator;
    public long constraints;
    public final LayoutDensity density;
    public float zoom;

    public NodeMeasureState(LayoutDensity density) {
        this.density = density;
        // Starts from the constraints that ej0.b builds from 0, 0 and 15.
        this.constraints = ej0.b(0, 0, 15);
    }
}
