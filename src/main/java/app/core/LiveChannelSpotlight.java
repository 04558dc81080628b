/*
 * Adapts a live channel entity into a RankedEntry for the spotlight, keeping the entity for
 * equality and display.
 */
package app.core;

import com.selsara.app.data.model.LiveChannelEntity;

public final class LiveChannelSpotlight extends RankedEntry {
    public final LiveChannelEntity channel;

    public LiveChannelSpotlight(LiveChannelEntity liveChannelEntity) {
        // The id is "live_" followed by the channel uid, so uid 42 gives "live_42". The logo URL
        // fills both image slots, the score is 0.0, and the fixed labels are "LIVE" and "LIVE TV".
        // A null entity throws here, so channel is never null.
        super("live_" + liveChannelEntity.getUid(), liveChannelEntity.getName(), "", liveChannelEntity.getLogoUrl(), liveChannelEntity.getLogoUrl(), 0.0d, "LIVE", liveChannelEntity.getCategoryName(), "", "LIVE TV");
        this.channel = liveChannelEntity;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveChannelSpotlight)) {
            return false;
        }
        // Equality and the hash code depend only on the wrapped channel, since every field passed
        // to the superclass is derived from it.
        if (!Checks.areEqual(this.channel, ((LiveChannelSpotlight) obj).channel)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.channel.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "LiveSpotlight(channel=" + this.channel + ")";
    }
}
