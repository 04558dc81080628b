/*
 * Immutable rounded rectangle given by its left, top, right and bottom edges plus four corner
 * radii, each radius a long that packs two floats. Width and height are derived from the edges.
 * Edges compare through Float.compare and radii through radiusEquals. toString prints the shortest
 * form that fits: one radius, an x/y pair, or all four corners.
 */
package app.core;

public final class RoundRect {
    public final float bottom;
    /**
     * Each radius long holds the x radius float bits in its high 32 bits and the y radius bits in
     * its low 32, as toString unpacks them.
     */
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeftRadius;
    public final long topRightRadius;

    static {
        AnimationUtil.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public final float getWidth() {
        // Edges are not ordered here, so right less than left gives a negative width; for example,
        // left 10 and right 4 give -6.
        return this.right - this.left;
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Unlike ==, Float.compare treats 0.0 and -0.0 as different and NaN as equal to NaN. This
        // keeps equals consistent with the floatToIntBits-based hash.
        return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && ToolbarOwner.radiusEquals(this.topLeftRadius, roundRect.topLeftRadius) && ToolbarOwner.radiusEquals(this.topRightRadius, roundRect.topRightRadius) && ToolbarOwner.radiusEquals(this.bottomRightRadius, roundRect.bottomRightRadius) && ToolbarOwner.radiusEquals(this.bottomLeftRadius, roundRect.bottomLeftRadius);
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.floatToIntBits(this.left) * 31;
        return Long.hashCode(this.bottomLeftRadius) + ((Long.hashCode(this.bottomRightRadius) + ((Long.hashCode(this.topRightRadius) + ((Long.hashCode(this.topLeftRadius) + HashUtils.hashFloat(this.bottom, HashUtils.hashFloat(this.right, HashUtils.hashFloat(this.top, hashCode, 31), 31), 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String concat = FocusLookup.formatFloat(this.left) + ", " + FocusLookup.formatFloat(this.top) + ", " + FocusLookup.formatFloat(this.right) + ", " + FocusLookup.formatFloat(this.bottom);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        boolean sameTop = ToolbarOwner.radiusEquals(topLeft, topRight);
        long bottomRight = this.bottomRightRadius;
        long bottomLeft = this.bottomLeftRadius;
        // The compact forms apply only when all four corners compare equal.
        if (sameTop && ToolbarOwner.radiusEquals(topRight, bottomRight) && ToolbarOwner.radiusEquals(bottomRight, bottomLeft)) {
            // This compares the x and y halves of the shared radius. Packed (8, 8) prints one
            // radius value, while (8, 4) prints both x and y.
            if (Float.intBitsToFloat((int) (topLeft >> 32)) == Float.intBitsToFloat((int) (topLeft & 4294967295L))) {
                return TextBuilders.builderOf("RoundRect(rect=", concat, ", radius=").append(FocusLookup.formatFloat(Float.intBitsToFloat((int) (topLeft >> 32)))).append(')').toString();
            }
            return TextBuilders.builderOf("RoundRect(rect=", concat, ", x=").append(FocusLookup.formatFloat(Float.intBitsToFloat((int) (topLeft >> 32)))).append(", y=").append(FocusLookup.formatFloat(Float.intBitsToFloat((int) (topLeft & 4294967295L)))).append(')').toString();
        }
        // The corners differ, so each one is printed through radiusToString.
        return TextBuilders.builderOf("RoundRect(rect=", concat, ", topLeft=").append((Object) ToolbarOwner.radiusToString(topLeft)).append(", topRight=").append((Object) ToolbarOwner.radiusToString(topRight)).append(", bottomRight=").append((Object) ToolbarOwner.radiusToString(bottomRight)).append(", bottomLeft=").append((Object) ToolbarOwner.radiusToString(bottomLeft)).append(')').toString();
    }
}
