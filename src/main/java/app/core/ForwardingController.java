/*
 * Adds nothing to DelegatingController beyond fixing the wrapped PlaybackController.
 */
package app.core;

public final class ForwardingController extends DelegatingController {
   public ForwardingController(PlaybackController delegate) {
      super(delegate);
   }
}
