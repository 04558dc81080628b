/*
 * Row layout policy: width is the main axis and height the cross axis, with spacing taken from
 * horizontalArrangement and rounded to pixels. measure unpacks the constraint bits and passes
 * them, with itself and a fresh child array, to RowColumnMeasureHelper. The four intrinsic queries
 * share one rule. Children with weight 0 use their own size, and weighted children share what is
 * left in proportion to weight. Children with negative weight are skipped entirely.
 */
package app.core;

import java.util.List;
import java.util.Objects;

public final class RowMeasurePolicy implements LayoutPolicy, HorizontalArrangement {
    public final RowArrangement horizontalArrangement;
    public final VerticalBias verticalAlignment;

    public RowMeasurePolicy(RowArrangement horizontalArrangement, VerticalBias verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public final int crossAxisSize(MeasuredChild child) {
        return child.height;
    }

    @Override
    public final void arrangeMainAxis(int i, int[] iArr, int[] iArr2, LayoutScope scope) {
        this.horizontalArrangement.arrange(scope, i, iArr, scope.getLayoutDirection(), iArr2);
    }

    @Override
    public final int mainAxisSize(MeasuredChild child) {
        return child.width;
    }

    @Override
    public final int minIntrinsicWidth(LayoutDirectional layoutDirectional, List list, int i) {
        // Spacing is counted once between each pair of children, never before the first or after
        // the last.
        int f0 = layoutDirectional.roundToPx(this.horizontalArrangement.getSpacing());
        // An empty row is 0 wide, with no spacing added.
        if (list.isEmpty()) {
            return 0;
        }
        int height = 0;
        int i2 = 0;
        float f2 = 0.0f;
        for (int i3 = 0; i3 < list.size(); i3++) {
            MeasurableChild child = (MeasurableChild) list.get(i3);
            // Weight is read from each child's parent data.
            float j = ColorStops.weight(ColorStops.parentData(child));
            int n = child.minIntrinsicWidth(i);
            if (j == 0.0f) {
                height += n;
            } else if (j > 0.0f) {
                f2 += j;
                // Each weighted child's width per unit of weight is found, and the largest is kept
                // so every weighted child gets at least its intrinsic width. Example: spacing 8,
                // fixed A at 40, B weight 1 at 30, C weight 2 at 100. Per unit this gives 30 and
                // 50, so 50 is kept. The result is round(3 × 50) + 40 + 2 × 8 = 206.
                i2 = Math.max(i2, Math.round(n / j));
            }
        }
        int round = Math.round(f2 * ((float) i2)) + height;
        return (list.size() - 1) * f0 + round;
    }

    @Override
    public final int maxIntrinsicWidth(LayoutDirectional layoutDirectional, List list, int i) {
        int f0 = layoutDirectional.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int height = 0;
        int i2 = 0;
        float f2 = 0.0f;
        for (int i3 = 0; i3 < list.size(); i3++) {
            MeasurableChild child = (MeasurableChild) list.get(i3);
            float j = ColorStops.weight(ColorStops.parentData(child));
            // Same computation as minIntrinsicWidth, but using each child's maximum intrinsic
            // width.
            int q = child.maxIntrinsicWidth(i);
            if (j == 0.0f) {
                height += q;
            } else if (j > 0.0f) {
                f2 += j;
                i2 = Math.max(i2, Math.round(q / j));
            }
        }
        int round = Math.round(f2 * ((float) i2)) + height;
        return (list.size() - 1) * f0 + round;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy that = (RowMeasurePolicy) other;
        // Compares the same two fields that hashCode combines, keeping equals and hashCode
        // consistent.
        if (!Objects.equals(this.horizontalArrangement, that.horizontalArrangement)) {
            return false;
        }
        if (!Objects.equals(this.verticalAlignment, that.verticalAlignment)) {
            return false;
        }
        return true;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List list, long j) {
        int j2 = ConstraintBits.minWidth(j);
        int i = ConstraintBits.minHeight(j);
        int h = ConstraintBits.maxWidth(j);
        int g = ConstraintBits.maxHeight(j);
        // The range 0 to list.size() covers every child, and the array receives the measured
        // results.
        return RowColumnMeasureHelper.measure(this, j2, i, h, g, scope.roundToPx(this.horizontalArrangement.getSpacing()), scope, list, new MeasuredChild[list.size()], 0, list.size(), null, 0);
    }

    @Override
    public final int minIntrinsicHeight(LayoutDirectional layoutDirectional, List list, int i) {
        int totalWeight;
        int f0 = layoutDirectional.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        // i is the available width. Spacing is reserved first, capped at i so it never claims more
        // width than exists.
        int min = Math.min((list.size() - 1) * f0, i);
        int i2 = 0;
        float f2 = 0.0f;
        for (int i4 = 0; i4 < list.size(); i4 = i4 + 1) {
            MeasurableChild child = (MeasurableChild) list.get(i4);
            float j = ColorStops.weight(ColorStops.parentData(child));
            if (j == 0.0f) {
                // Integer.MAX_VALUE stands for unbounded and is passed through rather than
                // reduced, which avoids arithmetic on it.
                int i5 = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - min;
                // Each fixed child gets its preferred width, capped by what remains, and its
                // height is measured at that width. The width used is then subtracted from what
                // the children after it can take.
                int min2 = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), i5);
                min += min2;
                i2 = Math.max(i2, child.minIntrinsicHeight(min2));
            } else if (j > 0.0f) {
                f2 += j;
            }
        }
        if (f2 == 0.0f) {
            totalWeight = 0;
        } else {
            // The width left after fixed children and spacing is split into a per-unit-weight
            // share. Example: i 200, spacing 10, fixed A at 60 and B with weight 2. The space used
            // is 70, so the share is round(130 / 2) = 65 and B is measured at 130. When no child
            // is weighted, the 0 here is never used.
            totalWeight = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(i - min, 0) / f2);
        }
        for (int i6 = 0; i6 < list.size(); i6 = i6 + 1) {
            MeasurableChild child = (MeasurableChild) list.get(i6);
            float j2 = ColorStops.weight(ColorStops.parentData(child));
            if (j2 > 0.0f) {
                int round = totalWeight != Integer.MAX_VALUE ? Math.round(totalWeight * j2) : Integer.MAX_VALUE;
                // The answer is the tallest child at its assigned width.
                i2 = Math.max(i2, child.minIntrinsicHeight(round));
            }
        }
        return i2;
    }

    @Override
    public final LayoutResult placeChildren(MeasuredChild[] children, LayoutScope scope, int[] iArr, int i, int i2, int[] iArr2, int i3, int i4, int i5) {
        // The row's height i2 and the positions in iArr go to SnapshotBlock, which receives this
        // policy as well.
        SnapshotBlock snapshotBlock = new SnapshotBlock(children, this, i2, iArr);
        // The layout has size i by i2 and reports no alignment lines.
        return scope.layout(i, i2, EmptyReadOnlyMap.EMPTY, snapshotBlock);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.horizontalArrangement.hashCode();
        return this.verticalAlignment.hashCode() + (hashCode * 31);
    }

    @Override
    public final long createConstraints(boolean z, int i, int i2, int i3) {
        if (!z) {
            // Both paths pass 0 as the third argument; z chooses fitPrioritizingWidth over plain
            // LayoutConstraints.of.
            return LayoutConstraints.of(i, i2, 0, i3);
        }
        return ListUtils.fitPrioritizingWidth(i, i2, 0, i3);
    }

    @Override
    public final int maxIntrinsicHeight(LayoutDirectional layoutDirectional, List list, int i) {
        int totalWeight;
        int f0 = layoutDirectional.roundToPx(this.horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        // Same steps as minIntrinsicHeight, but using maximum intrinsic heights for the children.
        int min = Math.min((list.size() - 1) * f0, i);
        int i2 = 0;
        float f2 = 0.0f;
        for (int i4 = 0; i4 < list.size(); i4 = i4 + 1) {
            MeasurableChild child = (MeasurableChild) list.get(i4);
            float j = ColorStops.weight(ColorStops.parentData(child));
            if (j == 0.0f) {
                int i5 = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - min;
                int min2 = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), i5);
                min += min2;
                i2 = Math.max(i2, child.maxIntrinsicHeight(min2));
            } else if (j > 0.0f) {
                f2 += j;
            }
        }
        if (f2 == 0.0f) {
            totalWeight = 0;
        } else {
            totalWeight = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(i - min, 0) / f2);
        }
        for (int i6 = 0; i6 < list.size(); i6 = i6 + 1) {
            MeasurableChild child = (MeasurableChild) list.get(i6);
            float j2 = ColorStops.weight(ColorStops.parentData(child));
            if (j2 > 0.0f) {
                int round = totalWeight != Integer.MAX_VALUE ? Math.round(totalWeight * j2) : Integer.MAX_VALUE;
                i2 = Math.max(i2, child.maxIntrinsicHeight(round));
            }
        }
        return i2;
    }

    @Override
    public final String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + this.horizontalArrangement + ", verticalAlignment=" + this.verticalAlignment + ")";
    }
}
