package app.core;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.compose.runtime.MutableState;
import com.selsara.app.data.model.PlaybackRequest;

/**
 * What the player's full-screen effect (ScreenLambda3 kind 3) undoes when the player leaves the
 * composition: playback stops, the system bars it hid come back (when a window was found) and the
 * player's shown flag is cleared.
 */
public final class PlayerLifecycleEffect implements DisposableEffectResult {
    private final PlayerController controller;
    private final PlaybackRequest request;
    private final WindowInsetsControllerCompat screenController;
    private final MutableState shown;

    public PlayerLifecycleEffect(PlayerController controller, PlaybackRequest request,
            WindowInsetsControllerCompat screenController, MutableState shown) {
        this.controller = controller;
        this.request = request;
        this.screenController = screenController;
        this.shown = shown;
    }

    @Override
    public void dispose() {
        if (controller != null) {
            controller.stopPlayer();
        }
        if (screenController != null) {
            screenController.show(WindowInsetsCompat.Type.systemBars());
        }
        shown.setValue(Boolean.FALSE);
    }
}
