/*
 * Wraps a coroutine scope and a cast client as a no-argument action that launches a
 * CastLaunchBlock when invoked.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ScopedLaunchAction implements Function0 {
    /**
     * Mode 0 launches the block with variant 0; any other value, not only 1, launches variant 1.
     */
    public final int mode;
    public final CoroutineScope scope;
    public final UpnpCastClient source;

    public ScopedLaunchAction(CoroutineScope coroutineScope, UpnpCastClient renderer, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.source = renderer;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                CoroutineScope scope = this.scope;
                UpnpCastClient source = this.source;
                CastLaunchBlock action = new CastLaunchBlock(source, null, 0);
                // The launch is fire-and-forget: invoke returns Unit at once and does not wait for
                // the block to finish.
                CoroutineLauncher.launch(scope, null, null, action, 3);
                break;
            }
            default: {
                CoroutineScope scope2 = this.scope;
                UpnpCastClient source2 = this.source;
                CastLaunchBlock action2 = new CastLaunchBlock(source2, null, 1);
                CoroutineLauncher.launch(scope2, null, null, action2, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
