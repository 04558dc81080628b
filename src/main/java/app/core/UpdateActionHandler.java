/*
 * Action for an update control, bound to a view model and the download state seen when it was
 * built; kind selects install, start-or-clear, or refresh.
 */
package app.core;

import kotlin.jvm.functions.Function0;

public final class UpdateActionHandler implements Function0<Object> {
    /**
     * The two-argument constructor always sets 0; the three-argument one takes any value, and
     * values other than 0 and 1 mean refresh.
     */
    public final int kind;
    public final MainViewModel viewModel;
    public final UpdateDownloadState downloadState;

    public UpdateActionHandler(MainViewModel coroutineScopeProvider, UpdateDownloadState updateDownloadState) {
        this.kind = 0;
        this.viewModel = coroutineScopeProvider;
        this.downloadState = updateDownloadState;
    }

    public UpdateActionHandler(UpdateDownloadState updateDownloadState, MainViewModel coroutineScopeProvider, int kind) {
        this.kind = kind;
        this.downloadState = updateDownloadState;
        this.viewModel = coroutineScopeProvider;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                // Casts without a check, so kind 0 must only be built while the state is
                // UpdateReady; any other state throws ClassCastException.
                String apkPath = ((UpdateReady) downloadState).apkPath;
                ((MainViewModel) viewModel).installApk2(apkPath);
                return UnitValue.INSTANCE;
            case 1:
                // Idle or error states start an update, and any other state clears the error
                // state. Example: an ErrorMessage state fails the IdleState test but passes the
                // ErrorMessage one, so startUpdate runs.
                boolean available = downloadState instanceof IdleState;
                MainViewModel provider = viewModel;
                if (!available && !(downloadState instanceof ErrorMessage)) {
                    ((MainViewModel) provider).clearErrorState();
                } else {
                    ((MainViewModel) provider).startUpdate();
                }
                return UnitValue.INSTANCE;
            default:
                boolean inProgress = downloadState instanceof CheckingState;
                MainViewModel refreshProvider = viewModel;
                // A new check is ignored while one is running.
                if (!inProgress) {
                    ((MainViewModel) refreshProvider).refreshAll(true);
                }
                return UnitValue.INSTANCE;
        }
    }
}
