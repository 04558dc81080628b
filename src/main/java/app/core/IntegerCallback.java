package app.core;

import app.core.cg1;
import app.core.og0;
import app.core.wv4;

public final class IntegerCallback implements cg1 {

    public final int kind;

    public final SelsaRaUiState uiState;

    public final CoroutineScopeProvider scopeProvider;

    /**
     * The third int is not stored; the fourth one selects the kind.
     */
    public IntegerCallback(SelsaRaUiState selsaRaUiState, CoroutineScopeProvider coroutineScopeProvider, int i, int i2) {
        this.kind = i2;
        this.uiState = selsaRaUiState;
        this.scopeProvider = coroutineScopeProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches do the same work, so kind has no effect on the result. The second
        // argument is unboxed and then unused; a null or non-Integer there throws.
        switch (this.kind) {
            case 0:
                og0 composer = (og0) obj;
                ((Integer) obj2).intValue();
                int flags = SystemBarsController.changedFlags(1);
                UpdateDialogHelpers.UpdateStateHandler(this.uiState, this.scopeProvider, composer, flags);
                return wv4.a;
            case 1:
                og0 composer2 = (og0) obj;
                ((Integer) obj2).intValue();
                int flags2 = SystemBarsController.changedFlags(1);
                UpdateDialogHelpers.UpdateStateHandler(this.uiState, this.scopeProvider, composer2, flags2);
                return wv4.a;
            default:
                og0 composer3 = (og0) obj;
                ((Integer) obj2).intValue();
                int flags3 = SystemBarsController.changedFlags(1);
                UpdateDialogHelpers.UpdateStateHandler(this.uiState, this.scopeProvider, composer3, flags3);
                return wv4.a;
        }
    }
}
