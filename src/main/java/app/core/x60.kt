// R8 outline / merged static holder x60: each member hands on to the Compose call its sites need.
package app.core

import androidx.compose.ui.graphics.vector.PathBuilder

object x60 {
    /** A new PathBuilder at moveTo(x, y). */
    @JvmStatic
    fun E(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** The composite-key-hash and reconcile steps of an inlined Layout (Updater.set(hash) then reconcile). */
    @JvmStatic
    fun J(hash: Int, composer: androidx.compose.runtime.Composer, setHash: Function2<*, *, *>, composer2: androidx.compose.runtime.Composer, reconcile: Function1<*, *>) {
        fh3.j(composer, hash, setHash)
        fh3.q(composer2, reconcile)
    }

    /** A FocusRequester, remembered in the composer's current slot. */
    @JvmStatic
    fun F(composer: androidx.compose.runtime.Composer): androidx.compose.ui.focus.FocusRequester {
        val requester = androidx.compose.ui.focus.FocusRequester()
        composer.updateRememberedValue(requester)
        return requester
    }

    /** The outlined lowercase step: value.lowercase(locale), after the null checks of its two names. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun D(locale: java.util.Locale, localeName: String, value: String, locale2: java.util.Locale, resultName: String): String =
        value.lowercase(locale2)

    /** The measure-policy and locals steps of an inlined Column (as aj1.t); returns hash. */
    @JvmStatic
    fun x(composer: androidx.compose.runtime.Composer, policy: Any?, composer2: androidx.compose.runtime.Composer, locals: Any?, hash: Int): Int =
        aj1.t(composer, policy, composer2, locals, hash)

    /** The outlined three-part string concatenation. */
    @JvmStatic
    fun A(first: String?, second: String?, third: String?): String = first + second + third
}
