package app.core;

import app.core.og0;
import app.core.wv4;
import app.core.zf1;

public final class TransitionCallback implements SuspendFunction2 {
    public final boolean enabled;
    public final ClickHandler onComplete;
    public final zf1 onError;
    public final zf1 onStart;
    public final zf1 onStop;
    public final SportMatchFilter scope;

    /**
     * The trailing int i is not stored.
     */
    public TransitionCallback(SportMatchFilter sportMatchFilter, boolean z, zf1 function1, zf1 function12, zf1 function13, ClickHandler clickHandler, int i) {
        this.scope = sportMatchFilter;
        this.enabled = z;
        this.onStart = function1;
        this.onStop = function12;
        this.onError = function13;
        this.onComplete = clickHandler;
    }

    /**
     * obj2 is ignored, and the flags always come from changedFlags(1). onError goes into the fifth
     * argument of ChannelSearchSheet.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        og0 composer = (og0) obj;
        int i = SystemBarsController.changedFlags(1);
        zf1 function1 = this.onError;
        SportMatchFilter sportMatchFilter = this.scope;
        HomeSections.ChannelSearchSheet(sportMatchFilter, this.enabled, this.onStart, this.onStop, function1, this.onComplete, composer, i);
        return wv4.a;
    }
}
