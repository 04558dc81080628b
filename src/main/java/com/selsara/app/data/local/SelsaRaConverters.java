/*
 * Stores three enums as text by constant name and reads them back with valueOf. Any failure while
 * reading maps to a fixed default for that enum.
 */
package com.selsara.app.data.local;

import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.MediaKind;
import com.selsara.app.data.model.PlaylistType;

import kotlin.Result.Failure;
import kotlin.ResultKt;

public final class SelsaRaConverters {
  public static final int $stable = 0;

  /**
   * The from-methods expect a non-null value; a null argument throws NullPointerException.
   */
  public final String fromMediaControlTargetType(MediaControlTargetType type) {
    return type.name();
  }

  public final String fromMediaKind(MediaKind kind) {
    return kind.name();
  }

  public final String fromPlaylistType(PlaylistType type) {
    return type.name();
  }

  /**
   * Example: text that matches no constant makes valueOf throw IllegalArgumentException, which the
   * catch wraps as a Failure, and LIVE_CHANNEL is returned. Null text throws NullPointerException
   * and ends the same way.
   */
  public final MediaControlTargetType toMediaControlTargetType(String value) {
    Object o1;
    try {
      o1 = MediaControlTargetType.valueOf(value);
    } catch (Throwable e) {
      o1 = ResultKt.createFailure(e);
    }
    MediaControlTargetType type = MediaControlTargetType.LIVE_CHANNEL;
    return (MediaControlTargetType)(o1 instanceof Failure ? type : o1);
  }

  /**
   * This uses the same fallback as above, with LIVE as the default.
   */
  public final MediaKind toMediaKind(String value) {
    Object o1;
    try {
      o1 = MediaKind.valueOf(value);
    } catch (Throwable e) {
      o1 = ResultKt.createFailure(e);
    }
    MediaKind kind = MediaKind.LIVE;
    return (MediaKind)(o1 instanceof Failure ? kind : o1);
  }

  /**
   * This uses the same fallback, with M3U as the default. Renaming a constant would map rows
   * stored under the old name to M3U.
   */
  public final PlaylistType toPlaylistType(String value) {
    Object o1;
    try {
      o1 = PlaylistType.valueOf(value);
    } catch (Throwable e) {
      o1 = ResultKt.createFailure(e);
    }
    PlaylistType type = PlaylistType.M3U;
    return (PlaylistType)(o1 instanceof Failure ? type : o1);
  }
}
