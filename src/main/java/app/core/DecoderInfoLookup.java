/*
 * Fetches decoder infos for a MIME type from the default media3 codec selector, honoring the
 * secure and tunneling requirements, then reorders them with MediaCodecUtil's software-only
 * sorting.
 */
package app.core;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public abstract class DecoderInfoLookup {
  public static List getDecoderInfos(String str, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
    List decoderInfosSoftMatch =
        MediaCodecSelector.DEFAULT.getDecoderInfos(
            str,
            secure,
            tunneling);
    return MediaCodecUtil.getDecoderInfosSortedBySoftwareOnly(decoderInfosSoftMatch);
  }
}
