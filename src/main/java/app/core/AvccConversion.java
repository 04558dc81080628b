/*
 * Converts one Annex B sample buffer to AVCC form by passing it to the media3 converter's process
 * method and returning the buffer it gives back.
 */
package app.core;

import androidx.media3.muxer.AnnexBToAvccConverter;
import androidx.media3.muxer.ByteBufferAllocator;

import java.nio.ByteBuffer;

public abstract class AvccConversion {
  public static ByteBuffer convertToAvcc(
      AnnexBToAvccConverter converter, ByteBuffer sampleData, ByteBufferAllocator allocator) {
    return converter.process(sampleData);
  }
}
