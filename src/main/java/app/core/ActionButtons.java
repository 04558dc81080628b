package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

/**
 * The app's pill buttons under the holder name the playback overlay calls: IconTextButton is
 * ButtonDefaults.ActionButton, IconActionButton ButtonDefaults.IconActionButton, with the same Java
 * arguments; a 0 colour keeps the button's default colour. formatDuration is ButtonDefaults.formatDuration.
 */
public final class ActionButtons {
    private ActionButtons() {
    }

    public static String formatDuration(long ms) {
        return ButtonDefaults.INSTANCE.formatDuration(ms);
    }

    public static void IconTextButton(String text, Function0 onClick, Modifier modifier, ImageVector icon, boolean enabled, Brush background,
            long color, Composer composer, int changed, int mask) {
        ButtonDefaults.ActionButton(text, onClick, modifier, icon, enabled, background, color, composer, changed, mask);
    }

    /** ButtonDefaults.ActionButton with Kotlin's own default mask (bit 5 background, bit 6 colour). */
    static void ActionButtonK(String text, Function0 onClick, Modifier modifier, ImageVector icon, boolean enabled, Brush background,
            long color, Composer composer, int changed, int mask) {
        ButtonDefaults.ActionButtonK(text, onClick, modifier, icon, enabled, background, color, composer, changed, mask);
    }

    public static void IconActionButton(String text, Function0 onClick, Modifier modifier, ImageVector icon, GlyphType glyph, boolean enabled,
            long color, Composer composer, int changed, int mask) {
        ButtonDefaults.IconActionButton(text, onClick, modifier, icon, glyph, enabled, color, composer, changed, color == 0L ? mask | 64 : mask);
    }
}
