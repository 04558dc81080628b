// AppTextField (keyboard type and IME action are value classes, so its JVM name is mangled) for the
// Java catalog header: the search field with the Text keyboard and the Search action.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector

object CatalogFields {
    @JvmStatic
    @Composable
    fun searchBar(
        value: String, onValueChange: (String) -> Unit, placeholder: String, modifier: Modifier, label: String?,
        leadingIcon: ImageVector, isPassword: Boolean, focusRequester: FocusRequester?, onFocusGained: (() -> Unit)?,
        onFocusLost: (() -> Unit)?, isLoading: Boolean,
    ) {
        AppTextField(
            value = value, onValueChange = onValueChange, placeholder = placeholder, modifier = modifier, label = label,
            leadingIcon = leadingIcon, isPassword = isPassword, focusRequester = focusRequester,
            onFocusGained = onFocusGained, onFocusLost = onFocusLost, isLoading = isLoading,
        )
    }
}
