// The strings table (AppContext) and its composition local under the names the home screen uses, with
// the texts it reads by their home-screen names.
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext


object AppLocals {
    /** The strings table of the current language (LocaleProvider.store). */
    @JvmField
    val strings: ProvidableCompositionLocal<*> = LocaleProvider.store
}

/** Compose ui's AndroidCompositionLocals under its file name: b is LocalContext. */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val b: ProvidableCompositionLocal<android.content.Context> = LocalContext
}

val AppContext.heroPrimaryAction: String get() = watchNow
val AppContext.heroSecondaryAction: String get() = moreInfo
val AppContext.channelSectionTitle: String get() = favoriteChannels
val AppContext.channelSectionSubtitle: String get() = allChannels
val AppContext.actionRowTitle: String get() = continueWatching
val AppContext.actionRowSubtitle: String get() = continueWatchingSubtitle
