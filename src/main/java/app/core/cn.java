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

    /** Modifier.clip(shape). */
    public static androidx.compose.ui.Modifier m(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    /** Modifier.clipToBounds(). */
    public static androidx.compose.ui.Modifier n(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.draw.ClipKt.clipToBounds(modifier);
    }

    /** tween(durationMillis, delayMillis, easing) with the defaults that mask marks (2 delay, 4 easing). */
    public static androidx.compose.animation.core.TweenSpec R(int durationMillis, int mask, androidx.compose.animation.core.Easing easing) {
        return androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0,
                (mask & 4) != 0 || easing == null ? androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing() : easing);
    }

    /** infiniteRepeatable(animation, repeatMode) (see AnimationSpecs). */
    public static androidx.compose.animation.core.InfiniteRepeatableSpec A(androidx.compose.animation.core.DurationBasedAnimationSpec animation,
            androidx.compose.animation.core.RepeatMode repeatMode, int mask) {
        return AnimationSpecs.infiniteRepeatable(animation, repeatMode, mask);
    }

    /** rememberComposableLambda(key, true, block): a composable lambda kept across recompositions. */
    public static androidx.compose.runtime.internal.ComposableLambda K(int key, Object block, androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** Image(painter, contentDescription, modifier) with the other defaults. */
    public static void c(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, androidx.compose.ui.Modifier modifier,
            Object alignment, Object contentScale, float alpha, androidx.compose.runtime.Composer composer, int changed, int mask) {
        PosterImages.image(painter, contentDescription, modifier, composer);
    }

    /** spring(dampingRatio, stiffness) with no visibility threshold. */
    public static androidx.compose.animation.core.SpringSpec P(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return androidx.compose.animation.core.AnimationSpecKt.spring(dampingRatio, stiffness, visibilityThreshold);
    }
}
