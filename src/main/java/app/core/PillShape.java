package app.core;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The app's glass card (ButtonDefaults.IconBadge) and its pill chip (ButtonDefaults.Pill) under the
 * merged name the player settings cards use.
 */
public final class PillShape {
    private PillShape() {
    }

    /** ButtonDefaults.IconBadge(modifier, shape, containerColor, borderColor, contentPadding, scale, content); null or 0 keeps its default. */
    public static void IconBadge(Modifier modifier, Shape shape, long containerColor, long borderColor, PaddingValues contentPadding,
            float scale, Function3 content, Composer composer, int changed) {
        ButtonDefaultsJava.iconBadge(modifier, shape, containerColor, borderColor, contentPadding, scale, content, composer, 0);
    }

    /** ButtonDefaults.Pill(label, selected, onClick, modifier, count, icon, glyph, showMark, showAccent, onSecondaryClick, focusScale). */
    public static void selectableChip(String label, boolean selected, Function0 onClick, Modifier modifier, Integer count, ImageVector icon,
            GlyphType glyph, boolean showMark, boolean showAccent, Function0 onSecondaryClick, float focusScale,
            Composer composer, int changed, int changed1, int mask) {
        SettingsComponents.settingsButton(label, selected, onClick, modifier, count, icon, glyph, showMark, showAccent, onSecondaryClick,
                focusScale, composer, changed, changed1, mask);
    }
}
