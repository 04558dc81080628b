/*
 * A density scope that also reports the layout direction and whether it is right to left.
 */
package app.core;

public interface LayoutDirectional extends DensityScope {

    boolean isRtl();

    Direction getLayoutDirection();
}
