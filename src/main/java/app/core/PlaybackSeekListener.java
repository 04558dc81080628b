package app.core;

import app.core.bj3;
import app.core.du1;
import app.core.g63;
import app.core.gv2;
import app.core.h63;
import app.core.wv4;
import app.core.zf1;

/**
 * Turns a 0–1 fraction into a seek position in durationState's units. Both cases run identical
 * steps.
 */
public final class PlaybackSeekListener implements zf1 {
    public final int caseIndex;
    public final gv2 durationState;
    public final h63 seekController;
    public final gv2 seekingState;
    public final g63 playbackController;
    public final gv2 visibleState;

    public PlaybackSeekListener(gv2 durationState, gv2 visibleState, gv2 seekingState, h63 seekController, g63 playbackController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.durationState = durationState;
        this.visibleState = visibleState;
        this.seekingState = seekingState;
        this.seekController = seekController;
        this.playbackController = playbackController;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        float fFloatValue = (Float) obj;
        switch (index) {
            case 0:
                {
                    long jLongValue = ((Number) this.durationState.getValue()).longValue();
                    // A duration of 1000 or less ignores the input and returns wv4.a.
                    if (jLongValue > 1000L) {
                        Boolean shown = Boolean.TRUE;
                        // Both states are set true before the seek is issued.
                        this.visibleState.setValue(shown);
                        this.seekingState.setValue(shown);
                        // For duration 10000, input 0.99 gives 9900, which is kept. Input 1.5 is
                        // bounded to 1.0, gives 10000 and then becomes 9600.
                        long target = (long) ((double) bj3.i(fFloatValue, 0.0F, 1.0F) * jLongValue);
                        // Keeps the seek position at least 400 ms before the end.
                        long latest = jLongValue - 400L;
                        long jK = bj3.k(target, 0L, latest < 0L ? 0L : latest);
                        this.seekController.i(jK);
                        g63 counter = this.playbackController;
                        // Writes counter.h() + 1 back through du1.f after every accepted seek.
                        du1.f(counter.h() + 1, counter);
                    }
                    return wv4.a;
                }
            default:
                {
                    long jLongValue = ((Number) this.durationState.getValue()).longValue();
                    if (jLongValue > 1000L) {
                        Boolean shown = Boolean.TRUE;
                        this.visibleState.setValue(shown);
                        this.seekingState.setValue(shown);
                        long target = (long) ((double) bj3.i(fFloatValue, 0.0F, 1.0F) * jLongValue);
                        long latest = jLongValue - 400L;
                        long jK = bj3.k(target, 0L, latest < 0L ? 0L : latest);
                        this.seekController.i(jK);
                        g63 counter = this.playbackController;
                        du1.f(counter.h() + 1, counter);
                    }
                    return wv4.a;
                }
        }
    }
}
