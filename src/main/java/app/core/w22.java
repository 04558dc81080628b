package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * R8-merged static holder w22, member by member: p0 is ComposedModifierKt.materializeModifier, e0 and W the
 * rounded play and stop icons.
 */
public final class w22 {
    private w22() {
    }

    /** materializeModifier(composer, modifier): the modifier of a node emitted by an inlined Layout. */
    public static Modifier p0(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Icons.Rounded.PlayArrow. */
    public static ImageVector e0() {
        return androidx.compose.material.icons.rounded.PlayArrowKt.getPlayArrow(Icons.Rounded.INSTANCE);
    }

    /** Icons.Rounded.Stop. */
    public static ImageVector W() {
        return androidx.compose.material.icons.rounded.StopKt.getStop(Icons.Rounded.INSTANCE);
    }

    /** Modifier.then(other). */
    public static Modifier R(Modifier modifier, Modifier other) {
        return modifier.then(other);
    }

    /** Modifier.graphicsLayer(block). */
    public static Modifier R(Modifier modifier, kotlin.jvm.functions.Function1 block) {
        return androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, block);
    }
}
