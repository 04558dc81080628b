package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The node key hash and attach of a layout node the hero banner emits (Updater.set of the key hash, then init). */
final class CompositeKeyHelper {
    private CompositeKeyHelper() {
    }

    static void J(int keyHash, Composer composer, Function2 setKeyHash, Composer attachComposer, Function1 onAttach) {
        ComposeNodeUpdater.setKey(composer, keyHash, setKeyHash);
        ComposeNodeUpdater.run(attachComposer, onAttach);
    }
}

/** The hero banner's play button (CommonComposables.PrimaryButton). */
final class LabelStyle {
    private LabelStyle() {
    }

    static void e(String label, Function0 onClick, Modifier modifier, ImageVector icon, boolean compact, Brush brush, long contentColor,
            Composer composer, int changed, int mask) {
        CommonComposables.PrimaryButton(label, onClick, modifier, icon, compact, brush, contentColor, composer, changed, mask);
    }
}

/** The page dots' shape: a circle. */
final class RoundShapes {
    private RoundShapes() {
    }

    static androidx.compose.foundation.shape.RoundedCornerShape a() {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
    }
}

/** Closes the dots' item group, their row node and the dots' branch group, in that order. */
final class ComposerGroups {
    private ComposerGroups() {
    }

    static void z(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}

/** ComposeUiNode.Companion, read before a layout node is emitted. */
final class UiNodeCompanion {
    private UiNodeCompanion() {
    }

    static final ComposeUiNode.Companion h = ComposeUiNode.Companion;
}
