package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import com.selsara.app.data.model.TrackOption;
import kotlin.jvm.functions.Function0;

/**
 * A resolution row of the video quality sheet (ListItemContent): fixes that video track, then closes
 * the option panel the way the "Auto" row does (AutoResolutionSelect).
 */
public final class VideoTrackSelect implements Function0 {
    private final PlayerController controller;
    private final TrackOption option;
    private final MutableState phase;
    private final MutableState pending;
    private final MutableState controlsVisible;
    private final MutableIntState hideTicker;

    public VideoTrackSelect(PlayerController controller, TrackOption option, MutableState phase, MutableState pending,
            MutableState controlsVisible, MutableIntState hideTicker) {
        this.controller = controller;
        this.option = option;
        this.phase = phase;
        this.pending = pending;
        this.controlsVisible = controlsVisible;
        this.hideTicker = hideTicker;
    }

    @Override
    public Object invoke() {
        controller.selectVideoTrack(option);
        PlayerUi.advanceState(phase, pending, controlsVisible, hideTicker);
        return kotlin.Unit.INSTANCE;
    }
}
