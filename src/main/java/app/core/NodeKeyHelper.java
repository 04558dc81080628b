package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The two node updates an inlined Layout makes after its locals: the compound key hash, then the attach block. */
public final class NodeKeyHelper {
    private NodeKeyHelper() {
    }

    public static void updateKeyAndApply(int keyHash, Composer composer, Function2 setKeyHash, Composer composer2, Function1 attach) {
        ComposeNodeUpdater.setInt(composer, keyHash, setKeyHash);
        ComposeNodeUpdater.init(composer2, attach);
    }
}
