/*
 * Reports any MediaClock as not running, since isClockRunning returns false without reading its
 * argument.
 */
package app.core;

import androidx.media3.exoplayer.MediaClock;

public abstract class MediaClockHelper {
    public static boolean isClockRunning(MediaClock mediaClock) {
        return false;
    }
}
