package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Click (and the focus hand-over key) of a fixed category chip of RowItemContent: selects the chip's
 * category through the screen's callback(categoryId, restricted, name), as CategoryClickAction does
 * for a real category. Kinds come in pairs, one pair a chip: 7/8 live favorites, 3/4 live recent,
 * 16/17 all series, 9/10 recently added series, 13/14 favorite series, 28/29 all movies,
 * 24/25 recently added movies, 22/23 favorite movies, 26/27 movies to continue.
 */
public final class CategoryClickHandler implements Function0 {
    public final Function3 onSelect;
    public final AppContext strings;
    public final int kind;

    public CategoryClickHandler(Function3 onSelect, AppContext strings, int kind) {
        this.onSelect = onSelect;
        this.strings = strings;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String id;
        String name;
        switch (this.kind) {
            case 7: case 8: case 13: case 14: case 22: case 23:
                id = "FAVORITES";
                name = this.strings.favorites;
                break;
            case 3: case 4:
                id = "RECENT";
                name = this.strings.recent;
                break;
            case 16: case 17:
                id = "ALL";
                name = this.strings.allSeries;
                break;
            case 28: case 29:
                id = "ALL";
                name = this.strings.allMovies;
                break;
            case 9: case 10: case 24: case 25:
                id = "RECENTLY_ADDED";
                name = this.strings.recentlyAdded;
                break;
            default:
                id = "CONTINUE";
                name = this.strings.continueWatching;
                break;
        }
        this.onSelect.invoke(id, Boolean.FALSE, name);
        return Unit.INSTANCE;
    }
}
