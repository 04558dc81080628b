/*
 * Handles a tap at a pointer position by splitting the area's width into three zones. When
 * enabled, a tap in the left 38% calls updateSeekPosition with -10000 and a tap in the right 38%
 * calls it with 10000. A tap in the middle, or any tap while disabled, toggles play/pause on the
 * controller and calls beginBuffering. The state objects are passed on unchanged; this class only
 * picks the branch.
 */
package app.core;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.jvm.functions.Function1;

public final class SwipeLambda implements Function1 {
    public final PointerInputScope viewport$delegate;
    public final boolean enabled;

    public final PlayerController scroller;

    public final MutableLongState onDragStartLeft;

    public final MutableIntState onDragStartRight;

    public final MutableLongState onSwipeLeft;

    public final MutableLongState onSwipeRight;

    public final MutableLongState onRelease;

    public final MutableState onDragSettle;

    public final MutableIntState onDragEnd;

    public final MutableState onSettle;

    public final MutableIntState onFinish;

    
    public SwipeLambda(PointerInputScope viewport$delegate, boolean enabled, PlayerController scroller, MutableLongState onDragStartLeft, MutableIntState onDragStartRight, MutableLongState onSwipeLeft, MutableLongState onSwipeRight, MutableLongState onRelease, MutableState onDragSettle, MutableIntState onDragEnd, MutableState onSettle, MutableIntState onFinish) {
        this.viewport$delegate = viewport$delegate;
        this.enabled = enabled;

        this.scroller = scroller;
        this.onDragStartLeft = onDragStartLeft;
        this.onDragStartRight = onDragStartRight;
        this.onSwipeLeft = onSwipeLeft;
        this.onSwipeRight = onSwipeRight;
        this.onRelease = onRelease;
        this.onDragSettle = onDragSettle;
        this.onDragEnd = onDragEnd;
        this.onSettle = onSettle;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset gesture = (Offset) obj;
        float f = PointerSizes.width(this.viewport$delegate);
        // Width is held at 1 or more, so a zero width still yields zone limits of 0.38 and 0.62
        // rather than 0.
        float width = f < 1.0f ? 1.0f : f;
        // The upper 32 bits of the packed Offset hold the x coordinate as float bits. With width
        // 1000, x 300 falls below 380 and seeks back, x 700 exceeds 620 and seeks forward, and x
        // 500 toggles playback.
        if (this.enabled && Float.intBitsToFloat((int) (gesture.getPackedValue() >> 32)) < width * 0.38f) {
            PlayerUi.updateSeekPosition(
                this.scroller, this.onDragStartLeft, this.onDragStartRight,
                this.onSwipeLeft, this.onSwipeRight,
                this.onRelease, this.onDragSettle, this.onDragEnd, -10000L);
        } else if (this.enabled && Float.intBitsToFloat((int) (gesture.getPackedValue() >> 32)) > width * 0.62f) {
            PlayerUi.updateSeekPosition(
                this.scroller, this.onDragStartLeft, this.onDragStartRight,
                this.onSwipeLeft, this.onSwipeRight,
                this.onRelease, this.onDragSettle, this.onDragEnd, 10000L);
        } else {
            this.scroller.togglePlayPause();
            PlayerUi.beginBuffering(this.onSettle, this.onFinish);
        }
        return UnitValue.INSTANCE;
    }
}
