package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** The minified name of androidx.compose.runtime.SnapshotStateKt (mutableStateOf); hands on to it. */
public final class LazyUtils {
    private LazyUtils() {
    }

    /** mutableStateOf(value) with the structural equality policy, its default. */
    public static <T> MutableState<T> stateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> mutableState(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** rememberUpdatedState(value): the remembered state it keeps is a MutableState. */
    @SuppressWarnings("unchecked")
    public static <T> MutableState<T> rememberUpdated(T value, androidx.compose.runtime.Composer composer) {
        return (MutableState<T>) SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** The hero spot's title: its logo, or its name when there is none (HeroTitle). */
    public static void render(String logoUrl, String name, androidx.compose.ui.Modifier modifier, float titleSize,
            androidx.compose.ui.text.TextStyle style, androidx.compose.runtime.Composer composer, int changed) {
        HeroTitleKt.HeroTitle(logoUrl, name, modifier, titleSize, style, composer, changed);
    }

    /** Reflection.function(reference): the callable reference itself. */
    public static Object ensureReference(Object reference) {
        return reference;
    }
}
