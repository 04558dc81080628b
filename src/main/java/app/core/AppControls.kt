// The app's text field (AppTextField) under the name and compiled form its Java callers use: keyboard
// type and IME action arrive as the packed ints of KeyboardType/ImeAction (value classes Java cannot name).
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

object AppControls {
    @JvmStatic
    @Composable
    fun textInput(
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        modifier: Modifier?,
        label: String?,
        leadingIcon: ImageVector,
        isPassword: Boolean,
        keyboardType: Int,
        imeAction: Int,
        focusRequester: FocusRequester? = null,
        onFocusGained: (() -> Unit)? = null,
        onFocusLost: (() -> Unit)? = null,
        isLoading: Boolean = false,
    ) {
        AppTextField(
            value, onValueChange, placeholder, modifier ?: Modifier, label, leadingIcon, isPassword,
            listOf(
                KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
                KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal
            ).firstOrNull { it.hashCode() == keyboardType } ?: KeyboardType.Text,
            listOf(
                ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send,
                ImeAction.Previous, ImeAction.Next, ImeAction.Done
            ).firstOrNull { it.hashCode() == imeAction } ?: ImeAction.Search,
            focusRequester, onFocusGained, onFocusLost, isLoading
        )
    }
}
