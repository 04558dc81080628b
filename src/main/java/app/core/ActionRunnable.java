/*
 * Maps a kind number to one action on an ExportFragment, run through ClickHandler.run. Kinds 0 and
 * 4 refresh focus through FocusLookup and return wv4.a. Kinds 1, 2, 3 and 5 change the fragment's
 * pending action, kind 6 removes a store entry, and the default either runs the timer or starts
 * the export handler. These later kinds all return Boolean.TRUE.
 */
package app.core;

import app.core.wv4;

public final class ActionRunnable implements ClickHandler {
    public final int kind;
    public final ExportFragment owner;

    public ActionRunnable(ExportFragment exportFragment, int i) {
        this.kind = i;
        this.owner = exportFragment;
    }

    @Override
    public final Object run() {
        switch (this.kind) {
            case 0:
                FocusLookup.refresh(this.owner);
                return wv4.a;
            case 1:
                this.owner.pendingAction.setRunning(true);
                return Boolean.TRUE;
            case 2:
                this.owner.pendingAction.setPaused(true);
                return Boolean.TRUE;
            case 3:
                this.owner.pendingAction.cancel();
                return Boolean.TRUE;
            case 4:
                FocusLookup.refresh(this.owner);
                return wv4.a;
            case 5:
                this.owner.pendingAction.finish();
                return Boolean.TRUE;
            case 6:
                // Passes the layout mode's current index to remove on the table of the callback's
                // batch store.
                ExportFragment exportFragment = this.owner;
                ExportBatch exportBatch = exportFragment.callback.batch;
                int i = exportFragment.layoutMode.index;
                ExportStore exportStore = exportBatch.store;
                exportStore.table.remove(i);
                return Boolean.TRUE;
            default:
                ExportFragment exportFragment2 = this.owner;
                ExportCallback exportCallback = exportFragment2.callback;
                Callback callback = exportFragment2.timer;
                // When the callback is not ready, the fragment's timer callback runs instead of
                // the export. When it is ready and has a handler, the handler is cast to
                // ExportWorker and started. A null handler does nothing, and TRUE is still
                // returned.
                if (!exportCallback.isReady()) {
                    Callback.run(callback);
                } else {
                    ExportHandler exportHandler = exportCallback.handler;
                    if (exportHandler != null) {
                        ((ExportWorker) exportHandler).start();
                    }
                }
                return Boolean.TRUE;
        }
    }
}
