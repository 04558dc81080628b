package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The node key-hash update with the reconcile step (x60.J) under the name its Java callers use. */
public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void updateKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 reconcile) {
        x60.J(hash, composer, setKeyHash, composer2, reconcile);
    }

    /** Updater.set(value, setter) on the node being emitted. */
    public static void set(Object value, Composer composer, Function2 setter) {
        fh3.s(value, composer, setter);
    }

    /** Updater.set(compositeKeyHash, setter). */
    public static void setHash(Composer composer, int hash, Function2 setter) {
        fh3.j(composer, hash, setter);
    }

    /** Updater.reconcile(check). */
    public static void check(Composer composer, Function1 check) {
        fh3.q(composer, check);
    }

}
