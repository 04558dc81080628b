/*
 * Disposal handle that clears one ring-buffer slot of a SlotQueue, but only while the slot still
 * holds this handle.
 */
package app.core;

public final class SlotDisposableHandle implements Disposable2 {
    public final SlotQueue owner;
    public final long index;
    public final Object slotValue;
    public final CancellableContinuation handler;

    public SlotDisposableHandle(SlotQueue slotProvider, long j, Object obj, CancellableContinuation continuation) {
        this.owner = slotProvider;
        this.index = j;
        this.slotValue = obj;
        this.handler = continuation;
    }

    @Override
    public final void dispose() {
        SlotQueue slot = this.owner;
        // Runs under the queue's monitor, so the check and the clear cannot interleave with other
        // users that lock the same queue.
        synchronized (slot) {
            // Indexes below the head are already consumed, so nothing is done for them.
            if (this.index >= slot.headIndex()) {
                Object[] buffer = slot.buffer;
                Checks.checkNotNull(buffer);
                long j = this.index;
                // Only clear the slot if it still holds this handle
                if (buffer[(int) j & buffer.length - 1] != this) {
                    return;
                }
                Executors2.setBufferAt(buffer, j, Executors2.NO_VALUE);
                // cleanUp runs only after this handle's own slot has been reset to NO_VALUE.
                slot.cleanUp();
                return;
            }
        }
    }
}
