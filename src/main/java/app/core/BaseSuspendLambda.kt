@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda in its lowered form, as the merged classes extend it (the stdlib's SuspendLambda,
 * which hides it): create makes a fresh frame, invokeSuspend runs the body from its label with the
 * raw result (a failure as the stdlib boxes it), and a finished body resumes the completion.
 */
abstract class BaseSuspendLambda(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(data: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val raw = result.exceptionOrNull()?.let { createFailure(it) } ?: result.getOrNull()
            val value = invokeSuspend(raw)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
