/*
 * Wraps one surface and one kind so that running it sends a SurfaceEvent to the consumer. Kind 0
 * sends code 2, kind 1 sends code 3, and any other kind sends code 4, always with the stored
 * surface.
 */
package app.core;

import android.view.Surface;

public final class SurfaceEventRunnable implements Runnable {
    public final int kind;
    public final EventConsumer consumer;
    public final Surface surface;

    public SurfaceEventRunnable(EventConsumer consumer, Surface surface, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.surface = surface;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                consumer.accept(new SurfaceEvent(2, surface));
                return;
            case 1:
                consumer.accept(new SurfaceEvent(3, surface));
                return;
            default:
                consumer.accept(new SurfaceEvent(4, surface));
        }
    }
}
