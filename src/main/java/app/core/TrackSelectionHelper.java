/*
 * Static entry point taking a track selector invalidation listener and a renderer. Its body is
 * empty, so calling it changes nothing.
 */
package app.core;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public abstract class TrackSelectionHelper {
    public static void attachInvalidationListener(TrackSelector.InvalidationListener invalidationListener, Renderer renderer) {
    }
}
