/*
 * Span that, by mode, either shifts the baseline by a fraction of the ascent or adds skew; both
 * update methods apply the same change so measuring and drawing agree.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class ScaledTextSpan extends MetricAffectingSpan {
    public final int mode;
    public final float scale;

    public ScaledTextSpan(float scale, int mode) {
        super();
        this.mode = mode;
        this.scale = scale;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        switch (mode) {
            // Ascent is negative, so a positive scale raises text: an ascent of -20 with scale 0.5
            // gives ceil(-10) = -10 added to baselineShift.
            case 0: paint.baselineShift += (int) (float) Math.ceil(paint.ascent() * scale); break;
            default: {
        float skew = scale;
        paint.setTextSkewX(paint.getTextSkewX() + skew);
        break;
            }
        }
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        switch (mode) {
            case 0: paint.baselineShift += (int) (float) Math.ceil(paint.ascent() * scale); break;
            default: {
        float skew = scale;
        paint.setTextSkewX(paint.getTextSkewX() + skew);
        break;
            }
        }
    }
}
