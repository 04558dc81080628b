package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a no-argument view-model action (R8 merged the references into one class; the
 * kind picks the action): 16 openWebManagerInBrowser, 17 openQrCameraScanner, 18 and 21
 * loadDemoShowcasePlaylist, 19 and 20 startTvPairingSession, 29 splitMultiViewAcrossPlaylists.
 */
public final class ViewModelFunctionRef extends FunctionReferenceImpl implements Function0 {
    private final int kind;

    public ViewModelFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MainViewModel viewModel = (MainViewModel) this.receiver;
        switch (kind) {
            case 16:
                viewModel.openWebManagerInBrowser();
                break;
            case 17:
                viewModel.openQrCameraScanner();
                break;
            case 18:
            case 21:
                viewModel.loadDemoShowcasePlaylist();
                break;
            case 19:
            case 20:
                viewModel.startTvPairingSession();
                break;
            default:
                viewModel.splitMultiViewAcrossPlaylists();
                break;
        }
        return Unit.INSTANCE;
    }
}
