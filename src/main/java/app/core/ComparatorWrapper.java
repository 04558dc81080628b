package app.core;

import java.util.Comparator;

/** The reverse of a comparator (highest first), as the grids' rating order uses it. */
public final class ComparatorWrapper implements Comparator {
    public final int kind;
    public final Comparator comparator;

    public ComparatorWrapper(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public int compare(Object first, Object second) {
        return comparator.compare(second, first);
    }
}
