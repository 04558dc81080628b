/*
 * Holds a TextPaint preset to text size 10, plus a static ThreadLocal that gives each thread its
 * own slot.
 */
package app.core;

import android.text.TextPaint;

public final class TextMeasureHolder implements TextMeasurable {
    public static final ThreadLocal PAINT_CACHE = new ThreadLocal();
    public final TextPaint paint;

    public TextMeasureHolder() {
        TextPaint textPaint = new TextPaint();
        this.paint = textPaint;
        textPaint.setTextSize(10);
    }
}
