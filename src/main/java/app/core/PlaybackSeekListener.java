/*
 * Turns a Float fraction of the timeline into a seek request on shared Compose state. When the
 * duration in durationState exceeds 1000 ms, invoke sets visibleState and seekingState to true,
 * scales the fraction, bounded to 0..1, by the duration, bounds the target to 0..duration − 400,
 * stores it in seekController and increments playbackController; shorter durations change nothing.
 * Both cases run identical steps.
 */
package app.core;

import app.core.wv4;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class PlaybackSeekListener implements Function1 {
    public final int caseIndex;
    public final MutableState durationState;
    public final MutableLongState seekController;
    public final MutableState seekingState;
    public final MutableIntState playbackController;
    public final MutableState visibleState;

    public PlaybackSeekListener(MutableState durationState, MutableState visibleState, MutableState seekingState, MutableLongState seekController, MutableIntState playbackController, int caseIndex) {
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
        // A non-Float argument fails this cast with a ClassCastException before any state changes.
        float fFloatValue = (Float) obj;
        switch (index) {
            case 0:
                {
                    long jLongValue = ((Number) this.durationState.getValue()).longValue();
                    if (jLongValue > 1000L) {
                        Boolean shown = Boolean.TRUE;
                        this.visibleState.setValue(shown);
                        this.seekingState.setValue(shown);
                        // Worked example: duration 10000 and fraction 0.5 give 5000; fraction 1.5
                        // is first bounded to 1.0, giving 10000, which the next step lowers to
                        // 9600.
                        long target = (long) ((double) RangesKt.coerceIn(fFloatValue, 0.0F, 1.0F) * jLongValue);
                        // Keeps the seek position at least 400 ms before the end.
                        long latest = jLongValue - 400L;
                        long jK = RangesKt.coerceIn(target, 0L, latest < 0L ? 0L : latest);
                        this.seekController.setLongValue(jK);
                        MutableIntState counter = this.playbackController;
                        // Each accepted seek changes this counter, even when jK repeats the
                        // previous position.
                        counter.setIntValue(counter.getIntValue() + 1);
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
                        long target = (long) ((double) RangesKt.coerceIn(fFloatValue, 0.0F, 1.0F) * jLongValue);
                        long latest = jLongValue - 400L;
                        long jK = RangesKt.coerceIn(target, 0L, latest < 0L ? 0L : latest);
                        this.seekController.setLongValue(jK);
                        MutableIntState counter = this.playbackController;
                        counter.setIntValue(counter.getIntValue() + 1);
                    }
                    return wv4.a;
                }
        }
    }
}
