package app.core;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/** The minified name of androidx.compose.foundation.layout.BoxWithConstraintsKt; hands on to it. */
public final class ArrangementShim {
    private ArrangementShim() {
    }

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints = false, content). */
    public static void layout(Modifier modifier, Alignment alignment, Function3 content, Composer composer, int changed, int mask) {
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, false, content, composer, changed, mask);
    }
}
