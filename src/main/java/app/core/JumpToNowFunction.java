/*
 * A no-argument callback for a guide screen that jumps to the current time. It derives a start
 * value from timeState and stores it in nowState. It then launches a scroll in scope toward that
 * value, using scale, scrollState and density.
 */
package app.core;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CoroutineScope;

public final class JumpToNowFunction extends FunctionReferenceImpl implements Function0 {
    public final CoroutineScope scope;
    public final State timeState;
    public final MutableLongState nowState;
    public final float scale;
    public final ScrollState scrollState;
    public final Density density;

    public JumpToNowFunction(CoroutineScope coroutineScope, State stateHolder, MutableLongState observableState, float f, ScrollState rotationState, Density density) {
        super(0, ComposedKt.class, "jumpToNow", "EpgGuideScreen$jumpToNow(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableLongState;FLandroidx/compose/foundation/ScrollState;Landroidx/compose/ui/unit/Density;)V", 0);
        this.scope = coroutineScope;
        this.timeState = stateHolder;
        this.nowState = observableState;
        this.scale = f;
        this.scrollState = rotationState;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        // Subtracts 10800, then integer division and multiplication by 1800 round down to a
        // multiple of 1800. For example, 1,000,000 gives 989,200 and then 988,200. A negative
        // difference rounds toward zero instead.
        long j2 = (((Number) this.timeState.getValue()).longValue() - 10800L) / 1800L * 1800L;
        this.nowState.setLongValue(j2);
        CoroutineLauncher.launch(this.scope, null, null, new JumpToNowScrollAction(j2, this.scale, this.scrollState, this.density, this.timeState, null), 3);
        return Unit.INSTANCE;
    }
}
