// The clock of the search screen: the produceState producer that renderSearchResults starts to keep
// the current time (epoch seconds) fresh, so EPG results move from upcoming to live to past.
package app.core

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspend lambda (scope, continuation) in the compiled form its caller builds: [arity] and [kind]
 * are the lambda's arity (2) and its kind (6, the search clock); the continuation is null.
 */
class TimeTicker(@JvmField val arity: Int, @JvmField val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { tick(scope as ProduceStateScope<Any?>) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /** Every 30 seconds the value becomes the current time in whole seconds; runs until cancelled. */
    private suspend fun tick(scope: ProduceStateScope<Any?>) {
        while (true) {
            delay(30_000L)
            scope.value = System.currentTimeMillis() / 1000L
        }
    }
}
