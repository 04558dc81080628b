// androidx.compose.material3.IconKt under its minified name uu1: a is Icon (see IconKt.Icon), and the
// icon getters merged into n63 and yh3.
package app.core

import androidx.compose.material.icons.rounded.NotificationsNone
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

object uu1 {
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}

object n63 {
    /** Icons.Rounded.Lock. */
    @JvmStatic
    fun E(): ImageVector = Icons.Rounded.Lock

    /** Icons.Rounded.NotificationsNone. */
    @JvmStatic
    fun F(): ImageVector = Icons.Rounded.NotificationsNone

    /** The view model's coroutine scope (lifecycle ViewModelKt.getViewModelScope). */
    @JvmStatic
    fun H(viewModel: androidx.lifecycle.ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope

    /** launch$default: a null context or start stands for the default. */
    @JvmStatic
    fun K(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ): kotlinx.coroutines.Job = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext,
        start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block)
}
