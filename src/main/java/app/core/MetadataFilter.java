/*
 * An item predicate whose kind picks which static media library check an input goes to: kinds 0 to
 * 7 each cast the input to one fixed type, and every other kind treats it as an MdtaMetadataEntry.
 * An input of the wrong type for the kind fails with ClassCastException before any check runs.
 */
package app.core;

import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.GaplessInfoHolder;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

public final class MetadataFilter implements ItemFilter {
    public final int kind;

    public MetadataFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object input) {
        // Kinds 6, 7 and the default all take an MdtaMetadataEntry but call three different
        // Mp4Extractor methods, so those kinds are not interchangeable.
        switch (this.kind) {
            case 0:
                return DefaultHlsExtractorFactory.a((HlsTrackMetadataEntry) input);
            case 1:
                return DefaultPreloadManager.k((DefaultPreloadManager.PreloadStatus) input);
            case 2:
                return GaplessInfoHolder.a((CommentFrame) input);
            case 3:
                return GaplessInfoHolder.b((InternalFrame) input);
            case 4:
                return StringPredicates.accept((String) input);
            case 5:
                return Mp3Extractor.a((TextInformationFrame) input);
            case 6:
                return Mp4Extractor.f((MdtaMetadataEntry) input);
            case 7:
                return Mp4Extractor.b((MdtaMetadataEntry) input);
            default:
                return Mp4Extractor.e((MdtaMetadataEntry) input);
        }
    }
}
