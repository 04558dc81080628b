package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The renewal card's backdrop (the onDraw of its Canvas): a faint diagonal wash from the first
 * colour to the second. The int is the merged lambda's case, which has one here.
 */
class ColorPairEffect(private val first: Long, private val second: Long, @Suppress("unused") private val case: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val colors = listOf(Color(first.toULong()).copy(alpha = 0.12f), Color(second.toULong()).copy(alpha = 0.12f))
        scope.drawRect(Brush.linearGradient(colors))
    }
}
