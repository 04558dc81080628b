/*
 * Node emission steps of a hand-emitted layout node (Box, Row, Column), under the names
 * HomeSections calls: key hash folding, the applier check, policy/locals and hash/modifier setters.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static int foldHash(long keyHash) {
        return aj1.s(keyHash);
    }

    public static boolean isNodeApplier(Object applier) {
        return aj1.K(applier);
    }

    public static int applyBox(Composer composer, Object policy, Composer composer2, Object locals, int hash) {
        return aj1.t(composer, policy, composer2, locals, hash);
    }

    public static int applyRow(Composer composer, Object policy, Composer composer2, Object locals, int hash) {
        return aj1.t(composer, policy, composer2, locals, hash);
    }

    public static void finishNode(Composer composer, int hash, Composer composer2, Composer composer3, Modifier modifier) {
        aj1.H(composer, hash, composer2, composer3, modifier);
    }

    /** The 64-bit compound key hash folded to an int. */
    public static int toKeyHash(long hash) {
        return (int) (hash ^ (hash >>> 32));
    }

    /** The applier check before a node is created (currentComposer.applier is Applier). */
    public static boolean isValidApplier(Object applier) {
        return applier instanceof androidx.compose.runtime.Applier;
    }

    public static int setupNode(Composer composer, Object policy, Composer composer2, Object locals, int hash) {
        return applyRow(composer, policy, composer2, locals, hash);
    }
}
