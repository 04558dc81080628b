/*
 * Static helper whose single method takes a RenderersFactory, a renderer, a handler and the Media3
 * video, audio, text and metadata callbacks. As written, it returns null for every input and
 * touches none of them.
 */
package app.core;

import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public abstract class RendererFactory {
    public static Renderer buildRenderer(final RenderersFactory factory, final Renderer renderer, final Handler handler, final VideoRendererEventListener videoRendererEventListener, final AudioRendererEventListener audioRendererEventListener, final TextOutput textOutput, final MetadataOutput metadataOutput) {
        return null;
    }
}
