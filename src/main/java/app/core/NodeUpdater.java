package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** androidx.compose.runtime.Updater's node updates (through ComposeNodeUpdater), under the names their Java callers use. */
public final class NodeUpdater {
    private NodeUpdater() {
    }

    /** Updater.set(value, block). */
    public static void set(Object value, Composer composer, Function2 block) {
        ComposeNodeUpdater.set(value, composer, block);
    }

    /** Updater.set(compositeKeyHash, block). */
    public static void setKeyHash(Composer composer, int hash, Function2 block) {
        ComposeNodeUpdater.setKeyHash(composer, hash, block);
    }

    /** Updater.reconcile(block). */
    public static void apply(Composer composer, Function1 block) {
        ComposeNodeUpdater.init(composer, block);
    }

    public static void reconcile(Composer composer, Function1 block) {
        ComposeNodeUpdater.init(composer, block);
    }
}
