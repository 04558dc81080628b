// Stand-in for Compose runtime's registry of open snapshots (SnapshotKt's lock and openSnapshots, which
// the real library keeps private). DispatchFunction's library case 4, the lambda of takeNewSnapshot,
// records a new snapshot here; the app never runs that case, since the real runtime takes its own
// snapshots.
package app.core;

import androidx.compose.runtime.snapshots.SnapshotIdSet;

public final class CoroutineScopeHolder {
    public static final Object lock = new Object();
    public static OpenSnapshots current = new OpenSnapshots(SnapshotIdSet.Companion.getEMPTY());

    private CoroutineScopeHolder() {
    }

    /** The ids of the open snapshots. */
    public static final class OpenSnapshots {
        public final SnapshotIdSet ids;

        public OpenSnapshots(SnapshotIdSet ids) {
            this.ids = ids;
        }

        public OpenSnapshots plus(int id) {
            return new OpenSnapshots(ids.set(id));
        }
    }
}
