package app.core;

import androidx.compose.runtime.Composer;

/**
 * Several group ends in a row (an R8 outline): each true ends a node (endNode), each false a
 * replace group (endReplaceGroup), in the order given.
 */
public final class GroupEnds {
    private GroupEnds() {
    }

    public static void endGroups(Composer composer, boolean... nodes) {
        for (boolean node : nodes) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceGroup();
            }
        }
    }

    /** endGroups under the name the playback overlay calls. */
    public static void endNodes(Composer composer, boolean... nodes) {
        endGroups(composer, nodes);
    }

    /** endGroups under the name the renewal reminder calls. */
    public static void finish(Composer composer, boolean... nodes) {
        endGroups(composer, nodes);
    }
}
