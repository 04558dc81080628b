package app.core;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The side-list category chip's D-pad handler (onPreviewKeyEvent): on a key press toward the start
 * (left, right in RTL) it runs onNavigateStart, toward the end onNavigateEnd, and the menu key runs
 * onMenu; each consumes the key only when its callback is given. kind is the compiler's lambda number.
 */
public final class KeyNavigation implements Function1 {
    public final boolean rtl;
    public final Function0 onNavigateStart;
    public final Function0 onNavigateEnd;
    public final Function0 onMenu;
    public final int kind;

    public KeyNavigation(boolean rtl, Function0 onNavigateStart, Function0 onNavigateEnd, Function0 onMenu, int kind) {
        this.rtl = rtl;
        this.onNavigateStart = onNavigateStart;
        this.onNavigateEnd = onNavigateEnd;
        this.onMenu = onMenu;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent nativeEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        if (nativeEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return Boolean.FALSE;
        }
        // Compose's Key packs the native key code into the upper 32 bits.
        long key = ((long) nativeEvent.getKeyCode()) << 32;
        Function0 action = null;
        if (ButtonDefaults.isLeftBound(key, this.rtl)) {
            action = this.onNavigateStart;
        } else if (ButtonDefaults.isRightBound(key, this.rtl)) {
            action = this.onNavigateEnd;
        } else if (nativeEvent.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            action = this.onMenu;
        }
        if (action == null) {
            return Boolean.FALSE;
        }
        action.invoke();
        return Boolean.TRUE;
    }
}
