package app.core;

/**
 * The action run once the parental PIN check passes (kind 0, Show All Hidden Items: every hidden
 * item of the playlist with that id is shown again, IptvSuspendAction's default branch).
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
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(viewModel), null, null, new IptvSuspendAction(21, playlistId, viewModel), 3);
    }
}
