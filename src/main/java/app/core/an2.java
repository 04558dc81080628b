package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function3;

/**
 * R8-merged static holder an2, member by member: BoxWithConstraints, Modifier.aspectRatio (foundation
 * layout) and the rounded info icon.
 */
public final class an2 {
    private an2() {
    }

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints = false, content). */
    public static void a(Modifier modifier, Alignment contentAlignment, Function3 content, Composer composer, int changed, int mask) {
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier,
                contentAlignment == null ? Alignment.Companion.getTopStart() : contentAlignment, false, content, composer,
                changed, mask & 1);
    }

    /** Modifier.aspectRatio(ratio, matchHeightConstraintsFirst). */
    public static Modifier i(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, ratio, matchHeightConstraintsFirst);
    }

    /** Modifier.aspectRatio(ratio). */
    public static Modifier j(Modifier modifier, float ratio) {
        return androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, ratio, false);
    }

    /** Icons.Rounded.Info. */
    public static ImageVector s() {
        return androidx.compose.material.icons.rounded.InfoKt.getInfo(Icons.Rounded.INSTANCE);
    }
}
