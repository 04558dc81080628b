package app.core;

import androidx.compose.runtime.MutableState;
import com.selsara.app.data.model.CinemaGenre;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click of a genre pill (GenreFilterItem): a genre that is not selected yet is handed to onSelect, and
 * the genre picker's open state is cleared either way.
 */
public final class GenreFilterItemAction implements Function0<Object> {
    private final boolean selected;
    private final CinemaGenre genre;
    private final Function1 onSelect;
    private final MutableState open;

    public GenreFilterItemAction(boolean selected, CinemaGenre genre, Function1 onSelect, MutableState open, int kind) {
        this.selected = selected;
        this.genre = genre;
        this.onSelect = onSelect;
        this.open = open;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        if (!selected) {
            onSelect.invoke(genre);
        }
        open.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
