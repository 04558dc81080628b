package app.core

import com.selsara.app.data.model.LiveChannelEntity

/** What one multi-view slot shows: its channel, whether it buffers, its video size and its error. */
data class ChannelState @JvmOverloads constructor(
    @JvmField val index: Int,
    @JvmField val channel: LiveChannelEntity? = null,
    @JvmField val buffering: Boolean = false,
    @JvmField val playing: Boolean = false,
    @JvmField val videoWidth: Int = 0,
    @JvmField val videoHeight: Int = 0,
    @JvmField val error: String? = null,
)

/** Slot updates for MultiViewController.updateState; kind 28 marks a slot that restarts loading. */
class ChannelStateMapper(private val kind: Int) : (ChannelState) -> ChannelState {
    override fun invoke(state: ChannelState): ChannelState = when (kind) {
        28 -> state.copy(buffering = true, playing = false, error = null)
        else -> state
    }
}

/** Puts [error] into the slot and ends its buffering. */
class ErrorMessageMapper(private val error: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (ChannelState) -> ChannelState {
    override fun invoke(state: ChannelState): ChannelState = state.copy(buffering = false, playing = false, error = error)
}

/** An empty slot [index]. */
class ResetState(private val index: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : (ChannelState) -> ChannelState {
    override fun invoke(state: ChannelState): ChannelState = ChannelState(index)
}
