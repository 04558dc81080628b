/*
 * Parses up to four '|'-separated "streamId:source" tokens and looks each one up through the
 * owner's repository, skipping malformed, failing or restricted entries. It keeps each channel at
 * its token's position, then publishes the slots as the multi-view channels and opens multi-view.
 */
package app.core

import com.selsara.app.data.model.LiveChannelEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LiveChannelLoader(private val spec: String, private val owner: PairingViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val tokens = spec.split('|')
        val slots = MutableList<LiveChannelEntity?>(4) { null }
        var any = false
        for (i in 0 until 4) {
            val token = tokens.getOrNull(i)?.trim().orEmpty()
            if (token.isEmpty()) continue
            val sep = token.indexOf(':')
            // A token with no colon, or with one at index 0 (an empty id), is skipped.
            if (sep <= 0) continue
            val sidStr = token.substring(0, sep)
            val streamId = sidStr.toLongOrNull() ?: continue
            val source = token.substring(sep + 1).trim()
            if (source.isEmpty()) continue
            // A lookup that throws or returns null leaves that slot null, so "12:a||7:b" gives
            // [channel 12, null, channel 7, null].
            val channel = runCatching {
                owner.repository.getLiveChannelByStreamId(streamId, source)
            }.getOrNull() ?: continue
            if (owner.uiState.value.isChannelRestricted(channel)) continue
            slots[i] = channel
            any = true
        }
        // Nothing is published when no slot loaded or isTvDevice is already true, and setting it
        // first makes later invocations return here.
        if (!any || owner.isTvDevice) return
        owner.isTvDevice = true
        owner.uiState.update { state -> state.copy(multiViewChannels = slots) }
        owner.openMultiView()
    }
}
