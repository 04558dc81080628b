package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The R8 outline of an inlined Layout's key hash and attach updates (NodeKeyHelper), under the name the renewal reminder calls. */
public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    public static void setKeyHashAndInit(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 attach) {
        NodeKeyHelper.updateKeyAndApply(keyHash, composer, setKeyHash, composer2, attach);
    }
}
