/*
 * Turns an in-memory image source into a fetch result. The kind, fixed at construction, decides
 * how source is read: 0 as a Bitmap, 1 as a byte array, 2 as a ByteBuffer, and anything else as a
 * Drawable. Bitmaps and drawables become a drawable result, and raw bytes become an image source
 * over the options' file system. Every result is tagged as coming from memory.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

public final class DrawableResultFactory implements ResultFetcher {
    /**
     * If kind does not match the real type of source, create fails with a ClassCastException.
     */
    public final int kind;
    public final Object source;
    public final AnimationScaleSource options;

    public DrawableResultFactory(Object obj, AnimationScaleSource options, int kind) {
        this.kind = kind;
        this.source = obj;
        this.options = options;
    }

    @Override
    public final Object create(SuspendHandle handle) {
        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) this.source;
                Resources resources = this.options.context.getResources();
                // The bitmap is wrapped as it is, so the flag is false.
                return new DrawableFetchResult(Checks.toImageBitmap(new BitmapDrawable(resources, bitmap)), false, DataOrigin.MEMORY);
            case 1:
                DataBuffer buffer = new DataBuffer();
                // The bytes are copied into a fresh buffer that backs the image source.
                buffer.writeBytes((byte[]) this.source);
                return new AudioSettings(new ImageSource(buffer, this.options.fileSystem, null), null, DataOrigin.MEMORY);
            case 2:
                ByteBuffer byteBuffer = (ByteBuffer) this.source;
                BufferedInput input = ComposableLambdaKt.buffer(new ByteBufferSource(byteBuffer));
                // The metadata keeps the original ByteBuffer alongside the stream that reads from
                // it.
                BufferMetadata metadata = new BufferMetadata(byteBuffer);
                return new AudioSettings(new ImageSource(input, this.options.fileSystem, metadata), null, DataOrigin.MEMORY);
            default:
                Drawable drawable = (Drawable) this.source;
                AnimationScaleSource options = this.options;
                boolean z = drawable instanceof VectorDrawable;
                Bitmap.Config[] configArr = BitmapConfigs.VALID_CONFIGS;
                boolean z2 = z || (drawable instanceof CompatVectorDrawable);
                // Vector drawables are rasterized to a bitmap at the requested size.
                if (z2) {
                    // The drawable is rasterized at the options' size and scale. The last argument
                    // is true only when precision is INEXACT.
                    Bitmap converted = ColorUtils.toBitmap(drawable, BitmapConfigResolver.resolve(options), options.size, options.scale, options.precision == SizePrecision.INEXACT);
                    Resources resources2 = options.context.getResources();
                    drawable = new BitmapDrawable(resources2, converted);
                }
                // The flag is true exactly when a vector was rasterized, and other drawables pass
                // through unchanged.
                return new DrawableFetchResult(Checks.toImageBitmap(drawable), z2, DataOrigin.MEMORY);
        }
    }
}
