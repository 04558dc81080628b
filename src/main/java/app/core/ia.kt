// androidx.activity.compose.BackHandler under its minified name ia: a(enabled, onBack).
package app.core

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

object ia {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun a(enabled: Boolean = true, onBack: Function0<*>) {
        BackHandler(enabled, onBack as () -> Unit)
    }
}
