package app.core

import com.selsara.app.data.model.LiveChannelEntity

/**
 * One multi-view slot as MultiViewController publishes it: the channel it plays, whether it is
 * buffering or playing, the video size and the last playback error. A new slot is empty.
 */
data class ChannelState(
    val index: Int,
    val channel: LiveChannelEntity? = null,
    val buffering: Boolean = false,
    val isPlaying: Boolean = false,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    val error: String? = null,
)

/** A slot that retries its stream: buffering again, the last error cleared (MappingLambda case 28). */
class ChannelStateMapper : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ChannelState).copy(buffering = true, error = null)
}

/** A slot whose retry failed too: it stops buffering and shows the error. */
class ErrorMessageMapper(private val error: String) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ChannelState).copy(buffering = false, error = error)
}

/** A released slot: empty again, keeping its index. */
class ResetState(private val index: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = ChannelState(index)
}
