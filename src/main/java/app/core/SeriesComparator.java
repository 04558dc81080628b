package app.core;

import com.selsara.app.data.model.SeriesEntity;
import java.util.Comparator;

/** Series orders: kind 22 by name (case-insensitive), kind 21 by rating. */
public final class SeriesComparator implements Comparator {
    public final int kind;

    public SeriesComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        SeriesEntity a = (SeriesEntity) first;
        SeriesEntity b = (SeriesEntity) second;
        if (kind == 21) {
            return Double.compare(a.getRating(), b.getRating());
        }
        return String.CASE_INSENSITIVE_ORDER.compare(a.getName(), b.getName());
    }
}
