package app.core

import androidx.compose.ui.input.key.Key

/** R8-merged statics under one name; each member hands on to the library call its Java callers need. */
object DispatchUtils {
    /** Compose's Key for an Android key code, as its packed Long. */
    @JvmStatic
    fun toKey(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
