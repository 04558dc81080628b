package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's glass text field and primary button under the merged holder name the playlists card
 * calls them by: TextFieldsKt.AppTextField and ButtonDefaults.ActionButton.
 */
public final class GlassControls {
    private GlassControls() {
    }

    /**
     * AppTextField(value, onValueChange, placeholder, modifier, label, leadingIcon, isPassword,
     * keyboardType, imeAction, focusRequester, onFocusGained, onFocusLost, isLoading).
     */
    public static void GlassTextField(String value, Function1 onValueChange, String placeholder, Modifier modifier, String label,
            ImageVector leadingIcon, boolean isPassword, int keyboardType, int imeAction, FocusRequester focusRequester,
            Function0 onFocusGained, Function0 onFocusLost, boolean isLoading, Composer composer, int changed, int changed1, int defaults) {
        TextFieldsKt.AppTextField(value, onValueChange, placeholder, modifier, label, leadingIcon, isPassword, keyboardType, imeAction,
                focusRequester, onFocusGained, onFocusLost, isLoading, composer, changed, changed1, defaults);
    }

    /**
     * ActionButton(text, onClick, modifier, icon, enabled, background, color): a null modifier or
     * background and a 0 colour take the button's defaults; enabled is always the caller's.
     */
    public static void PrimaryGlassButton(String text, Function0 onClick, Modifier modifier, ImageVector icon, boolean enabled,
            Brush background, long color, Composer composer, int changed, int defaults) {
        int mask = (modifier == null ? 4 : 0) | (icon == null ? 8 : 0) | (background == null ? 32 : 0) | (color == 0L ? 64 : 0);
        ActionButtons.ActionButtonK(text, onClick, modifier, icon, enabled, background, color, composer, 0, mask);
    }
}
