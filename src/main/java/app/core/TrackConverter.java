/*
 * Converts media3 track objects to and from Bundles, with kind choosing both the type and the
 * direction.
 */
package app.core;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;

public final class TrackConverter implements ValueMapper {
    public final int kind;

    public TrackConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        // Kinds 0, 2 and 4 bundle a TrackGroup, a TrackSelectionOverride or a Tracks.Group; 1 and
        // 3 rebuild the first two; any other kind, negatives included, rebuilds a Tracks.Group. A
        // value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return ((TrackGroup) value).toBundle();
            case 1:
                return TrackGroup.fromBundle((Bundle) value);
            case 2:
                return ((TrackSelectionOverride) value).toBundle();
            case 3:
                return TrackSelectionOverride.fromBundle((Bundle) value);
            case 4:
                return ((Tracks.Group) value).toBundle();
            default:
                return Tracks.Group.fromBundle((Bundle) value);
        }
    }
}
