package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.selsara.app.data.model.UiFormFactorMode
import kotlinx.coroutines.launch

/**
 * The settings cards that ScreenLambda3 kind 7 lists and whose composables were missing: the device
 * form factor card of the language tab and one clause card of the legal tab.
 */
object SettingsExtraCards {
    private fun color(packed: Long) = Color(packed.toULong())

    @Composable
    private fun SettingsCard(content: @Composable () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color(ThemePalettes.palette().surfaceColor), RoundedCornerShape(18.dp))
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) { content() }
    }

    /**
     * The layout mode choice: one radio row per UiFormFactorMode, the stored mode selected; a pick
     * is stored through the view model's preference action (ActionLambda2 kind 27).
     */
    @JvmStatic
    @Composable
    fun FormFactorCard(state: SelsaRaUiState, viewModel: MainViewModel) {
        SettingsCard {
            Text("Device Form Factor", color = color(ThemePalettes.titleColor), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            val current = state.settings.uiMode
            for (mode in UiFormFactorMode.entries) {
                SettingsUi.settingsRadioItem(0, 0x10, mode.label, "", currentComposer, {
                    viewModel.viewModelScope.launch { ActionLambda2(27, viewModel, mode)(this) }
                    Unit
                }, Modifier, mode == current)
            }
        }
    }

    /** One clause of the privacy policy or the terms of use: its title over its body. */
    @JvmStatic
    @Composable
    fun LegalClauseCard(clause: LegalClause) {
        SettingsCard {
            Text(clause.title, color = color(ThemePalettes.palette().accentColor), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(clause.body, color = color(ThemePalettes.subtitleColor), fontSize = 14.sp)
        }
    }
}
