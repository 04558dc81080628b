/*
 * Holds back one of four SimpleBasePlayer calls, each fed the captured state and playWhenReady,
 * until get() is invoked.
 */
package app.core;

import androidx.media3.common.SimpleBasePlayer;

public final class PlayerStateSupplier implements ValueSupplier {
    public final int caseId;
    public final SimpleBasePlayer.State state;
    public final boolean playWhenReady;

    public PlayerStateSupplier(SimpleBasePlayer.State state, boolean z, int i) {
        this.caseId = i;
        this.state = state;
        this.playWhenReady = z;
    }

    @Override
    public final Object get() {
        // caseId picks the call; any value other than 0, 1 or 2 takes the last one.
        switch (this.caseId) {
            case 0:
                return SimpleBasePlayer.c0(this.state, this.playWhenReady);
            case 1:
                return SimpleBasePlayer.b0(this.state, this.playWhenReady);
            case 2:
                return SimpleBasePlayer.m0(this.state, this.playWhenReady);
            default:
                return SimpleBasePlayer.l0(this.state, this.playWhenReady);
        }
    }
}
