/*
 * Offers one static hook per video graph event: error, frame available, frame rendered, playback
 * speed and size change. Each method returns at once without reading the listener or its
 * arguments.
 */
package app.core;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoGraph;

public abstract class VideoGraphListeners {
   public static void notifyError(VideoGraph.Listener listener, VideoFrameProcessingException exception) {
   }

   public static void notifyFrameAvailable(VideoGraph.Listener listener, long timestamp) {
   }

   public static void notifyFrameRendered(VideoGraph.Listener listener, long timestamp, boolean isFirstFrame) {
   }

   public static void notifyPlaybackSpeed(VideoGraph.Listener listener, float speed) {
   }

   public static void notifySizeChanged(VideoGraph.Listener listener, int width, int height) {
   }
}
