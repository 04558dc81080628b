// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.ui.Modifier
import java.util.Locale

object TextUtil {
    @JvmStatic fun concatFive(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): String = "$a$b$c$d$e"
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun upperCase(locale: Locale, localeName: String, text: String, locale2: Locale, description: String): String = text.uppercase(locale)
    /** Modifier.weight(weight) of a Row/Column child. */
    @JvmStatic fun weight(weight: Float): Modifier = LayoutScopes.weight(weight, true)
    /** Kotlin isNullOrBlank (ComposeBlock's label and subtitle fallbacks). */
    @JvmStatic fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}
