package app.core;

import com.selsara.app.data.model.CinemaGenre;

/**
 * The switch map of the genre label's when over CinemaGenre: its branches list the genres in
 * declaration order, so each genre maps to its ordinal + 1.
 */
public final class GenreSwitchMap {
    private GenreSwitchMap() {
    }

    public static final int[] $SwitchMap$com$selsara$app$data$model$CinemaGenre;

    static {
        CinemaGenre[] genres = CinemaGenre.values();
        $SwitchMap$com$selsara$app$data$model$CinemaGenre = new int[genres.length];
        for (CinemaGenre genre : genres) {
            $SwitchMap$com$selsara$app$data$model$CinemaGenre[genre.ordinal()] = genre.ordinal() + 1;
        }
    }
}
