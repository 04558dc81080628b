package app.core;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * R8's outlined node updates of an inlined Layout (Row, Column, Box), through androidx.compose.runtime.Updater
 * and ComposeUiNode's setters: the measure policy and locals, then the key hash, the reuse check and the
 * modifier.
 */
public final class ComposeNodeHelper {
    private ComposeNodeHelper() {
    }

    /** The compound key hash folded into an int, as currentCompositeKeyHash gives it. */
    public static int toKeyHash(long keyHash) {
        return (int) (keyHash ^ (keyHash >>> 32));
    }

    /** currentComposer.applier is an Applier: the check before a node is emitted. */
    public static boolean isApplier(Object applier) {
        return applier instanceof Applier;
    }

    /** set(measurePolicy), set(locals); hands the key hash on to the next step. */
    public static int setRowPolicy(Composer composer, MeasurePolicy policy, Composer sameComposer, CompositionLocalMap locals, int keyHash) {
        NodeUpdater.set(policy, composer, NodeSetters.setMeasurePolicy);
        NodeUpdater.set(locals, sameComposer, NodeSetters.setLocalsMap);
        return keyHash;
    }

    public static int setBoxPolicy(Composer composer, MeasurePolicy policy, Composer sameComposer, CompositionLocalMap locals, int keyHash) {
        return setRowPolicy(composer, policy, sameComposer, locals, keyHash);
    }

    /** set(keyHash), reconcile(reuse check), set(modifier). */
    public static void finishNode(Composer composer, int keyHash, Composer second, Composer third, Modifier modifier) {
        NodeUpdater.setKeyHash(composer, keyHash, NodeSetters.setCompositeKeyHash);
        NodeUpdater.apply(second, NodeSetters.checkReuse);
        NodeUpdater.set(modifier, third, NodeSetters.setModifier);
    }
}
