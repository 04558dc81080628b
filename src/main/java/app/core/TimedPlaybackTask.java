/*
 * An action callback that builds an ImageRequestBuilder from the track owner's scope, the duration
 * and a mode flag. It dispatches that builder only for PlaybackSnapshot or ErrorImageResult
 * tracks.
 */
package app.core;

import java.util.Objects;

public final class TimedPlaybackTask implements ActionCallback {

  public final PlaceholderType source;
  public final int durationMillis;
  public final TrackNode track;

  public TimedPlaybackTask(PlaceholderType callback, TrackNode task, int delayMs) {
    this.source = callback;
    this.track = task;
    this.durationMillis = delayMs;
    // The fields are assigned before this check, but a duration of zero or less throws, so no
    // instance exists without a positive duration.
    if (delayMs <= 0) {
      throw new IllegalArgumentException("durationMillis must be > 0.");
    }
  }

  @Override
  public final void onAction() {
    Objects.requireNonNull(this.source);
    TrackNode task = this.track;
    // Only root tracks with no parent are accepted.
    if (task.getParent() != null) {
      throw new UnsupportedOperationException();
    }
    Scope fir = task.getOwner().scope;
    // For snapshots the flag is the inverse of readOnly; for every other track type it is true.
    boolean withRng = 
        task instanceof PlaybackSnapshot
            ? !((PlaybackSnapshot) task).readOnly
            : true;
    ImageRequestBuilder dialogMainBinding = new ImageRequestBuilder(fir, this.durationMillis, withRng);
    if (task instanceof PlaybackSnapshot) {
      Checks.dispatch(dialogMainBinding);
    }
    else if (task instanceof ErrorImageResult) {
      Checks.dispatch(dialogMainBinding);
    }
    else {
      // Track types other than the two handled above throw.
      throw new InvalidStateException(0);
    }
  }
}
