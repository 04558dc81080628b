/*
 * Applies a shader built by a subclass to a DrawScope's paint, caching it per size. applyShader
 * calls createShader only when the size changes and clears the cache for an unspecified size. It
 * then updates the paint's color, shader and alpha, each only where it differs from what is
 * wanted.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderPainter extends PainterNode {
    public ShaderCache cachedShader;
    public long cachedSize = 9205357640488583168L;

    public abstract Shader createShader(long size);

    @Override
    public final void applyShader(float alpha, long size, DrawScope drawScope) {
        ShaderCache cache = this.cachedShader;
        Shader shader = null;
        // When a cache exists and the size matches, the cached shader is reused and createShader
        // is not called.
        if (cache == null || !SizeUtils.sameSize(this.cachedSize, size)) {
            // An unspecified size drops the cache, so a null shader ends up on the paint.
            if (SizeUtils.isUnspecified(size)) {
                cache = null;
                this.cachedShader = null;
                this.cachedSize = 9205357640488583168L;
            } else {
                cache = this.cachedShader;
                if (cache == null) {
                    cache = new ShaderCache(23, false);
                    this.cachedShader = cache;
                }
                cache.shader = createShader(size);
                this.cachedShader = cache;
                this.cachedSize = size;
            }
        }
        Paint paint = (Paint) drawScope.paint;
        if (!Color2.isSame(ColorUtils.toColorLong(paint.getColor()), Color2.Unspecified)) {
            drawScope.setColor(Color2.Unspecified);
        }
        if (!Checks.equalsRef(drawScope.shader, cache != null ? (Shader) cache.shader : shader)) {
            if (cache != null) {
                shader = (Shader) cache.shader;
            }
            drawScope.setShader(shader);
        }
        // Paint alpha runs 0–255 while alpha here is a fraction, so a paint alpha of 255 compares
        // as 1.0.
        if (!(paint.getAlpha() / 255.0f == alpha)) {
            drawScope.setAlpha(alpha);
        }
    }
}
