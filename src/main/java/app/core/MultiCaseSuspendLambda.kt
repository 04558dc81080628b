/*
 * Runs one of six coroutine bodies chosen by caseIndex. Each body is a small state machine over
 * resumeLabel that suspends once (case 1 up to twice) and continues where it left off when
 * resumed. invoke builds a fresh instance through create, copying the captured firstArg and
 * secondArg with the new completion, and then starts it with invokeSuspend(Unit). The bodies emit
 * a value, retry a navigation callback after delays, bind the result of another suspend lambda,
 * collect flows into FlowCollector2, or run work in a composition owner's context and clear a view
 * tag afterwards.
 */
package app.core

import android.view.View
import com.selsara.app.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The instance that invoke is called on acts as a template. A new instance is made for each run so
 * that resumeLabel starts at 0 and case 0 can set firstArg without changing the template.
 */
class MultiCaseSuspendLambda : BaseSuspendLambda, (Any?, Any?) -> Any? {
    /**
     * Holds 0 before the first suspension point. It is set just before each suspending call, so
     * the next invokeSuspend resumes after that call, and any unexpected value throws
     * IllegalStateException.
     */
    var resumeLabel: Int = 0
    /**
     * Selects the body in create, invoke and invokeSuspend, and every value above 4 runs the last
     * body.
     */
    val caseIndex: Int
    /**
     * Declared var because case 0 assigns the invocation value after construction.
     */
    var firstArg: Any?
    val secondArg: Any?

    constructor(state: Any?, event: Any?, completion: Continuation<Any?>?, score: Int) :
        super(2, completion) {
        // create uses this general constructor for indices 1, 3, 4 and 5, storing the index
        // exactly as given.
        this.caseIndex = score
        this.firstArg = state
        this.secondArg = event
    }

    constructor(score: Emitter<Any?>?, completion: Continuation<Any?>?) :
        super(2, completion) {
        // The Emitter constructor always builds case 0, and firstArg stays null until create sets
        // it to the value to emit.
        this.caseIndex = 0
        this.secondArg = score
        this.firstArg = null
    }

