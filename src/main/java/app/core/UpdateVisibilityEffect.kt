/*
 * Runs one pass of a suspending effect that records the current screen and whether an update
 * prompt is visible, then decides whether a prompt that has just been hidden should trigger a
 * dismiss. The captured state holders are read and written directly. invoke starts a fresh copy at
 * label 0, and invokeSuspend uses label to resume after its single 45 ms delay.
 */
package app.core

class UpdateVisibilityEffect(
    val `$state`: AppUiState,
    val `$wasUpdatePromptVisible$delegate`: StateHolder,
    val `$currentMandatory`: Boolean,
    val `$currentVisible`: Boolean,
    val `$currentOnDismiss`: Callback,
    val `$pendingUpdateManifest$delegate`: StateHolder,
    val `$sessionDeferredAt$delegate`: BooleanState,
    val `$lastSeenPlaylist$delegate`: StateHolder,
    val `$onboardingCompletedAt$delegate`: ObservableLong,
    val `$lastVisiblePlaylist$delegate`: BooleanState,
    completion: CoroutineStep?
) : BaseSuspendLambda(2, completion), (Any?, Any?) -> Any? {

    /**
     * At 0 the checks run; at 1 the pass resumes after the delay; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineStep): CoroutineStep {
        return UpdateVisibilityEffect(
            this.`$state`,
            this.`$wasUpdatePromptVisible$delegate`,
            this.`$currentMandatory`,
            this.`$currentVisible`,
            this.`$currentOnDismiss`,
            this.`$pendingUpdateManifest$delegate`,
            this.`$sessionDeferredAt$delegate`,
            this.`$lastSeenPlaylist$delegate`,
            this.`$onboardingCompletedAt$delegate`,
            this.`$lastVisiblePlaylist$delegate`,
            completion
        )
    }

    /**
     * Each call builds a fresh copy through create, so every run starts from label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as CoroutineStep) as UpdateVisibilityEffect).invokeSuspend(UnitResult.value)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val visibleState = this.`$lastVisiblePlaylist$delegate`
        val callbackState = this.`$wasUpdatePromptVisible$delegate`
        val visible = this.`$currentVisible`
        val state = this.`$state`
        if (this.label != 0) {
            if (this.label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val screen = state.currentScreen
            val currentScreen = state.currentScreen
            this.`$pendingUpdateManifest$delegate`.setValue(screen)
            val flagState = this.`$sessionDeferredAt$delegate`
            // The deferred flag is reset whenever a run finds it set.
            if (AppEffects.readFlag(flagState)) {
                flagState.setValue(false)
            }
            val lastScreenState = this.`$lastSeenPlaylist$delegate`
            val lastScreen = lastScreenState.getValue() as AppScreen?
            val mandatory = this.`$currentMandatory`
            // Screens are compared by identity. On a new screen, the stored callback is cleared
            // and, if the state is active and the prompt is neither mandatory nor visible, the
            // counter rises by one; no dismiss runs on this path.
            if (currentScreen !== lastScreen) {
                lastScreenState.setValue(currentScreen)
                callbackState.setValue(null)
                if (state.active && !mandatory && !visible) {
                    val counter = this.`$onboardingCompletedAt$delegate`
                    counter.set(counter.current() + 1)
                }
                visibleState.setValue(visible)
                return UnitResult.value
            }
            // The delayed dismiss path is taken only when the prompt was visible last time, is
            // hidden now and the update is not mandatory.
            if (!(visibleState.getValue() as Boolean) || visible || mandatory) {
                visibleState.setValue(visible)
                return UnitResult.value
            }
            // label is set before the delay so that a resumed call skips straight to the dismiss
            // code.
            this.label = 1
            if (CoroutineLauncher.delay(45L, this) === suspended) {
                return suspended
            }
        }
        // The callback is read after the delay. onDismiss runs only if no callback is stored or
        // tryRun returns false, and only while the state is active.
        val callback = callbackState.getValue() as Callback?
        if ((callback == null || !ClickableModifiers.tryRun(callback)) && state.active) {
            ClickableModifiers.tryRun(this.`$currentOnDismiss`)
        }
        visibleState.setValue(visible)
        return UnitResult.value
    }
}
