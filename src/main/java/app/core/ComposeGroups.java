package app.core;

import androidx.compose.runtime.Composer;

/** Closes several open levels at once, innermost first: true ends a node, false a replace group. */
public final class ComposeGroups {
    private ComposeGroups() {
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
}
