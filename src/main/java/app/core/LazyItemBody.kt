// ComposeBlock case 8's list body (the favourite channels' section): written from that caller.
package app.core

import androidx.compose.foundation.lazy.LazyListScope

/**
 * The channels' cards, one item each, as the home channel row shows them (ChannelSectionItems):
 * OK plays a channel, a long press plays it at once. kind is the merged lambda's index (18); flag
 * is not read.
 */
class LazyItemBody(
    private val channels: List<*>,
    private val state: SelsaRaUiState,
    private val actions: MainViewModel,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = ChannelSectionItems(channels, channels, state, actions, kind)(scope)
}
