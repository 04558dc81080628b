/*
 * An immutable float x/y pair with value equality, a distance helper delegated to DrawingUtils,
 * and text of the form (x,y).
 */
package app.core;

public class FloatPoint {
    public final float pointX;
    public final float pointY;

    public FloatPoint(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    public static float distance(FloatPoint a, FloatPoint b) {
        return DrawingUtils.distance(a.pointX, a.pointY, b.pointX, b.pointY);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FloatPoint)) {
            return false;
        }
        FloatPoint o = (FloatPoint) other;
        return pointX == o.pointX && pointY == o.pointY;
    }

    @Override
    public final int hashCode() {
        // Adding 0.0f turns -0.0f into 0.0f, so points that equals treats as the same, such as
        // (0,-0) and (0,0), also share a hash.
        return Float.floatToIntBits(pointY + 0.0f) + Float.floatToIntBits(pointX + 0.0f) * 31;
    }

    @Override
    public final String toString() {
        return HashUtils.appendFloatAndClose(new StringBuilder("(").append(pointX).append(','), pointY, ')');
    }
}
