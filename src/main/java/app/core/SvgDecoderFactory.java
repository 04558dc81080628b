/*
 * Decides whether an image source is SVG and, if it is, wraps it in an SvgDecoder set up with
 * animation and video enabled, the default bitmap pool and the default SVG dispatcher. A source
 * that is neither labelled image/svg+xml nor starts with the SVG markers gets null.
 */
package app.core;

public final class SvgDecoderFactory implements DecoderFactory {
    public final boolean enableAnimation;
    public final boolean enableVideo;
    public final BitmapPool bitmapPool;
    public final Function1 decodeDispatcher;

    public SvgDecoderFactory() {
        this.enableAnimation = true;
        this.enableVideo = true;
        BitmapPool bitmapPool = BitmapPool.DEFAULT;
        this.bitmapPool = bitmapPool;
        Function1 decodeDispatcher = SvgDecoder.DEFAULT_DISPATCHER;
        this.decodeDispatcher = decodeDispatcher;
    }

    @Override
    public final DecodeResult create(AudioSettings options, AnimationScaleSource imageLoader) {
        if (!Checks.areEqual(options.mimeType, "image/svg+xml")) {
            // peek reads ahead without consuming, so the decoder still receives the source from
            // its first byte; both the start marker and the prefix must be found.
            BufferedSource peek = options.source.peek();
            if (!(peek.rangeEquals(SvgMarkers.tagStart) && peek.indexOf(SvgMarkers.svgPrefix) != -1)) {
                return null;
            }
        }
        ImageSource source = options.source;
        boolean z = this.enableAnimation;
        boolean z2 = this.enableVideo;
        BitmapPool bitmapPool = this.bitmapPool;
        Function1 diskCache = this.decodeDispatcher;
        return new SvgDecoder(source, imageLoader, bitmapPool, diskCache, z, z2);
    }
}
