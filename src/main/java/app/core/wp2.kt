// androidx.compose.ui.Modifier.Companion under its minified name wp2: b is the empty Modifier.
package app.core

import androidx.compose.ui.Modifier

object wp2 {
    @JvmField
    val b: Modifier = Modifier
}
