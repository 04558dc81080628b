// R8-merged static holder sk2, member by member: foundation's border (colour packed, width in dp),
// focusProperties and LazyRow, and the rounded list icon.
package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.List
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

object sk2 {
    /** Modifier.border(width, color, shape). */
    @JvmStatic
    fun i(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Modifier.focusProperties(scope). */
    @JvmStatic
    fun K(modifier: Modifier, scope: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = scope as (FocusProperties) -> Any?
        return modifier.focusProperties { block(this) }
    }

    /** LazyRow(modifier, state, contentPadding, horizontalArrangement, content) with its other defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(
        modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues, horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?, content: Function1<*, *>,
        composer: Composer, changed: Int, mask: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val items = content as (LazyListScope) -> Any?
        composer.call {
            LazyRow(modifier ?: Modifier, state, contentPadding, reverseLayout, horizontalArrangement) { items(this) }
        }
    }

    /** Icons.AutoMirrored.Rounded.List. */
    @JvmStatic
    fun M(): ImageVector = Icons.AutoMirrored.Rounded.List

    /** Flow.distinctUntilChanged() (PlaylistSyncTask kind 5). */
    @JvmStatic
    fun A(flow: kotlinx.coroutines.flow.Flow<Any?>): kotlinx.coroutines.flow.Flow<Any?> = flow.distinctUntilChanged()

    /** Flow.transformLatest(transform) (PlaylistSyncTask kind 5). */
    @JvmStatic
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun d0(
        flow: kotlinx.coroutines.flow.Flow<*>,
        transform: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Any?) -> Unit,
    ): kotlinx.coroutines.flow.Flow<Any?> = flow.transformLatest(transform)

    /** Flow.collectLatest(action) (PlaylistSyncTask kind 5). */
    @JvmStatic
    suspend fun v(flow: kotlinx.coroutines.flow.Flow<Any?>, action: suspend (Any?) -> Any?) = flow.collectLatest { action(it) }
}
