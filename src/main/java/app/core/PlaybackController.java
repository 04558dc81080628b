/*
 * Contract for driving a player: config, listener, surface, zoom, start and stop; DEFAULT is a
 * shared NoOpPlaybackController.
 */
package app.core;

public interface PlaybackController {
   NoOpPlaybackController DEFAULT = new NoOpPlaybackController();

   void setConfig(PlaybackConfig config);

   void setListener(PlaybackListener listener);

   PlayerHandle getPlayer(boolean create);

   RenderSurface getSurface();

   void setSurface(RenderSurface surface);

   void setZoom(int zoom);

   void start();

   void stop();
}
