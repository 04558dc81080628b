// R8-merged statics under one name (kotlinx.coroutines' launch and androidx's viewModelScope among
// them); each member hands on to CoroutineLauncher. Only the members the compiled callers use.
package app.core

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
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = CoroutineLauncher.launch(scope, context, start, block, mask)

    /** viewModel.viewModelScope. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = CoroutineLauncher.scopeOf(viewModel)
}
