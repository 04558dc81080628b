/*
 * Holds the arguments for one HomeSections.ChannelSearchSheet call and makes that call when
 * invoked as a Function2 with a Composer.
 */
package app.core;

import androidx.compose.runtime.Composer;
import app.core.wv4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransitionCallback implements Function2 {
    public final boolean enabled;
    public final Function0 onComplete;
    public final Function1 onError;
    public final Function1 onStart;
    public final Function1 onStop;
    public final SportMatchFilter scope;

    /**
     * The trailing int is accepted but not stored.
     */
    public TransitionCallback(SportMatchFilter sportMatchFilter, boolean z, Function1 function1, Function1 function12, Function1 function13, Function0 clickHandler, int i) {
        this.scope = sportMatchFilter;
        this.enabled = z;
        this.onStart = function1;
        this.onStop = function12;
        this.onError = function13;
        this.onComplete = clickHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is used, and it must be a Composer.
        Composer composer = (Composer) obj;
        // The flags passed to the sheet come from SystemBarsController.changedFlags(1).
        int i = SystemBarsController.changedFlags(1);
        Function1 function1 = this.onError;
        SportMatchFilter sportMatchFilter = this.scope;
        // Arguments are passed in constructor order: scope, enabled flag, the three Function1
        // values, then the Function0, followed by composer and flags.
        HomeSections.ChannelSearchSheet(sportMatchFilter, this.enabled, this.onStart, this.onStop, function1, this.onComplete, composer, i);
        return wv4.a;
    }
}
