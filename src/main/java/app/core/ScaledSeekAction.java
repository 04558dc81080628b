/*
 * One-argument callback with two uses chosen by constructor: a float with a ValueRange stores the
 * float, coerced into the range, under Keys.rangeKey in a Bundle2; a FramePlayer with a time scale
 * turns incoming Long timestamps into play time relative to the first one and feeds them to the
 * player.
 */
package app.core;

public final class ScaledSeekAction implements zf1 {
    public final float factor;
    public final Object state;
    public final int mode;

    public ScaledSeekAction(float factor, ValueRange range) {
        super();
        mode = 0;
        this.factor = factor;
        state = range;
    }

    public ScaledSeekAction(FramePlayer player, float time) {
        super();
        mode = 1;
        state = player;
        factor = time;
    }

    @Override
    public final Object invoke(Object object) {
        wv4 unit = wv4.a;
        switch (mode) {
            case 0: {
                ValueRange range = (ValueRange)state;
                Bundle2 bundle = (Bundle2)object;
                RangedValue seekState = new RangedValue(((Number)RangeUtil.coerceIn(factor, range)).floatValue(), range);
                s62[] styles = Styles.entries;
                Key key = Keys.rangeKey;
                s62 style = Styles.entries[1];
                bundle.set(key, seekState);
                return unit;
            }
            default: {
                FramePlayer player = (FramePlayer)state;
                long position = (Long)object;
                if (!player.isStopped()) {
                    ObservableState seekTime = player.startTime;
                    // The first timestamp seen becomes startTime and marks the player running;
                    // Long.MIN_VALUE means unset.
                    if (seekTime.get() == Long.MIN_VALUE) {
                        seekTime.set(position);
                        ((j63)player.runState.running).setValue(Boolean.TRUE);
                    }
                    position -= seekTime.get();
                    if (factor != 0.0f) {
                        // Example: startTime 1000, timestamp 1600 and factor 2 give 600, then 300;
                        // a zero factor skips the division and onFrame receives true.
                        position = ListUtils.roundToLong(((double)position) / factor);
                    }
                    // playTime is updated only while no pendingTarget is set, but onFrame is
                    // called either way.
                    if (player.pendingTarget == null) {
                        player.playTime.set(position);
                    }
                    player.onFrame(position, factor == 0.0f);
                }
                return unit;
            }
        }
    }
}
