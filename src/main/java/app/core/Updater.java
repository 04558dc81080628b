package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** androidx.compose.runtime.Updater's node updates (value class members, hidden from Java) under its own name; hands on to ComposeNodeUpdater. */
public final class Updater {
    private Updater() {
    }

    /** Updater.set(value, block). */
    public static void set(Object value, Composer composer, Function2 block) {
        ComposeNodeUpdater.set(value, composer, block);
    }

    /** Updater.set(compositeKeyHash, block). */
    public static void setKeyHash(Composer composer, Integer hash, Function2 block) {
        ComposeNodeUpdater.setKeyHash(composer, hash, block);
    }

    /** Updater.reconcile(block). */
    public static void applyCallback(Composer composer, Function1 block) {
        ComposeNodeUpdater.init(composer, block);
    }
}
