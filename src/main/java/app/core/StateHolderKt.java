package app.core;

import androidx.compose.runtime.MutableState;

/** The minified name of androidx.compose.runtime.SnapshotStateKt (mutableStateOf); hands on to States. */
public final class StateHolderKt {
    private StateHolderKt() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return States.stateOf(value);
    }
}
