package app.core;

import com.selsara.app.data.model.VodMovieEntity;
import java.util.Comparator;

/** Movie orders: kind 3 by name (case-insensitive), kind 2 by rating. */
public final class MovieComparator implements Comparator {
    public final int kind;

    public MovieComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        VodMovieEntity a = (VodMovieEntity) first;
        VodMovieEntity b = (VodMovieEntity) second;
        if (kind == 2) {
            return Double.compare(a.getRating(), b.getRating());
        }
        return String.CASE_INSENSITIVE_ORDER.compare(a.getName(), b.getName());
    }
}
