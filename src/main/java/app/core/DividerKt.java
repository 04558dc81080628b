package app.core;

import androidx.compose.runtime.Composer;

/** R8's merged outlines under one name: a two-part string concatenation and the closing of a row's groups. */
public final class DividerKt {
    private DividerKt() {
    }

    /** first + second. */
    public static String format(String first, String second) {
        return first.concat(second);
    }

    /** first + second, as the link-key row calls it. */
    public static String concat(String first, String second) {
        return first.concat(second);
    }

    /** Closes three groups in order: a node for true, a movable group for false (Composer.end(isNode)). */
    public static void finishGroup(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endMovableGroup();
        }
    }

    /** Ends three groups in turn: a node group where the flag is set, else a replace group. */
    public static void closeGroups(androidx.compose.runtime.Composer composer, boolean first, boolean second, boolean third) {
        GroupEnds.endGroups(composer, first, second, third);
    }
}
