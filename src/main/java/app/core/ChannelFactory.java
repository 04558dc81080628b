package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The minified name of kotlin.collections.CollectionsKt (and merged statics); hands on to it. */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> newListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    public static <T> List<T> buildList(List<T> builder) {
        return CollectionsKt.build(builder);
    }

    /** Modifier.focusRequester(focusRequester) of Compose ui. */
    public static androidx.compose.ui.Modifier withCallback(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focusRequester) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }

    /** Modifier.focusRequester(focusRequester) of Compose ui. */
    public static androidx.compose.ui.Modifier withRequester(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focusRequester) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }

    /** Modifier.focusRequester(focusRequester) of Compose ui. */
    public static androidx.compose.ui.Modifier withFocus(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focusRequester) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }

    /** Modifier.focusRequester(focusRequester) of Compose ui. */
    public static androidx.compose.ui.Modifier focusRequester(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester focusRequester) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }

    /** CollectionsKt.throwIndexOverflow(): an index counter went past Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** List.lastIndex (size - 1; -1 for an empty list). */
    public static int lastIndex(java.util.List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }


    /** foundation's Modifier.horizontalScroll(state, enabled). */
    public static androidx.compose.ui.Modifier horizontalScroll(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state, boolean enabled) {
        return androidx.compose.foundation.ScrollKt.horizontalScroll(modifier, state, enabled, null, false);
    }

    /** listOf(colours), boxed (Color2), for the gradient builders. */
    public static List<Color2> colorsOf(Color2[] colors) {
        return java.util.Arrays.asList(colors);
    }

    /** kotlin.math's roundToInt for a float. */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    // The hero banner's (HeroBannerContent) names for these.
    public static androidx.compose.ui.Modifier u(androidx.compose.ui.Modifier modifier, androidx.compose.ui.focus.FocusRequester requester) {
        return focusRequester(modifier, requester);
    }

    public static void S() {
        throwIndexOverflow();
    }
}
