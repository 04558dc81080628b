// R8-merged statics under one name (kotlinx.coroutines' launch and androidx's viewModelScope among
// them); each member hands on to CoroutineLauncher. Only the members the compiled callers use.
package app.core

import androidx.compose.material.icons.rounded.Lock
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object DelayHelper {
    /** scope.launch(context, start, block), mask as R8's $default. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<*, *, *>,
        mask: Int,
    ): Job {
        // The merged suspend lambdas type their receiver loosely (Any?), so Java sees no common generic type.
        @Suppress("UNCHECKED_CAST")
        return CoroutineLauncher.launch(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)
    }

    /** viewModel.viewModelScope. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = CoroutineLauncher.scopeOf(viewModel)

    /** Icons.Rounded.Lock: the badge of the expired and locked account card. */
    @JvmStatic
    fun statusIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Rounded.Lock
}
