package app.core;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Compose foundation size modifiers for Java callers (dp given as plain numbers). */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static final Modifier FILL_MAX_SIZE = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeKt.fillMaxWidth(modifier, fraction);
    }

    public static Modifier size(Modifier modifier, float sizeDp) {
        return ModifierUtils.size(modifier, sizeDp);
    }

    public static Modifier height(Modifier modifier, float heightDp) {
        return ModifierUtils.height(modifier, heightDp);
    }

    public static Modifier width(Modifier modifier, float widthDp) {
        return ModifierUtils.width(modifier, widthDp);
    }

    public static Modifier widthIn(Modifier modifier, float minDp, float maxDp) {
        return PaddingModifiers.widthIn(modifier, minDp, maxDp);
    }

    /** Modifier.heightIn(min, max); mask bit 0 leaves min at its default (unspecified). */
    public static Modifier heightIn(Modifier modifier, float minDp, float maxDp, int mask) {
        return PaddingModifiers.heightIn(modifier, (mask & 1) != 0 ? Float.NaN : minDp, maxDp);
    }
}
