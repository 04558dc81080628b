/*
 * Drives a collapsed selection on a ReminderController from a press-and-drag gesture. onPress maps
 * the handle position through the owner's timeline into dragStart, resets dragDistance and sets
 * the Cursor mode. onDrag adds each delta to dragDistance, turns start plus distance into a text
 * offset and, when that offset differs from the current selection, fires haptics and reports a new
 * value. The clear callbacks reset the handle mode and drag position, while finish and cancel do
 * nothing. onPress must run before onDrag, since dragStart and dragDistance are only reset there.
 */
package app.core;

public final class PlayerSeekListener implements SeekCallbacks {
    public final ReminderController viewModel;

    public PlayerSeekListener(ReminderController receiver) {
        this.viewModel = receiver;
    }

    @Override
    public final void onPress(long position, AdjustmentMode mode) {
        ReminderController v = this.viewModel;
        long handlePosition = SelectionHandles.subtractOneFromPacked(v.getHandlePosition(true));
        Owner owner = v.owner;
        // Without an owner or timeline the press is ignored and the previous drag state stays as
        // it was.
        if (owner != null) {
            Timeline timeline = owner.getTimeline();
            if (timeline != null) {
                v.dragStart = timeline.toInnerPosition(handlePosition);
                v.dragPosition.setValue(new Delay(v.dragStart));
                v.dragDistance = 0L;
                v.handleMode.setValue(CursorMode.Cursor);
                v.setShowing(false);
            }
        }
    }

    @Override
    public final void clearHighlight() {
        ReminderController v = this.viewModel;
        v.handleMode.setValue(null);
        v.dragPosition.setValue(null);
    }

    @Override
    public final void clearHover() {
        ReminderController v = this.viewModel;
        v.handleMode.setValue(null);
        v.dragPosition.setValue(null);
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onDrag(long j) {
        ReminderController v = this.viewModel;
        // The delta is accumulated before the owner check, so moves made while no timeline is
        // available still count once one is present.
        v.dragDistance = Delay.plus(v.dragDistance, j);
        Owner owner = v.owner;
        if (owner != null) {
            Timeline timeline = owner.getTimeline();
            if (timeline != null) {
                long packedPoint = Delay.plus(v.dragStart, v.dragDistance);
                v.dragPosition.setValue(new Delay(packedPoint));
                Measurer measurer = v.measurer;
                Delay anchor = v.currentDragPosition();
                Checks.checkNotNull(anchor);
                int offset = measurer.map(timeline.offsetAt(anchor.packed, true));
                // Both ends use the same offset, so the resulting range is a cursor, not a span.
                long packedInt = RangeFactory.pack(offset, offset);
                // Unchanged offsets are skipped, so moves within one position trigger no repeated
                // haptics or value updates.
                if (!Range.matches(packedInt, v.currentValue().selection)) {
                    Owner owner2 = v.owner;
                    // Haptics fire when the owner is missing or has focus.
                    if (owner2 == null || ((Boolean) owner2.hasFocus.getValue()).booleanValue()) {
                        Haptics haptics = v.haptics;
                        if (haptics != null) {
                            haptics.perform(9);
                        }
                    }
                    v.onValueChange.invoke(ReminderController.withSelection(v.currentValue().text, packedInt));
                    v.previousSelection = new Range(packedInt);
                }
            }
        }
    }

    @Override
    public final void onCancel() {
    }
}
