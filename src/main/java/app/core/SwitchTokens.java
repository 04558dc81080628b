package app.core;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

/** androidx.compose.material3.tokens.SwitchTokens under the names of SwitchDefaults.colors, which the callers inline. */
public final class SwitchTokens {
    private static final androidx.compose.material3.tokens.SwitchTokens TOKENS = androidx.compose.material3.tokens.SwitchTokens.INSTANCE;
    public static final ColorSchemeKeyTokens checkedIconColor = TOKENS.getSelectedIconColor();
    public static final ColorSchemeKeyTokens uncheckedIconColor = TOKENS.getUnselectedIconColor();
    public static final ColorSchemeKeyTokens disabledCheckedThumbColor = TOKENS.getDisabledSelectedHandleColor();
    public static final float disabledCheckedThumbAlpha = TOKENS.getDisabledSelectedHandleOpacity();
    public static final ColorSchemeKeyTokens disabledCheckedTrackColor = TOKENS.getDisabledSelectedTrackColor();
    public static final float disabledTrackAlpha = TOKENS.getDisabledTrackOpacity();
    public static final ColorSchemeKeyTokens disabledCheckedIconColor = TOKENS.getDisabledSelectedIconColor();
    public static final float disabledCheckedIconAlpha = TOKENS.getDisabledSelectedIconOpacity();
    public static final ColorSchemeKeyTokens disabledUncheckedThumbColor = TOKENS.getDisabledUnselectedHandleColor();
    public static final float disabledUncheckedThumbAlpha = TOKENS.getDisabledUnselectedHandleOpacity();
    public static final ColorSchemeKeyTokens disabledUncheckedTrackColor = TOKENS.getDisabledUnselectedTrackColor();
    public static final ColorSchemeKeyTokens disabledUncheckedBorderColor = TOKENS.getDisabledUnselectedTrackOutlineColor();
    public static final ColorSchemeKeyTokens disabledUncheckedIconColor = TOKENS.getDisabledUnselectedIconColor();
    public static final float disabledUncheckedIconAlpha = TOKENS.getDisabledUnselectedIconOpacity();

    private SwitchTokens() {
    }
}
