/*
 * Default renderer hooks: three are no-ops and shouldSkipPosition returns false. getDurationUs
 * gives 1000000 for a renderer in state 1 that is ready or ended, and 10000 otherwise.
 */
package app.core;

import androidx.media3.exoplayer.Renderer;

public abstract class RendererUtil {
    public static void releaseRenderer(Renderer renderer) {
    }

    public static void resetRenderer(Renderer renderer) {
    }

    public static long getDurationUs(Renderer renderer, long j, long j2) {
        return (renderer.getState() == 1 && (renderer.isReady() || renderer.isEnded())) ? 1000000L : 10000L;
    }

    public static void onPlaybackSpeedChanged(Renderer renderer, float f, float f2) {
    }

    public static boolean shouldSkipPosition(Renderer renderer, long j) {
        return false;
    }
}
