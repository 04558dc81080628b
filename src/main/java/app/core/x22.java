package app.core;

import kotlin.jvm.internal.Intrinsics;

/** The minified name of kotlin.jvm.internal.Intrinsics; hands on to it. */
public final class x22 {
    private x22() {
    }

    /** checkNotNullParameter. */
    public static void Z(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNull. */
    public static void W(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** checkNotNullExpressionValue. */
    public static void Y(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual. */
    public static boolean R(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Merged here: Compose's findNearestAncestor(node, key) (TraversableNodeKt). */
    public static androidx.compose.ui.node.TraversableNode h0(androidx.compose.ui.node.DelegatableNode node, Object key) {
        return androidx.compose.ui.node.TraversableNodeKt.findNearestAncestor(node, key);
    }
}
