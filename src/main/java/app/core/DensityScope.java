package app.core;

/**
 * Declares conversions between pixels, dp and sp, both as single floats and as packed long sizes,
 * plus the density and font scale they depend on.
 */
public interface DensityScope {

    long toDpSize(float f);

    float toDp(int px);

    float toSp(float f);

    float getFontScale();

    float toPx(float f);

    float getDensity();

    int roundToPx(float f);

    long toDpSizeFromPx(long size);

    float toSpFromPx(long spPx);

    long toPxSize(long size);

    float toDpFromPx(long value);

}
