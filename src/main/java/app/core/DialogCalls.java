package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The lowered Compose calls the update dialog makes from Kotlin: Dialog and rememberComposableLambda. */
public final class DialogCalls {
    private DialogCalls() {
    }

    /** Dialog(onDismissRequest, properties, content). */
    public static void dialog(Function0 onDismiss, DialogProperties properties, Object content, Composer composer, int changed) {
        AndroidDialog_androidKt.Dialog(onDismiss, properties, (Function2) content, composer, changed, 0);
    }

    /** rememberComposableLambda(key, true, block). */
    public static Object composable(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
