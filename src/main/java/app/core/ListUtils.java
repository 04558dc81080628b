package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** The minified name of kotlin.collections.CollectionsKt (and merged statics); hands on to them. */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull(index), with the index first. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static int roundToInt(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    public static long roundToLong(double value) {
        return kotlin.math.MathKt.roundToLong(value);
    }

    /** toList: the iterable's elements in a new list. */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    /** rememberInfiniteTransition(label) of Compose animation-core. */
    public static androidx.compose.animation.core.InfiniteTransition rememberInfiniteTransition(String label, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label) of Compose animation-core. */
    public static androidx.compose.runtime.State<Float> animateFloat(androidx.compose.animation.core.InfiniteTransition transition, float initialValue, float targetValue, androidx.compose.animation.core.InfiniteRepeatableSpec<Float> animationSpec, String label, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        return androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed, defaults);
    }

    /** Modifier.focusRequester(requester): attaches a focus requester (R8 merged it under this name). */
    public static androidx.compose.ui.Modifier clickable(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester requester) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, requester);
    }

    /** Modifier.focusRequester(requester), under the name MediaListItemContent calls. */
    public static androidx.compose.ui.Modifier applyClick(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester requester) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, requester);
    }

    /** Modifier.focusRequester(requester). */
    public static androidx.compose.ui.Modifier focusRequester(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester requester) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, requester);
    }

    /** Modifier.verticalScroll(state) with its defaults. */
    public static androidx.compose.ui.Modifier verticalScroll(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** rememberScrollState(initial = 0). */
    public static androidx.compose.foundation.ScrollState rememberScrollState(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** The icon of the playlist chip: Icons.Rounded.PlaylistPlay. */
    public static androidx.compose.ui.graphics.vector.ImageVector defaultIcon() {
        return androidx.compose.material.icons.automirrored.rounded.PlaylistPlayKt.getPlaylistPlay(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE);
    }

    /** The ArithmeticException of a count that overflowed an Int. */
    public static void throwOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    /** The index of the last element, -1 for an empty list. */
    public static int lastIndex(List<?> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** rememberInfiniteTransition(label), under the name some callers use. */
    public static androidx.compose.animation.core.InfiniteTransition rememberTransition(String label, androidx.compose.runtime.Composer composer, int changed) {
        return rememberInfiniteTransition(label, composer, changed);
    }

    /** Modifier.focusRequester(requester), under the name some callers use. */
    public static androidx.compose.ui.Modifier withCallback(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester requester) {
        return focusRequester(modifier, requester);
    }

    /** A temperature or speed as the weather card shows it: rounded to a whole number. */
    public static String formatTemp(double value) {
        return String.valueOf(Math.round(value));
    }

    /** rememberScrollState(0) with the caller's composer. */
    public static androidx.compose.foundation.ScrollState rememberScrollPosition(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /**
     * The paragraphs of an article's text: its lines, trimmed, without the blank ones; the whole
     * trimmed text when that leaves none.
     */
    public static List<String> splitParagraphs(String text) {
        java.util.ArrayList<String> paragraphs = new java.util.ArrayList<>();
        for (String line : text.split("\\r?\\n")) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty()) {
                paragraphs.add(trimmed);
            }
        }
        if (paragraphs.isEmpty()) {
            paragraphs.add(text.trim());
        }
        return paragraphs;
    }

    /** Icons.AutoMirrored.Rounded.ArrowBack: the overlay's back button. */
    public static androidx.compose.ui.graphics.vector.ImageVector getBackIcon() {
        return PlayerIcons.back();
    }

    /** BorderStroke(width.dp, color). */
    public static androidx.compose.foundation.BorderStroke border(long color, float width) {
        return PlayerChrome.border(color, width);
    }

    /** Modifier.horizontalScroll(state, reverseScrolling) with its other defaults. */
    public static androidx.compose.ui.Modifier horizontalScroll(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state, boolean reverseScrolling) {
        return androidx.compose.foundation.ScrollKt.horizontalScroll(modifier, state, true, null, reverseScrolling);
    }

    /** The video-quality icon of the player settings chips (Icons.Rounded.HighQuality). */
    public static androidx.compose.ui.graphics.vector.ImageVector videoIcon() {
        return androidx.compose.material.icons.rounded.HighQualityKt.getHighQuality(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** The focus requester modifier, under the name the playlists card uses (clickable). */
    public static androidx.compose.ui.Modifier withClick(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester requester) {
        return clickable(modifier, requester);
    }

    /** Modifier.focusRequester(requester) (the lazy lists' item modifiers). */
    public static androidx.compose.ui.Modifier attach(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester requester) {
        return focusRequester(modifier, requester);
    }
}
