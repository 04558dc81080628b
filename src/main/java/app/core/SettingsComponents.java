package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The app's shared composables of ButtonDefaults (the pill button, the bordered card) and its
 * composition locals, under the merged name the settings screen uses.
 */
public final class SettingsComponents {
    public static final ProvidableCompositionLocal localFocusCallback = ButtonDefaults.INSTANCE.getLocalContentFocusRequester();
    public static final ProvidableCompositionLocal localIndex = ButtonDefaults.INSTANCE.getLocalContentFocusRequest();
    public static final ProvidableCompositionLocal localBackHandler = ButtonDefaults.INSTANCE.getLocalRequestRailFocus();
    public static final ProvidableCompositionLocal localFocusState = ButtonDefaults.INSTANCE.getLocalContentBusy();

    private SettingsComponents() {
    }

    /** ButtonDefaults.Pill(label, selected, onClick, modifier, count, icon, glyph, showMark, showAccent, onSecondaryClick, focusScale). */
    public static void settingsButton(String label, boolean selected, Function0 onClick, Modifier modifier, Integer count, ImageVector icon,
            GlyphType glyph, boolean showMark, boolean showAccent, Function0 onSecondaryClick, float focusScale,
            Composer composer, int changed, int changed1, int mask) {
        ButtonDefaults.INSTANCE.Pill(label, selected, onClick, modifier, count, icon, glyph, showMark, showAccent, onSecondaryClick,
                focusScale, composer, changed, changed1, mask);
    }

    /** ButtonDefaults.IconBadge(modifier, shape, containerColor, borderColor, contentPadding, scale, content); null or 0 keeps its default. */
    public static void settingsCard(Modifier modifier, Shape shape, long containerColor, long borderColor, ContentPadding contentPadding,
            float scale, Function3 content, Composer composer, int changed) {
        ButtonDefaultsJava.iconBadge(modifier, shape, containerColor, borderColor, contentPadding, scale, content, composer, 0);
    }

    /** The title's decoration: underlined while the row has focus. */
    public static TextDecoration decorationFor(Boolean focused) {
        return focused ? TextDecoration.Companion.getUnderline() : TextDecoration.Companion.getNone();
    }
}
