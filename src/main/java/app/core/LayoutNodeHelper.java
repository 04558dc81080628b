package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8's outlined node updates of an inlined Column, under the name its Java callers use (see ComposeNodeHelper). */
public final class LayoutNodeHelper {
    private LayoutNodeHelper() {
    }

    public static int setColumnPolicy(Composer composer, MeasurePolicy policy, Composer sameComposer, CompositionLocalMap locals, int keyHash) {
        return ComposeNodeHelper.setRowPolicy(composer, policy, sameComposer, locals, keyHash);
    }

    /** set(keyHash, setKeyHash), then reconcile(check). */
    public static void setKeyHashAndCheck(int keyHash, Composer composer, Function2 setKeyHash, Composer reconciling, Function1 check) {
        ComposeHelpers.updateKeyHashAndInit(keyHash, composer, setKeyHash, reconciling, check);
    }
}
