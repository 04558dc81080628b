package app.core;

import androidx.compose.runtime.MutableState;

/** The minified name of androidx.compose.runtime.SnapshotStateKt (mutableStateOf); hands on to States. */
public final class StateFactory {
    private StateFactory() {
    }

    /** mutableStateOf(value) with the structural equality policy. */
    public static <T> MutableState<T> newMutableState(T value) {
        return States.stateOf(value);
    }

    public static <T> MutableState<T> create(T value) {
        return States.stateOf(value);
    }

    public static <T> MutableState<T> createState(T value) {
        return States.stateOf(value);
    }
}
