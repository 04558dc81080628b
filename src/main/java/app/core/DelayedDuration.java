/*
 * Supplies a duration by asking the ReminderController for it on every call to a, with the
 * ignoreLimit flag fixed at construction.
 */
package app.core;

import app.core.o03;

public final class DelayedDuration implements o03 {
    public final boolean ignoreLimit;
    public final ReminderController source;

    public DelayedDuration(ReminderController reminderController, boolean z) {
        this.source = reminderController;
        this.ignoreLimit = z;
    }

    @Override
    public final long a() {
        return this.source.durationFor(this.ignoreLimit);
    }
}
