package app.core

import androidx.compose.ui.input.key.Key

/** R8-merged statics under one name; each member hands on to the library call its Java callers need. */
object DispatchUtils {
    /** Compose's Key for an Android key code, as its packed Long. */
    @JvmStatic
    fun toKey(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    /** The same packed Key under the name KeyEventAction calls. */
    @JvmStatic
    fun keyOf(nativeKeyCode: Int): Long = toKey(nativeKeyCode)

    /** The same packed Key under its other outlined name. */
    @JvmStatic
    fun toKeyValue(nativeKeyCode: Int): Long = toKey(nativeKeyCode)

    /**
     * The multi-view screen (router destination MULTI_VIEW), drawn by
     * PlayerSettingsContent.multiViewScreen; slotContent shows a slot's video. The view model is
     * the app's MainViewModel (typed by its library supertype here).
     */
    @JvmStatic
    fun screenWithSlot(
        uiState: SelsaRaUiState,
        viewModel: androidx.lifecycle.ViewModel,
        modifier: androidx.compose.ui.Modifier,
        slotContent: (Any?, Any?, Any?) -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = PlayerSettingsContent.multiViewScreen(uiState, viewModel, modifier, slotContent, composer, changed)

}
