// R8's outlined node-update steps (merged under this name): the composite key hash set and the
// reconcile block of an inlined Layout, through androidx.compose.runtime.Updater.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

@Suppress("UNCHECKED_CAST")
object ComposeRecompose {
    /** set(compositeKeyHash, setKeyHash), then reconcile(init). */
    @JvmStatic
    fun updateKeyAndInit(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) {
        Updater<Any?>(composer).set(hash, setKeyHash as Any?.(Int) -> Unit)
        Updater<Any?>(reconciling).reconcile(init as Any?.() -> Unit)
    }

    /** An outlined string concatenation of three parts. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    /** An outlined lowercase(locale) with its null-check names. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lowerCase(checked: java.util.Locale, checkedName: String, text: String, locale: java.util.Locale, expression: String): String =
        text.lowercase(locale)

    /** The remember of a new FocusRequester: stores it in the slot and returns it. */
    @JvmStatic
    fun rememberNewCallback(composer: Composer): androidx.compose.ui.focus.FocusRequester {
        val requester = androidx.compose.ui.focus.FocusRequester()
        composer.updateRememberedValue(requester)
        return requester
    }
}
