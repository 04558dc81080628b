package app.core;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * Initial states the series grid saves: kind 4 the sort index (int state), 5 the selected item
 * index and 6 the remembered scroll index (both start at 0).
 */
public final class SeriesStateProvider implements Function0 {
    public final int kind;

    public SeriesStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 4) {
            return SnapshotIntStateKt.mutableIntStateOf(0);
        }
        return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    }
}
