package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/** The minified name of androidx.compose.foundation.lazy.LazyListStateKt (rememberLazyListState); hands on to it. */
public final class ListStates {
    private ListStates() {
    }

    /** rememberLazyListState() at the first item, no offset. */
    public static LazyListState rememberListState(Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }

    public static LazyListState remember(Composer composer) {
        return rememberListState(composer);
    }
}
