/*
 * Static hooks, one per DownloadManager.Listener event, each taking the listener and the manager
 * plus the event's data: requirements with a code, a download with an optional exception, or a
 * paused or waiting flag. Every body is empty, so calling any of them has no effect and the
 * listener is not invoked.
 */
package app.core;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.scheduler.Requirements;

public abstract class DownloadListenerEvents {
    public static void dispatchInitialized(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    public static void dispatchIdle(DownloadManager.Listener listener, DownloadManager downloadManager) {
    }

    public static void dispatchRequirementsStateChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Requirements requirements, int i) {
    }

    public static void dispatchDownloadChanged(DownloadManager.Listener listener, DownloadManager downloadManager, Download download, Exception exc) {
    }

    public static void dispatchDownloadRemoved(DownloadManager.Listener listener, DownloadManager downloadManager, Download download) {
    }

    public static void dispatchDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean downloadsPaused) {
    }

    public static void dispatchWaitingForRequirementsChanged(DownloadManager.Listener listener, DownloadManager downloadManager, boolean waitingForRequirements) {
    }
}
