// R8-merged static holder rk2, member by member: foundation's padding (dp as floats; S and Q take the
// mask of the arguments left at 0), onFocusChanged and PaddingValues.
package app.core

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp

object rk2 {
    /** Modifier.padding(all). */
    @JvmStatic
    fun O(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun P(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** Modifier.padding(horizontal, vertical) with the mask's defaults (1 horizontal, 2 vertical at 0). */
    @JvmStatic
    fun Q(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun R(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Modifier.padding(start, top, end, bottom) with the mask's defaults (1 start, 2 top, 4 end, 8 bottom at 0). */
    @JvmStatic
    fun S(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
    )

    /** Modifier.onFocusChanged(onFocusChanged). */
    @JvmStatic
    fun M(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = onFocusChanged as (FocusState) -> Any?
        return modifier.onFocusChanged { block(it) }
    }

    /** PaddingValues(horizontal, vertical) with the mask's defaults (1 horizontal, 2 vertical at 0). */
    @JvmStatic
    fun g(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

    /**
     * RoomDatabase.getCoroutineContext(inTransaction) (internal to Room), for PlaylistSyncTask's library
     * kind 19, which the app never creates: the stand-in gives no context of its own.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun C(database: Any?, inTransaction: Boolean): kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
}
