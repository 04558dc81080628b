package app.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.FloatRef

abstract class FutureUtils {

    abstract fun animationRenderer(): AnimationRenderer

    companion object {
        @JvmField
        val EMPTY_CACHE_HOLDER = PlaceholderType()
        // Shared empty int array.
        @JvmField
        val emptyIntArray = IntArray(0)
        @JvmField
        val smallCache = SizedCache(25)
        @JvmField
        val intPool = Registry()

        /** Draws a 40 dp round clickable button with a bordered background and a 20 dp icon centred in it. */
        @JvmStatic
        @Composable
        fun drawPageHeader(
            icon: ImageVector,
            title: String,
            tint: Color,
            onClick: ContentValueSource,
            modifier: Modifier = Modifier,
        ) {
            // The click, background and border share one shape so their outlines line up.
            val shape = CircleShape
            Box(
                modifier = BorderModifiers.border(
                    BackgroundModifiers.background(
                        ClickModifiers.scaleOnClick(ModifierUtils.size(modifier, 40), onClick, 1.1f, shape),
                        AppColors.buttonBackground(),
                        shape,
                    ),
                    1,
                    AppColors.buttonBorder,
                    shape,
                ),
                contentAlignment = AlignmentConstants.Center,
            ) {
                Icon(
                    icon,
                    title,
                    ModifierUtils.size(Modifier, 20),
                    tint,
                )
            }
        }

        @JvmStatic
        fun readFlag(stateHolder: StateHolder): Boolean = stateHolder.value as Boolean

        // Starts the block on the target without dispatching; if it finished at once,
        // the completion is resumed through its interceptor.
        @JvmStatic
        fun completeSuspend(target: Target, completion: Continuation<Unit>) {
            // When the block suspends, it resumes the completion itself later, so resuming here
            // too would resume it twice.
            if (TargetBlocks.start.startCoroutineUninterceptedOrReturn(target, completion) !== COROUTINE_SUSPENDED) {
                // Resuming through the interceptor sends the caller back to its dispatcher instead
                // of running it inline on this stack.
                completion.intercepted().resumeWith(Result.success(Unit))
            }
        }

        // Runs the action at default priority; the action leaves its float result in the ref,
        // which is then turned into the returned velocity.
        @JvmStatic
        suspend fun awaitTimeout(holder: CoroutineContextHolder, ms: Long): FlingVelocity {
            // The element starts at 0f, so an action that never writes it yields the velocity for
            // 0f.
            val nonLocalReturn = FloatRef()
            holder.scroll(MutatePriority.Default, PlaylistSyncAction(holder, ms, nonLocalReturn, null, 2))
            // This is read only after scroll returns, once the action has finished writing it.
            return holder.toVelocity(nonLocalReturn.element)
        }
    }
}
