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
}
