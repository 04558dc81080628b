/*
 * Arranges the given sizes within totalSize, writing into outPositions, and exposes a spacing
 * value.
 */
package app.core;

public interface SpacedArrangement {
    float getSpacing();

    void arrange(DensityScope density, int totalSize, int[] sizes, int[] outPositions);
}
