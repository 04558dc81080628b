package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8's merged Compose helpers under the name their callers use; each hands on to the real API. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    /** The outlined node update of an inlined Layout: set(compositeKeyHash, setKeyHash), then reconcile(init). */
    public static void updateKeyHashAndInit(int hash, Composer composer, Function2 setKeyHash, Composer reconciling, Function1 init) {
        ComposeRecompose.updateKeyAndInit(hash, composer, setKeyHash, reconciling, init);
    }

    /** The miss branch of remember { FocusRequester() }: creates the requester and stores it in the slot. */
    public static FocusRequester createCallback(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /** The outlined node update under its other name: set(compositeKeyHash, setKeyHash), then reconcile(init). */
    public static void updateCompositeKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer reconciling, Function1 init) {
        ComposeRecompose.updateKeyAndInit(hash, composer, setKeyHash, reconciling, init);
    }

    /** PathBuilder().moveTo(x, y): a vector path that starts at (x, y). */
    public static androidx.compose.ui.graphics.vector.PathBuilder startPath(float x, float y) {
        return new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x, y);
    }
}
