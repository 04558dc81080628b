package app.core;

import androidx.media3.common.audio.ChannelMixingAudioProcessor;
import androidx.media3.common.audio.ChannelMixingMatrix;

import java.util.Collections;
import java.util.List;

/** Merged statics (R8); each member is written from its callers. */
public final class cn {
    /**
     * The audio processors of AudioRenderersFactory's own sink: one processor that mixes mono,
     * stereo and 5.1 input down to stereo.
     */
    public static List<ChannelMixingAudioProcessor> q() {
        ChannelMixingAudioProcessor processor = new ChannelMixingAudioProcessor();
        processor.putChannelMixingMatrix(ChannelMixingMatrix.createForConstantGain(1, 2));
        processor.putChannelMixingMatrix(ChannelMixingMatrix.createForConstantGain(2, 2));
        // 5.1 order FL, FR, C, LFE, BL, BR: centre and rear at -3 dB, LFE dropped.
        float c = 0.7071f;
        processor.putChannelMixingMatrix(new ChannelMixingMatrix(6, 2, new float[] {
                1f, 0f,
                0f, 1f,
                c, c,
                0f, 0f,
                c, 0f,
                0f, c}));
        return Collections.singletonList(processor);
    }
}
