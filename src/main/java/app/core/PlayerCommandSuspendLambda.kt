/*
 * Runs one of three suspend commands against the scrollHandler of a ScrollableOwner, selected by
 * caseIndex, with a single Long argument held in delayMillis. Case 0 launches a SeekPlaybackJob at
 * user input priority. Case 1 applies the Long as an offset, and case 2 takes the packed value of
 * a PackedPoint given at invocation and hands it to FutureUtils.dispatch. Each body suspends at
 * most once, tracked by resumeLabel, and invoke always runs a fresh instance built for the given
 * completion.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PlayerCommandSuspendLambda : BaseSuspendLambda, (Any?, Any?) -> Any? {
    var resumeLabel: Int = 0
    val caseIndex: Int
    val owner: ScrollableOwner
    /**
     * Holds the Long argument. In cases 0 and 1 it is the constructor value; in case 2 it is the
     * PackedPoint's packedValue, stored after construction.
     */
    var delayMillis: Long = 0L

    constructor(playerCommand: ScrollableOwner, playbackLabel: Long, command: Continuation<Any?>?, playbackEntity: Int) :
        super(2, command) {
        this.caseIndex = playbackEntity
        this.owner = playerCommand
        this.delayMillis = playbackLabel
    }

    /**
     * Always builds case 2, and delayMillis stays 0 until create or invoke stores the packed
     * value.
     */
    constructor(key: ScrollableOwner, label: Continuation<Any?>?) : super(2, label) {
        this.caseIndex = 2
        this.owner = key
    }

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (this.caseIndex) {
            // Cases 0 and 1 ignore value and copy owner and delayMillis from this instance.
            0 -> return PlayerCommandSuspendLambda(this.owner, this.delayMillis, completion, 0)
            1 -> return PlayerCommandSuspendLambda(this.owner, this.delayMillis, completion, 1)
            else -> {
                val lambda = PlayerCommandSuspendLambda(this.owner, completion)
                lambda.delayMillis = (value as PackedPoint).packedValue
                return lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.caseIndex) {
            0, 1 ->
                return (create(p1, p2 as Continuation<Any?>) as PlayerCommandSuspendLambda).invokeSuspend(Unit)
            else -> {
                // Case 2 skips create but has the same effect: a new instance carrying the
                // invocation's packed value, so the receiver's own delayMillis is never used.
                val packed = (p1 as PackedPoint).packedValue
                val lambda = PlayerCommandSuspendLambda(this.owner, p2 as Continuation<Any?>)
                lambda.delayMillis = packed
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(data: Any?): Any? {
        var continuation: Any?
        when (this.caseIndex) {
            0 -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Checks.checkResult(data)
                } else {
                    Checks.checkResult(data)
                    val playbackState = this.owner.scrollHandler
                    val audioVolumeState = InputPriority.UserInput
                    // The seek job carries delayMillis and a null second argument, and it is
                    // launched at InputPriority.UserInput.
                    val playerCommand = SeekPlaybackJob(this.delayMillis, null)
                    this.resumeLabel = 1
                    val launched = playbackState.launchCommand(audioVolumeState, playerCommand, this)
                    if (launched == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Checks.checkResult(data)
                } else {
                    Checks.checkResult(data)
                    val playbackState = this.owner.scrollHandler
                    this.resumeLabel = 1
                    // Passes true along with the offset, and Unit is returned once applyOffset
                    // completes.
                    val applied = playbackState.applyOffset(this.delayMillis, true, this)
                    if (applied == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                continuation = data
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Checks.checkResult(data)
                } else {
                    Checks.checkResult(data)
                    val value = this.delayMillis
                    val playbackState = this.owner.scrollHandler
                    this.resumeLabel = 1
                    // The return value of dispatch, COROUTINE_SUSPENDED or a result, is returned
                    // unchanged. On resume the resumed data is returned instead of Unit, unlike
                    // cases 0 and 1.
                    continuation = FutureUtils.dispatch(playbackState, value, this)
                }
                return continuation
            }
        }
    }
}
