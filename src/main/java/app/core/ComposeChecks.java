/*
 * The composer checks around a hand-emitted node: the compound key hash, and the failure Compose
 * raises when the applier is not the expected one.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class ComposeChecks {
    private ComposeChecks() {
    }

    public static long keyHashOf(Composer composer) {
        return xu.w(composer);
    }

    public static void invalidApplier() {
        xu.A();
    }
}
