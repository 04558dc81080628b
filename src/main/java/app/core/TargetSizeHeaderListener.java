/*
 * Sizes and configures an ImageDecoder once the image header is known. It derives a target size
 * from the request's size, scale and size rule, and rescales the decode when shrinking or when
 * EXACT precision is set. It then applies the request's allocator, memory, color-space and
 * premultiplication options. Whether the image was shrunk is reported through the shared scaleInfo
 * flag.
 */
package app.core;

import android.graphics.ImageDecoder;

public final class TargetSizeHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ImageRequest request;
    /**
     * Set to true only when the computed scale is below 1. It is never reset to false, and it is
     * not written at all when no resize is needed.
     */
    public final BooleanRef scaleInfo;

    public TargetSizeHeaderListener(ImageRequest imageRequest, BooleanRef booleanRef) {
        this.request = imageRequest;
        this.scaleInfo = booleanRef;
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        int iWidth = imageInfo.getSize().getWidth();
        int iHeight = imageInfo.getSize().getHeight();
        AnimationScaleSource animationScaleSource = this.request.options;
        long jK = AspectRatioModifiers.computeTargetSize(iWidth, iHeight, animationScaleSource.size, animationScaleSource.scale, (SizeRule) FocusLookup.getExtra(animationScaleSource, StreamCodecs.pooledCodec));
        // The target size arrives packed, with the width in the high 32 bits and the height in the
        // low 32; 1024 by 768 unpacks to i = 1024 and i5 = 768.
        int i = (int) (jK >> 32);
        int i5 = (int) (jK & 4294967295L);
        // Unknown source dimensions, or a source already at the target size, skip resizing but
        // receive the same decoder settings as the path below.
        if (iWidth <= 0 || iHeight <= 0 || (iWidth == i && iHeight == i5)) {
            imageDecoder.setOnPartialImageListener(new PartialImageListener());
            ImageRequest imageRequest = this.request;
            AnimationScaleSource animationScaleSource2 = imageRequest.options;
            // Allocator 3 is ImageDecoder.ALLOCATOR_HARDWARE and 1 is ALLOCATOR_SOFTWARE. Memory
            // policy 0 is MEMORY_POLICY_LOW_RAM and is chosen when RGB 565 is allowed.
            imageDecoder.setAllocator(ImageUtils.isHardware(ImageOptions.bitmapConfig(animationScaleSource2)) ? 3 : 1);
            imageDecoder.setMemorySizePolicy(!((Boolean) FocusLookup.getExtra(animationScaleSource2, ImageOptions.allowRgb565)).booleanValue() ? 1 : 0);
            if (ColorSpaceUtils.toColorSpace(FocusLookup.getExtra(animationScaleSource2, ImageOptions.colorSpace)) != null) {
                imageDecoder.setTargetColorSpace(ColorSpaceUtils.toColorSpace(FocusLookup.getExtra(animationScaleSource2, ImageOptions.colorSpace)));
            }
            imageDecoder.setUnpremultipliedRequired(!((Boolean) FocusLookup.getExtra(animationScaleSource2, ImageOptions.premultipliedAlpha)).booleanValue());
            return;
        }
        double dL = AspectRatioModifiers.computeScale(iWidth, iHeight, i, i5, this.request.options.scale);
        this.scaleInfo.value = dL < 1.0d;
        // Shrinking always sets a target size, and EXACT precision also enlarges. Example: 4000 by
        // 3000 with a scale of 0.25 decodes at 1000 by 750.
        if (this.scaleInfo.value || this.request.options.precision == ResizeMode.EXACT) {
            imageDecoder.setTargetSize(ListUtils.roundToInt(((double) iWidth) * dL), ListUtils.roundToInt(((double) iHeight) * dL));
        }
        imageDecoder.setOnPartialImageListener(new PartialImageListener());
        ImageRequest imageRequest2 = this.request;
        AnimationScaleSource animationScaleSource22 = imageRequest2.options;
        imageDecoder.setAllocator(ImageUtils.isHardware(ImageOptions.bitmapConfig(animationScaleSource22)) ? 3 : 1);
        imageDecoder.setMemorySizePolicy(!((Boolean) FocusLookup.getExtra(animationScaleSource22, ImageOptions.allowRgb565)).booleanValue() ? 1 : 0);
        if (ColorSpaceUtils.toColorSpace(FocusLookup.getExtra(animationScaleSource22, ImageOptions.colorSpace)) != null) {
            imageDecoder.setTargetColorSpace(ColorSpaceUtils.toColorSpace(FocusLookup.getExtra(animationScaleSource22, ImageOptions.colorSpace)));
        }
        imageDecoder.setUnpremultipliedRequired(!((Boolean) FocusLookup.getExtra(animationScaleSource22, ImageOptions.premultipliedAlpha)).booleanValue());
    }
}
