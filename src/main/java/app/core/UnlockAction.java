package app.core;

/**
 * The action run once the parental PIN check passes (kind 0: unlock and open the playlist with
 * that id).
 */
public final class UnlockAction implements Runnable {
    public final MainViewModel viewModel;
    public final long playlistId;
    public final int kind;

    public UnlockAction(MainViewModel viewModel, long playlistId, int kind) {
        this.viewModel = viewModel;
        this.playlistId = playlistId;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.viewModel.requestUnlock(this.playlistId);
    }
}
