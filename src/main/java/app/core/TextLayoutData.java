/*
 * Holds a label, seven float values and two lists, with equals and hashCode taken over every field
 * and iteration handed to LayoutDataIterator. The fields are final, but the lists are kept as
 * passed in, so later changes to them also change equals and hashCode.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextLayoutData extends TreeNode implements Iterable, RegexMatchesIterator {
    public final String label;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float strokeWidth;
    public final float spacing;
    public final float lineHeight;
    public final List runs;
    public final List decorations;

    public TextLayoutData(String label, float startX, float startY, float endX, float endY, float strokeWidth, float spacing, float lineHeight, List runs, ArrayList decorations) {
        this.label = label;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.strokeWidth = strokeWidth;
        this.spacing = spacing;
        this.lineHeight = lineHeight;
        this.runs = runs;
        this.decorations = decorations;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && other instanceof TextLayoutData) {
            TextLayoutData that = (TextLayoutData)other;
            if (!Intrinsics.areEqual(this.label, that.label)) {
                return false;
            } else if (this.startX == that.startX && this.startY == that.startY && this.endX == that.endX && this.endY == that.endY && this.strokeWidth == that.strokeWidth && this.spacing == that.spacing && this.lineHeight == that.lineHeight) {

                if (!Intrinsics.areEqual(this.runs, that.runs)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.decorations, that.decorations)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // label and decorations must be non-null here because their own hashCode is called,
        // although equals accepts nulls through areEqual. Each float is folded in field order with
        // multiplier 31, then the runs list, and decorations is added last rather than multiplied.
        int result = this.label.hashCode();
        int hash = HashUtils.mixFloat(this.startX, result * 31, 31);
        hash = HashUtils.mixFloat(this.startY, hash, 31);
        hash = HashUtils.mixFloat(this.endX, hash, 31);
        hash = HashUtils.mixFloat(this.endY, hash, 31);
        hash = HashUtils.mixFloat(this.strokeWidth, hash, 31);
        hash = HashUtils.mixFloat(this.spacing, hash, 31);
        hash = HashUtils.mixFloat(this.lineHeight, hash, 31);
        result = CollectionHashing.combineList(this.runs, hash, 31);
        return result + this.decorations.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new LayoutDataIterator(this);
    }
}
