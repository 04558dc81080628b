package app.core;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/** The search field's initial text: kind 0 the series filter query, kind 2 the movie filter query. */
public final class QueryStateProvider implements Function0 {
    public final SelsaRaUiState state;
    public final int kind;

    public QueryStateProvider(SelsaRaUiState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return SnapshotStateKt.mutableStateOf(kind == 0 ? state.seriesFilterQuery : state.vodFilterQuery,
                SnapshotStateKt.structuralEqualityPolicy());
    }
}
