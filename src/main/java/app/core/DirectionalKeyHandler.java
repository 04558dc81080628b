package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The key handler around the EPG guide (NavigationHostContent, kind 0): once the guide has been laid
 * out, the D-pad key toward the start edge that cannot move focus any further inside the guide hands
 * focus back to the navigation rail (the handler) and is consumed; every other key goes on.
 */
public final class DirectionalKeyHandler implements Function1 {
    public final boolean isRtl;
    public final FocusManager focusManager;
    public final Function0 onExitStart;
    public final MutableState sizeKnown;
    public final int kind;

    public DirectionalKeyHandler(boolean isRtl, FocusManager focusManager, Function0 onExitStart, MutableState sizeKnown, int kind) {
        this.isRtl = isRtl;
        this.focusManager = focusManager;
        this.onExitStart = onExitStart;
        this.sizeKnown = sizeKnown;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        android.view.KeyEvent nativeEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        if (KeyEventUtils.getType(nativeEvent) != 2 || !Boolean.TRUE.equals(this.sizeKnown.getValue())) {
            return Boolean.FALSE;
        }
        if (KeyCodes.isTowardStart(KeyCodes.toKey(nativeEvent.getKeyCode()), this.isRtl)
                && !ClickableModifiers.moveFocus(this.focusManager, this.isRtl ? 4 : 3)) {
            this.onExitStart.invoke();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
