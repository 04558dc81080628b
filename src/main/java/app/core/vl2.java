package app.core;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;

/**
 * R8-merged static holder vl2, member by member: list building (kotlin CollectionsKt), the infinite
 * transition (animation-core InfiniteTransitionKt) and Modifier.focusRequester.
 */
public final class vl2 {
    private vl2() {
    }

    /** listOf(elements). */
    @SafeVarargs
    public static <T> List<T> E(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** A new list builder (createListBuilder). */
    public static List<Object> q() {
        return kotlin.collections.CollectionsKt.createListBuilder();
    }

    /** The built list of a list builder (build). */
    public static List<Object> k(List<Object> builder) {
        return kotlin.collections.CollectionsKt.build(builder);
    }

    /** rememberInfiniteTransition(label). */
    public static InfiniteTransition L(String label, Composer composer, int changed) {
        return androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** InfiniteTransition.animateFloat(initialValue, targetValue, animationSpec, label). */
    public static State<Float> f(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec animationSpec, String label, Composer composer, int changed, int mask) {
        return androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue,
                animationSpec, label, composer, changed, mask);
    }

    /** Modifier.focusRequester(focusRequester). */
    public static Modifier u(Modifier modifier, FocusRequester focusRequester) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }

    /** listOf(element). */
    public static <T> List<T> D(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /** BorderStrokeKt's BorderStroke(width.dp, color): a is (color, width). */
    public static androidx.compose.foundation.BorderStroke a(long color, float width) {
        return PlayerChrome.border(color, width);
    }

    /** ScrollKt's Modifier.verticalScroll(state). */
    public static Modifier T(Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return LiveTvLayoutFillsKt.sidebarVerticalScroll(modifier, state);
    }

    /** ScrollKt's rememberScrollState(). */
    public static androidx.compose.foundation.ScrollState M(Composer composer) {
        return LiveTvLayoutFillsKt.rememberSidebarScroll(composer);
    }

    /** CollectionsKt.throwIndexOverflow. */
    public static void S() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
