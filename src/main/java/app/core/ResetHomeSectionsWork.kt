/*
 * Resets the home screen layout by writing the default section order to preferences and then
 * storing an empty hidden-sections value. The two suspend calls run one after the other, so the
 * order is written before the hidden list.
 */
package app.core

import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.data.model.HomeSectionId
import kotlinx.coroutines.CoroutineScope

class ResetHomeSectionsWork(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form the Java callers use: the compiled lambda's (receiver, completion) constructor. */
    constructor(viewModel: MainViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val owner: PreferencesManager = viewModel.preferences
        owner.updateHomeSectionOrder(HomeSectionId.defaultOrderCsv)
        viewModel.preferences.updateHiddenHomeSections("")
    }
}
