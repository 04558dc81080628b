package app.core;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Two node updates of an inlined Layout that R8 outlined together: the compound key hash, then the attach block. */
public final class KeyHashUpdater {
    private KeyHashUpdater() {
    }

    /** Updater.set(keyHash, setKeyHash) on the first composer, then Updater.reconcile(onAttach) on the second. */
    public static void update(int keyHash, Composer composer, Function2 setKeyHash, Composer attachComposer, Function1 onAttach) {
        ComposeNodeUpdater.setInt(composer, keyHash, setKeyHash);
        ComposeNodeUpdater.init(attachComposer, onAttach);
    }
}
