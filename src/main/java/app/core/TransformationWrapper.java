/*
 * Wraps another TransformationMethod. Its output is passed through the processor returned by
 * g11.a(), but only when g11.a().c() returns 1. In edit mode the source is returned untouched. A
 * null delegate leaves the source unchanged, and focus changes are simply forwarded.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import app.core.g11;

public final class TransformationWrapper implements TransformationMethod {

    public final TransformationMethod delegate;

    public TransformationWrapper(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        if (view.isInEditMode()) return source;
        TransformationMethod transformationMethod = this.delegate;
        CharSequence transformation = transformationMethod != null ? transformationMethod.getTransformation(source, view) : source;
        // A null result is returned as it is. When c() is anything other than 1, the delegate's
        // output is returned without processing.
        if (transformation == null || g11.a().c() != 1) return transformation;

        g11 processor = g11.a();
        // Covers the whole text, from 0 to its length, with 0 as the remaining argument.
        return processor.g(0, transformation.length(), 0, transformation);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
    }
}
