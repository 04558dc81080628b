/*
 * Composable callback that takes a Composer and an Integer. Every kind makes the same call,
 * UpdateStateHandler with the captured UI state, the view model and flags from
 * SystemBarsController.changedFlags(1). The integer argument is unboxed, but its value is not
 * used.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class IntegerCallback implements Function2 {

    public final int kind;

    public final SelsaRaUiState uiState;

    public final MainViewModel scopeProvider;

    /**
     * Because every branch makes the same call, the kind value does not change the outcome.
     */
    public IntegerCallback(SelsaRaUiState selsaRaUiState, MainViewModel coroutineScopeProvider, int i, int i2) {
        this.kind = i2;
        this.uiState = selsaRaUiState;
        this.scopeProvider = coroutineScopeProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags are recomputed on each invocation instead of being taken from the
                // Integer argument.
                int flags = SystemBarsController.changedFlags(1);
                UpdateDialogHelpers.UpdateStateHandler(this.uiState, this.scopeProvider, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = SystemBarsController.changedFlags(1);
                UpdateDialogHelpers.UpdateStateHandler(this.uiState, this.scopeProvider, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = SystemBarsController.changedFlags(1);
                UpdateDialogHelpers.UpdateStateHandler(this.uiState, this.scopeProvider, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
