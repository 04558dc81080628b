/*
 * Static add and remove hooks for media codec buffer-available listeners; both bodies are empty.
 */
package app.core;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public abstract class MediaCodecListeners {
    public static void addListener(MediaCodecAdapter.OnBufferAvailableListener listener) {
    }

    public static void removeListener(MediaCodecAdapter.OnBufferAvailableListener listener) {
    }
}
