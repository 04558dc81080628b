package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The built-once chevron icons of the EPG time-shift pills (Rounded.ChevronLeft/Right), cached on first use. */
public final class FocusLookup {
    public static ImageVector chevronLeft;
    public static ImageVector chevronRight;

    private FocusLookup() {
    }

    /** R8's outline of MutableVector.removeLast for the semantics lookup: null on an empty or missing stack. */
    public static NodeEntry pop(NodeVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        stack.size--;
        return stack.content[stack.size];
    }
}
