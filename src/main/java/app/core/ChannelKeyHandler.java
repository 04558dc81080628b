package app.core;

import android.view.KeyEvent;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The key handler of a channel row in the category wheel: on key down, UP from the first row moves focus to above,
 * LEFT to left and RIGHT to right; DOWN on the last row is held there. Other keys pass on.
 */
public final class ChannelKeyHandler implements Function1 {
    public final int index;
    public final SelsaRaUiState uiState;
    public final FocusRequester above;
    public final List channels;
    public final FocusRequester left;
    public final FocusRequester right;

    public ChannelKeyHandler(int index, SelsaRaUiState uiState, FocusRequester above, List channels, FocusRequester left, FocusRequester right) {
        this.index = index;
        this.uiState = uiState;
        this.above = above;
        this.channels = channels;
        this.left = left;
        this.right = right;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return index == 0 && ClickableModifiers.tryRequestFocus(above);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return index == channels.size() - 1;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return ClickableModifiers.tryRequestFocus(left);
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return ClickableModifiers.tryRequestFocus(right);
            default:
                return false;
        }
    }
}
