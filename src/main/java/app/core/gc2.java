package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

/** The minified name of androidx.compose.foundation.lazy.LazyListStateKt: a is rememberLazyListState(). */
public final class gc2 {
    private gc2() {
    }

    public static LazyListState a(Composer composer) {
        return androidx.compose.foundation.lazy.LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
