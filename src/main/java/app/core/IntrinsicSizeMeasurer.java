/*
 * Declares a contract for measuring minimum and maximum intrinsic widths and heights of a
 * measurable target.
 */
package app.core;

public interface IntrinsicSizeMeasurer {
    int maxIntrinsicHeight(MeasureTarget measurable, Direction direction);
    int maxIntrinsicWidth(MeasureTarget measurable);
    int minIntrinsicHeight(MeasureTarget measurable, Direction direction);
    int minIntrinsicWidth(MeasureTarget measurable);
}
