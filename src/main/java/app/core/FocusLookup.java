package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The built-once chevron icons of the EPG time-shift pills (Rounded.ChevronLeft/Right), cached on first use. */
public final class FocusLookup {
    public static ImageVector chevronLeft;
    public static ImageVector chevronRight;

    private FocusLookup() {
    }
}
