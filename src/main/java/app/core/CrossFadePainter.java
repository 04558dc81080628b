/*
 * Cross-fades between two painters on each draw. painter2 is drawn fading out when fadeStart is
 * set, and painter1, given as the backup argument, is drawn with rising alpha. Both are scaled by
 * scaleType and centered. Each call to i computes a fraction from the stored animation mark and
 * durationNanos. Once that fraction reaches 1 the fade is finished, painter2 is dropped and later
 * draws show only painter1. Alpha and color filter set through d and e apply to both painters.
 */
package app.core;

import app.core.en4;
import app.core.eu;
import app.core.fq2;
import app.core.qz0;
import app.core.r53;
import app.core.t82;
import app.core.vz0;

public final class CrossFadePainter extends r53 {
    public ScaleTranslator animation;
    public final long durationNanos;
    public final boolean fadeStart;
    public boolean finished;
    public final long intrinsicSize;
    public final r53 painter1;
    public r53 painter2;
    public final ScaleType scaleType;
    public final en4 timeSource;
    public float alpha = 1.0f;
    public final EffectInvalidation invalidation = new EffectInvalidation(0);
    public eu colorFilter;

    public CrossFadePainter(r53 painter2, r53 backup, ScaleType scaleType, long j, boolean z) {
        long combinedSize;
        this.painter1 = backup;
        this.scaleType = scaleType;
        this.durationNanos = j;
        this.timeSource = Clocks.MONOTONIC;
        this.fadeStart = z;
        this.painter2 = painter2;
        // A missing painter counts as 0L, whose two halves read as 0.0f, so the other painter's
        // size wins the per-axis maximum.
        long intrinsicSize = painter2 != null ? painter2.h() : 0L;
        long intrinsicSize2 = backup != null ? backup.h() : 0L;
        // 9205357640488583168L packs two NaN floats and marks a size with no known value
        if (intrinsicSize != 9205357640488583168L && intrinsicSize2 != 9205357640488583168L) {
            float width = Math.max(Float.intBitsToFloat((int) (intrinsicSize >> 32)), Float.intBitsToFloat((int) (intrinsicSize2 >> 32)));
            float height = Math.max(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)),
                    Float.intBitsToFloat((int) (intrinsicSize2 & 4294967295L)));
            // Repacks the larger width into the high 32 bits and the larger height into the low 32
            // bits. Example: 100x50 and 80x120 give 100x120.
            combinedSize = (long) Float.floatToRawIntBits(width) << 32 | 4294967295L & Float.floatToRawIntBits(height);
        } else {
            combinedSize = 9205357640488583168L;
        }
        this.intrinsicSize = combinedSize;
    }

    @Override
    public final boolean d(float f) {
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean e(eu colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public final long h() {
        return this.intrinsicSize;
    }

    @Override
    public final void i(t82 drawScope) {
        // Once finished, every later frame draws only painter1 at the full current alpha.
        if (this.finished) {
            drawPainter(drawScope, this.painter1, this.alpha);
            return;
        }
        ScaleTranslator scaleTranslator = this.animation;
        if (scaleTranslator == null) {
            // The mark is obtained on the first unfinished draw and kept, so later frames measure
            // against the same mark.
            scaleTranslator = this.timeSource.f();
            this.animation = scaleTranslator;
        }
        long j = scaleTranslator.endNanos;
        long nanoTime = fq2.a();
        // A mark at Long.MAX_VALUE or Long.MIN_VALUE is treated as infinite
        float fraction = (float) qz0.d((1L | j - 1L) == Long.MAX_VALUE ? qz0.i(TimeMarkMath.infiniteOffset(j)) : TimeMarkMath.saturatingDiff(nanoTime, j, vz0.NANOSECONDS)) / qz0.d(this.durationNanos);
        // The clamped value drives the alphas, while the unclamped fraction decides whether the
        // fade is finished.
        float clamp = RangeUtil.clamp(fraction, 0.0f, 1.0f);
        float f = clamp * this.alpha;
        // Example with alpha 0.8 and fraction 0.5: painter1 is drawn at 0.4, and painter2 at 0.4
        // with fadeStart or at 0.8 without it.
        float f2 = this.fadeStart ? this.alpha - f : this.alpha;
        this.finished = fraction >= 1.0f;
        drawPainter(drawScope, this.painter2, f2);
        drawPainter(drawScope, this.painter1, f);
        if (this.finished) {
            // Clearing painter2 leaves painter1 as the only painter for the early branch at the
            // top.
            this.painter2 = null;
            return;
        }
        EffectInvalidation effectInvalidation = this.invalidation;
        // The invalidation counter changes on every frame until the fade finishes.
        effectInvalidation.set(effectInvalidation.get() + 1);
    }

    public final void drawPainter(t82 drawScope, r53 painter, float f) {
        DrawState drawState = drawScope.U;
        // A null painter or a non-positive alpha is skipped, so a fully faded painter costs
        // nothing.
        if (painter != null && !(f <= 0.0f)) {
            long contentSize = drawScope.f();
            long intrinsicSize = painter.h();
            long drawSize;
            // If either size is unspecified, the painter is simply given the whole content size.
            // Otherwise its own size is scaled by the factor scaleType computes from both sizes.
            if (intrinsicSize == 9205357640488583168L || FilledData.isUnspecified(intrinsicSize) || contentSize == 9205357640488583168L || FilledData.isUnspecified(contentSize)) {
                drawSize = contentSize;
            } else {
                drawSize = SizeMath.scale(intrinsicSize, this.scaleType.interpolate(intrinsicSize, contentSize));
            }
            // With no known content size, there is no space to center in, so the painter is drawn
            // without an inset.
            if (contentSize == 9205357640488583168L || FilledData.isUnspecified(contentSize)) {
                painter.g(drawScope, drawSize, f, this.colorFilter);
                return;
            }
            // Half of the spare space on each axis centers the painter. Example: content 200x100
            // with draw size 100x100 gives insets of 50 and 0.
            float intBitsToFloat = (Float.intBitsToFloat((int) (contentSize >> 32)) - Float.intBitsToFloat((int) (drawSize >> 32))) / 2;
            float intBitsToFloat2 = (Float.intBitsToFloat((int) (contentSize & 4294967295L)) - Float.intBitsToFloat((int) (drawSize & 4294967295L))) / 2;
            ((InsetTransform) drawState.canvasState.transform).inset(intBitsToFloat, intBitsToFloat2, intBitsToFloat, intBitsToFloat2);
            try {
                painter.g(drawScope, drawSize, f, this.colorFilter);
            } finally {
                InsetTransform transform = (InsetTransform) drawState.canvasState.transform;
                transform.inset(-intBitsToFloat, -intBitsToFloat2, -intBitsToFloat, -intBitsToFloat2);
            }
        }
    }
}
