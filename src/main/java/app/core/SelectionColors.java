/*
 * Immutable pair of packed long colors for the selection handle and the selection background.
 * Equality uses ColorValue.colorEquals, and the text form uses its color formatting.
 */
package app.core;

public final class SelectionColors {
    public final long selectionBackgroundColor;
    public final long selectionHandleColor;

    /**
     * The handle color comes first here, while the fields declare the background first.
     */
    public SelectionColors(long selectionHandleColor, long selectionBackgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.selectionBackgroundColor = selectionBackgroundColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        if (!ColorValue.colorEquals(this.selectionHandleColor, selectionColors.selectionHandleColor) || !ColorValue.colorEquals(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = ColorValue.stable;
        // The handle hash is multiplied by 31 and the background hash is added to it, so swapping
        // the two colors usually changes the result.
        return LongHash.hash(this.selectionBackgroundColor) + (LongHash.hash(this.selectionHandleColor) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        FormatHelper.appendWithLabel(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) ColorValue.colorToString(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
