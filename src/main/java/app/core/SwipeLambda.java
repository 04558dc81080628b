package app.core;

public final class SwipeLambda implements ComposeFunction1 {
    public final ViewportHolder viewport$delegate;
    public final boolean enabled;

    public final PlayerController scroller;

    public final ObservableState onDragStartLeft;

    public final ObservableLong onDragStartRight;

    public final ObservableState onSwipeLeft;

    public final ObservableState onSwipeRight;

    public final ObservableState onRelease;

    public final StateHolder onDragSettle;

    public final ObservableLong onDragEnd;

    public final StateHolder onSettle;

    public final ObservableLong onFinish;

    
    public SwipeLambda(ViewportHolder viewport$delegate, boolean enabled, PlayerController scroller, ObservableState onDragStartLeft, ObservableLong onDragStartRight, ObservableState onSwipeLeft, ObservableState onSwipeRight, ObservableState onRelease, StateHolder onDragSettle, ObservableLong onDragEnd, StateHolder onSettle, ObservableLong onFinish) {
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
        EventResult gesture = (EventResult) obj;
        // The high 32 bits of packedSize hold the width as an int.
        float f = (int) (((PointerInputHolder) this.viewport$delegate).packedSize >> 32);
        // Clamped to at least 1, so the side zones never shrink to nothing.
        float width = f < 1.0f ? 1.0f : f;
        // The high 32 bits of packedBounds hold the x coordinate as float bits. At width 1000, x <
        // 380 seeks back 10000, x > 620 seeks forward 10000, and anything between toggles play.
        if (this.enabled && Float.intBitsToFloat((int) (gesture.packedBounds >> 32)) < width * 0.38f) {
            PlayerUi.updateSeekPosition(
                this.scroller, this.onDragStartLeft, this.onDragStartRight,
                this.onSwipeLeft, this.onSwipeRight,
                this.onRelease, this.onDragSettle, this.onDragEnd, -10000L);
        } else if (this.enabled && Float.intBitsToFloat((int) (gesture.packedBounds >> 32)) > width * 0.62f) {
            PlayerUi.updateSeekPosition(
                this.scroller, this.onDragStartLeft, this.onDragStartRight,
                this.onSwipeLeft, this.onSwipeRight,
                this.onRelease, this.onDragSettle, this.onDragEnd, 10000L);
        } else {
            // Also reached whenever enabled is false, so a disabled control only toggles play or
            // pause.
            this.scroller.togglePlayPause();
            PlayerUi.beginBuffering(this.onSettle, this.onFinish);
        }
        return UnitValue.INSTANCE;
    }
}
