package app.core;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * Initial states the movie grid and the catalog header save: kind 10 the sort index (int state),
 * 11 the selected item index and 12 the remembered scroll index (both start at 0), 13 the genre
 * menu's open flag (closed), 14 the playlists card's link-key text (empty).
 */
public final class DefaultStateProvider implements Function0 {
    public final int kind;

    public DefaultStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 10:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 13:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            // The playlists card's link-key field: the typed text, empty at first.
            case 14:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
