/*
 * One object acts as both the prepared and the failure listener of a retrieval task and forwards
 * either outcome to static methods on the retriever: track groups and timeline on success, the
 * exception on failure.
 */
package app.core;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class MetadataRetrievalListener implements MetadataRetrieverInternal.RetrievalTask.OnPreparedListener, MetadataRetrieverInternal.RetrievalTask.OnFailureListener {
    /**
     * The retriever passed to both static handlers.
     */
    public final MetadataRetrieverInternal retriever;

    public MetadataRetrievalListener(MetadataRetrieverInternal metadataRetrieverInternal) {
        this.retriever = metadataRetrieverInternal;
    }

    @Override
    public void onFailure(Exception e) {
        MetadataRetrieverInternal.k(this.retriever, e);
    }

    @Override
    public void onPrepared(TrackGroupArray trackGroups, Timeline timeline) {
        MetadataRetrieverInternal.j(this.retriever, trackGroups, timeline);
    }
}
