package app.core

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** A lazy grid item's span as the lowered span lambdas return it: GridItemSpan, boxed. */
object SpanSize {
    @JvmStatic
    fun of(currentLineSpan: Int): Any = GridItemSpan(currentLineSpan)
}
