/*
 * Supplies the audio sink for a media3 renderer factory: with useDefaultSink set, the library's
 * own sink is used unchanged; otherwise a DefaultAudioSink is assembled from the processors
 * returned by cn.q().
 */
package app.core;

import android.content.Context;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.ChannelMixingAudioProcessor;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import app.core.cn;

public final class AudioRenderersFactory extends DefaultRenderersFactory {
    /**
     * Fixed at construction, so every sink this factory builds takes the same branch.
     */
    public final boolean useDefaultSink;

    public AudioRenderersFactory(Context context, boolean useDefaultSink) {
        super(context);
        this.useDefaultSink = useDefaultSink;
    }

    @Override
    public final AudioSink buildAudioSink(
            Context context,
            boolean enableFloatOutput,
            boolean enableAudioTrackPlaybackParams
    ) {
        ComposeSupport.checkParameterNotNull(context, "context");
        if (useDefaultSink) {
            return super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams);
        }
        Object[] array = ListUtils.toList(cn.q())
                .toArray(new ChannelMixingAudioProcessor[0]);
        // Float output is turned off here whatever enableFloatOutput says, while the
        // playback-params flag is passed through as given.
        return new DefaultAudioSink.Builder(context)
                .setAudioProcessors((AudioProcessor[]) array)
                .setEnableFloatOutput(false)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                .build();
    }
}
