/*
 * A text span that paints characters with a shader and an alpha. sizeState holds a changeable size
 * value, and shader is a derived value built from this instance, which updateDrawState reads on
 * every draw.
 */
package app.core;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class BrushTextStyle extends CharacterStyle implements UpdateAppearance {
    public final ShaderPainter brush;
    public final float alpha;
    public final MutableValueState sizeState = LazyUtils.mutableValueOf(new SizeUtils(9205357640488583168L));
    public final ValueState shader = LazyUtils.derivedValueOf(new DaoFactoryLambda(14, this));

    public BrushTextStyle(ShaderPainter shaderPainter, float f) {
        this.brush = shaderPainter;
        this.alpha = f;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is applied before the shader is set, and the shader is read from the derived value
        // on each call rather than stored here.
        DispatchUtils.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
