// SettingsUi.textSetting: a settings row that edits one text value. UiActionRunner kind 2 restarts
// it; written from that caller, in the style of the neighbouring settings rows.
package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A one-line field labelled with title; each edit goes to onValueChange. enabled off disables it. */
@Composable
fun textSetting(title: String, value: String, enabled: Boolean, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        singleLine = true,
        label = { Text(title) },
        shape = RoundedCornerShape(12.dp),
    )
}
