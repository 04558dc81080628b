/*
 * Static hook that takes an audio output and a player id but does nothing with either.
 */
package app.core;

import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioOutput;

public abstract class AudioOutputBinder {
    public static void bindPlayerId(AudioOutput audioOutput, PlayerId playerId) {
    }
}
