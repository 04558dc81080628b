// Stand-ins for what the library kind of ComposeBlockLambda reads. R8 merged Compose foundation's
// Modifier.textFieldScrollable block (its `composed { }` body: the layout direction check, the
// rememberScrollableState over rememberUpdatedState, the wrapping ScrollableState and
// Modifier.scrollable) into that class next to the app's own kinds 0 (the home weather card item) and
// 1 (the link-key row of the playlists card). TextFieldScrollerPosition and the wrapping state are
// internal to androidx.compose.foundation; the real library runs its own code. Nothing in the app
// creates that kind. Members are the ones it calls.
package app.core

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState

/** foundation's TextFieldScrollerPosition: its orientation and its maximum scroll offset. */
class ScrollHolder(@JvmField val orientation: Lazy<Orientation>, @JvmField val position: Number)

/** rememberScrollableState's state over the updated consume-delta lambda. */
class StateReadCallback(@JvmField val consumeDelta: Any?)

/** The ScrollableState that hands on to the remembered one (reader) for the scroller position (holder). */
class LazyStateSource(@JvmField val reader: Any?, @JvmField val holder: ScrollHolder) :
    ScrollableState by (reader as? ScrollableState ?: ScrollableState { 0f })
