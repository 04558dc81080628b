package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Modifier materialisation and the up-next icon under the holder name their Java callers use. */
public final class UiKit {
    private UiKit() {
    }

    /** materializeModifier(modifier): the modifier of an inlined layout node. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Icons.Filled.SkipNext, the next-episode mark of the up-next card. */
    public static ImageVector nextIcon() {
        return SkipNextKt.getSkipNext(Icons.Filled.INSTANCE);
    }
}
