/*
 * Immutable description of one recovery step: a player engine, a stream URL, a status message and
 * a delay in milliseconds, with disableTunnel fixed to true. Equality, hashing and the text form
 * cover all five fields.
 */
package app.core;

import com.selsara.app.data.model.PlayerEngineMode;

public final class RecoveryStepPlan {
    public final PlayerEngineMode engine;
    public final String streamUrl;
    /**
     * Every instance has the value true, so this field is identical across all plans, even though
     * equals and hashCode include it.
     */
    public final boolean disableTunnel = true;
    public final String statusMessage;
    public final long delayMs;

    public RecoveryStepPlan(PlayerEngineMode engine, String streamUrl, String statusMessage, long delayMs) {
        // A null engine, URL or message throws before any field is assigned.
        Checks.checkNotNullParameter(engine, "engine");
        Checks.checkNotNullParameter(streamUrl, "streamUrl");
        Checks.checkNotNullParameter(statusMessage, "statusMessage");
        this.engine = engine;
        this.streamUrl = streamUrl;
        this.statusMessage = statusMessage;
        this.delayMs = delayMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoveryStepPlan)) {
            return false;
        }
        RecoveryStepPlan recoveryStepPlan = (RecoveryStepPlan) obj;
        // The engine is compared by reference, and the strings and other fields are compared by
        // value.
        return this.engine == recoveryStepPlan.engine && Checks.areEqual(this.streamUrl, recoveryStepPlan.streamUrl) && this.disableTunnel == recoveryStepPlan.disableTunnel && Checks.areEqual(this.statusMessage, recoveryStepPlan.statusMessage) && this.delayMs == recoveryStepPlan.delayMs;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order engine, streamUrl, disableTunnel, statusMessage, then
        // delayMs. disableTunnel contributes 1231 for true and 1237 for false, the same as
        // Boolean.hashCode.
        return Long.hashCode(this.delayMs) + HashUtils.hashString((HashUtils.hashString(this.engine.hashCode() * 31, 31, this.streamUrl) + (this.disableTunnel ? 1231 : 1237)) * 31, 31, this.statusMessage);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RecoveryStepPlan(engine=");
        sb.append(this.engine);
        sb.append(", streamUrl=");
        sb.append(this.streamUrl);
        sb.append(", disableTunnel=");
        sb.append(this.disableTunnel);
        sb.append(", statusMessage=");
        sb.append(this.statusMessage);
        sb.append(", delayMs=");
        return FormatHelper.appendLast(this.delayMs, ")", sb);
    }
}