    constructor(state: ((Any?) -> Any?)?, event: SurfaceManagerStopping?, completion: Continuation<Any?>?) :
        super(2, completion) {
        // Always builds case 2. The lambda must also be a BaseSuspendLambda, or the cast throws.
        this.caseIndex = 2
        this.firstArg = state as BaseSuspendLambda?
        this.secondArg = event
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (this.caseIndex) {
            0 -> {
                // Only case 0 uses value, storing it as the payload to emit; the other cases
                // ignore it.
                val lambda = MultiCaseSuspendLambda(this.secondArg as Emitter<Any?>?, completion)
                lambda.firstArg = value
                return lambda
            }
            1 -> return MultiCaseSuspendLambda(
                this.firstArg as SettingsAction?, this.secondArg as Callback?, completion, 1
            )
            2 -> return MultiCaseSuspendLambda(
                (this.firstArg as BaseSuspendLambda?) as ((Any?) -> Any?)?,
                this.secondArg as SurfaceManagerStopping?,
                completion
            )
            3 -> return MultiCaseSuspendLambda(
                this.firstArg as Flow2<Any?>?, this.secondArg as ClickHandler?, completion, 3
            )
            4 -> return MultiCaseSuspendLambda(
                this.firstArg as CompositionOwner?, this.secondArg as View?, completion, 4
            )
            else -> return MultiCaseSuspendLambda(
                this.firstArg as HotFlow?, this.secondArg as StateListener?, completion, 5
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseIndex) {
            // Cases 0 to 4 return whatever invokeSuspend returns, either COROUTINE_SUSPENDED or
            // Unit.
            0, 1, 2, 3, 4 ->
                return (create(p1, p2 as Continuation<Any?>) as MultiCaseSuspendLambda).invokeSuspend(Unit)
            else -> {
                (create(p1, p2 as Continuation<Any?>) as MultiCaseSuspendLambda).invokeSuspend(Unit)
                // The last body can only suspend or throw, so returning COROUTINE_SUSPENDED here
                // matches every outcome that does not throw.
                return COROUTINE_SUSPENDED
            }
        }
    }

    override fun invokeSuspend(data: Any?): Any? {
        val result: Any?
        val callback: kotlinx.coroutines.flow.FlowCollector<Any?>
        when (this.caseIndex) {
            0 -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Checks.checkResult(data)
                    return Unit
                }
                Checks.checkResult(data)
                val value = this.firstArg
                val emitter = this.secondArg as Emitter<Any?>
                this.resumeLabel = 1
                // Passing this as the continuation makes the resume re-enter invokeSuspend with
                // resumeLabel 1, which finishes with Unit.
                val publisher = emitter.emit(value, this)
                return if (publisher == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            1 -> {
                val navigator = this.secondArg as Callback
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        if (this.resumeLabel != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        Checks.checkResult(data)
                        // This path is reached after the 55 ms wait. The second attempt runs, and
                        // its result is ignored.
                        ExecutorUtils.run(navigator)
                        return Unit
                    }
                    Checks.checkResult(data)
                } else {
                    Checks.checkResult(data)
                    // A SettingsSelectAction skips both attempts and finishes at once.
                    if ((this.firstArg as SettingsAction?) is SettingsSelectAction) {
                        return Unit
                    }
                    this.resumeLabel = 1
                    // The first attempt happens 45 ms after the start. A failure adds 55 ms more,
                    // so the last try comes about 100 ms in.
                    val firstDelay = SubtitlesHelper.delay(45L, this)
                    if (firstDelay == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // One more attempt after a short pause when the first one did not succeed
                if (!ExecutorUtils.run(navigator)) {
                    this.resumeLabel = 2
                    val secondDelay = SubtitlesHelper.delay(55L, this)
                    if (secondDelay == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    ExecutorUtils.run(navigator)
                }
                return Unit
            }
            2 -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Checks.checkResult(data)
                    result = data
                } else {
                    Checks.checkResult(data)
                    val suspendLambda = this.firstArg as BaseSuspendLambda
                    this.resumeLabel = 1
                    // Runs the wrapped lambda with this as its continuation, so its result arrives
                    // either directly or as data on resume.
                    val invocationResult = (suspendLambda as (Any?) -> Any?).invoke(this)
                    if (invocationResult == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    result = invocationResult
                }
                // Both paths meet here with result, which must be a DeferredSport for the bind.
                ConfigLocalKey.bind(result as DeferredSport, this.secondArg as SurfaceManagerStopping)
                return Unit
            }
            3 -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Checks.checkResult(data)
                    return Unit
                }
                Checks.checkResult(data)
                val flow = this.firstArg as Flow2<Any?>
                // Each collected item goes to a FlowCollector2 built with index 4 and the
                // ClickHandler, and Unit is returned once collection ends.
                callback = FlowCollector2(4, this.secondArg as ClickHandler?)
                this.resumeLabel = 1
                val collected = flow.collect(callback, this)
                return if (collected == COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            4 -> {
                val owner = this.firstArg as CompositionOwner
                val view = this.secondArg as View
                val current = data
                // error works like a finally block: it records a failure from the run so that the
                // tag cleanup below happens before the failure is rethrown.
                var error: Throwable? = null
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        // A failure delivered on resume is caught here, so it takes the same
                        // cleanup path.
                        Checks.checkResult(current)
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    Checks.checkResult(current)
                    try {
                        this.resumeLabel = 1
                        // Passes this as the continuation, and when the run suspends, the cleanup
                        // is left to the resumed call.
                        val outcome = CoroutineRunner.runWithContext(owner.context, ViewEventDispatcher(2, 4, null), this)
                        if (outcome == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // The tag is cleared only while it still refers to this owner
                if (error == null) {
                    if (ViewTags.compositionContextOf(view) == owner) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    return Unit
                }
                if (ViewTags.compositionContextOf(view) == owner) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                // Rethrows the original failure after the tag cleanup.
                throw error
            }
            else -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Checks.checkResult(data)
                } else {
                    Checks.checkResult(data)
                    val flow: Flow2<Any?> = this.firstArg as HotFlow
                    // Items go to a FlowCollector2 built with index 5 and the StateListener.
                    callback = FlowCollector2(5, this.secondArg as StateListener?)
                    this.resumeLabel = 1
                    val collected = flow.collect(callback, this)
                    if (collected == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Collecting this flow never completes normally
                throw UnexpectedReturnException(0)
            }
        }
    }
}
