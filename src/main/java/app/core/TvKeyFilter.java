/*
 * Decides whether a left or right key event is consumed, based on whether the matching
 * FocusRequester can act. Events pass only when KeyEventHelper.getType reports 2. Their key codes
 * are converted to keys and compared with the two direction constants. Any other key, or any other
 * event type, returns false.
 */
package app.core;

import android.view.KeyEvent;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

public final class TvKeyFilter implements Function1 {
    public final SelsaRaUiState state;

    public final FocusRequester playlistCallback;

    public final FocusRequester leftCallback;

    public final FocusRequester rightCallback;

    public TvKeyFilter(SelsaRaUiState playlistState, FocusRequester onPlaylistLeft, FocusRequester onRight, FocusRequester onPlaylistRight) {

        this.state = playlistState;
        this.playlistCallback = onPlaylistLeft;
        this.leftCallback = onRight;
        this.rightCallback = onPlaylistRight;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Checks.checkParameterNotNull(event, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
        boolean handled = false;
        if (KeyEventHelper.getType(event) == 2) {
            int nativeKeyCode = event.getKeyCode();
            long key = DispatchUtils.toKey(nativeKeyCode);
            boolean isLeft = KeyHelper.matches(key, KeyHelper.DIRECTION_LEFT);
            FocusRequester callback = this.leftCallback;
            if (isLeft) {
                // For left, the playlist requester is used only when there is more than one
                // playlist. Otherwise, or if it cannot act, the result depends on leftCallback.
                handled = this.state.playlists.size() > 1 && ClickableModifiers.canInvoke(this.playlistCallback) ? true : ClickableModifiers.canInvoke(callback);
            } else if (KeyHelper.matches(key, KeyHelper.DIRECTION_RIGHT)) {
                // For right, rightCallback is checked first, and leftCallback is the fallback,
                // just as it is for left.
                handled = ClickableModifiers.canInvoke(this.rightCallback) ? true : ClickableModifiers.canInvoke(callback);
            }
        }
        return Boolean.valueOf(handled);
    }
}
