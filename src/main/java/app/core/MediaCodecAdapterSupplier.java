/*
 * Supplies a factory result for trackType: factoryIndex 0 calls Factory.b and any other index
 * calls Factory.a. The constructor takes trackType first and the index second.
 */
package app.core;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter;

public final class MediaCodecAdapterSupplier implements Supplier {
    public final int factoryIndex;
    public final int trackType;

    public MediaCodecAdapterSupplier(int i, int i2) {
        this.factoryIndex = i2;
        this.trackType = i;
    }

    @Override
    public final Object get() {
        switch (this.factoryIndex) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.b(this.trackType);
            default:
                return AsynchronousMediaCodecAdapter.Factory.a(this.trackType);
        }
    }
}
