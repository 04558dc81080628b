// ComposeBlock case 6 (the movie card): the list of the story's translations, shown when there are at
// least two. One pill per translation, labelled with its language; the pill of the selected language
// code is marked, and a click makes its code the selected one (the card's overview follows it).
package app.core

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.selsara.app.data.remote.StoryTranslationItem

class SelectionAction(
    private val itemsState: MutableState<*>,
    private val selectedState: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        val translations = itemsState.value as List<StoryTranslationItem>
        scope.items(translations.size) { index ->
            val translation = translations[index]
            ButtonDefaults.Pill(
                label = translation.label,
                selected = translation.langCode == selectedState.value,
                onClick = { selectedState.value = translation.langCode },
            )
        }
    }
}
