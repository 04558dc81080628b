/*
 * Gathers static helpers on the companion of an abstract class: a lookup that walks a layout
 * node's entry chain, two composable functions that show an update dialog, context-menu filtering,
 * a sorted long-array search, HTTP protocol and status-line parsing, a cached vector icon, a
 * saved-state bundle lookup, coroutine timeout wrappers and a padding modifier. UpdateStateHandler
 * reads the update fields of AppUiState, binds three methods of the actions object as remembered
 * callbacks and passes them to UpdateDialog. withTimeoutImmediate and withTimeoutOrNull both pass
 * a TimedCoroutine to delayOnce, which arms the timeout and starts the block. The only shared
 * mutable state is replayIcon, which getReplayIcon fills on its first call.
 */
package app.core

import android.os.Bundle
import com.selsara.app.data.model.AppUpdateInfo
import java.io.IOException
import java.net.ProtocolException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class UpdateDialogHelpers : HelperContract {
    companion object {
        @JvmField
        var replayIcon: VectorIcon? = null

        /**
         * Finds the first ModifierNode along the layout node's entry chain and builds the result
         * from its node. Entries are visited from nodes.head through child; each entry whose
         * kindSet has bit 8 is searched depth-first through its delegates, and the first
         * ModifierNode found ends both loops through the l1 label.
         */
        @JvmStatic
        fun collectNodeChain(layoutNode: TreeNode, mergingEnabled: Boolean): SemanticsNodeStandIn {
            var node: NodeEntry? = layoutNode.nodes.head as NodeEntry?
            var found: NodeEntry? = null
            // The scan starts only when the head's aggregateChildKindSet has bit 8, and it stops
            // at the first entry whose aggregateChildKindSet lacks that bit.
            if (node != null && node.aggregateChildKindSet.and(8) != 0) {
                l1@ while (node != null) {
                    if (node.kindSet.and(8) != 0) {
                        var current: NodeEntry? = node
                        var stack: NodeVector? = null
                        while (current != null) {
                            if (current is ModifierNode) {
                                found = current
                                break@l1
                            }
                            // Only a DelegateHolderNode that has bit 8 itself is expanded; its
                            // delegate list is walked through child, counting the delegates that
                            // have bit 8.
                            if (current.kindSet.and(8) != 0 && current is DelegateHolderNode) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet.and(8) != 0) {
                                        // The first match replaces current directly. From the
                                        // second match on, the pending current is pushed (once)
                                        // and so is each further match, so three matches leave all
                                        // three on a stack created with room for 16.
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<NodeEntry>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // A single match is followed at once without using the stack; zero
                                // or several matches fall through to the pop below.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // The search resumes with an entry popped from the stack, so stacked
                            // siblings are searched after the current branch ends.
                            current = FocusLookup.pop(stack)
                        }
                    }
                    if (node.aggregateChildKindSet.and(8) == 0) {
                        break
                    }
                    node = node.child
                }
            }
            // found!! throws NullPointerException when no entry qualified, so callers must pass a
            // layout node whose chain holds a ModifierNode reachable this way.
            val outerNode = (found!! as ModifierNode).node
            val config = layoutNode.collapsedConfig()
            // A fresh default config is used when collapsedConfig returns null.
            return SemanticsNodeStandIn(outerNode, mergingEnabled, layoutNode, config ?: SemanticsConfigStandIn())
        }

        /**
         * Shows the update dialog inside a restart group. The body runs only when shouldExecute
         * allows it; otherwise skipToGroupEnd keeps the previous output. In both cases the group
         * is ended, and a returned scope gets a RecomposeLambda that holds the same arguments so
         * the call can run again.
         */
        @JvmStatic
        fun UpdateDialog(
            updateInfo: AppUpdateInfo,
            downloadState: UpdateDownloadState,
            onStartDownload: ClickHandler,
            onInstallUpdate: ValueHandler,
            onDismiss: ClickHandler,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-971579717)
            // Bit flags recording which arguments changed since the last composition
            val dirty = changed or
                (if (composerImpl.changed(updateInfo)) 4 else 2) or
                (if (composerImpl.changed(downloadState)) 32 else 16) or
                (if (composerImpl.changedInstance(onStartDownload)) 256 else 128) or
                (if (composerImpl.changedInstance(onInstallUpdate)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onDismiss)) 16384 else 8192)
            // Each argument adds its higher bit (4, 32, 256, 2048, 16384) when the composer
            // reports it changed and its lower bit otherwise. The second argument is false only
            // when dirty masked by 0x2493 equals 9362, that is, bit 0 is clear and bits 2, 16,
            // 128, 1024 and 8192 are all set.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // A mandatory update or an InstallingState download makes the dialog
                // non-dismissable; this flag feeds the dismiss handler and the first two
                // DialogOptions arguments.
                val dismissable = !updateInfo.mandatory && downloadState !is InstallingState
                val shape = CornerShapes.rounded(26)
                // rememberedValue takes no key, so the callback, the effect and the dismiss
                // handler are told apart only by the order of these reads. The callback is made by
                // CallbackFactory.remember when the slot is empty and is reused after that.
                val rememberedCallback = composerImpl.rememberedValue()
                val empty = ComposerEmpty.empty
                val callback = (if (rememberedCallback === empty) CallbackFactory.remember(composerImpl) else rememberedCallback) as Callback
                // This holds only when downloadState set its changed bit 32 and bit 16 is clear,
                // so the effect is rebuilt only for a new download state.
                val downloadStateChanged = (dirty and 0x70) == 32
                var effect = composerImpl.rememberedValue()
                if (downloadStateChanged || effect === empty) {
                    effect = UpdateDialogEffect(downloadState, callback, null, 1)
                    composerImpl.updateRememberedValue(effect)
                }
                EffectRunner.launch(downloadState, composerImpl, effect as SuspendBlock)
                // 0xe000 isolates the bits for onDismiss; the handler is rebuilt when changedFlag
                // reports dismissable as changed or onDismiss changed.
                val dismissChanged = composerImpl.changedFlag(dismissable) or ((dirty and 0xe000) == 16384)
                var dismissHandler = composerImpl.rememberedValue()
                if (dismissChanged || dismissHandler === empty) {
                    dismissHandler = DismissHandler(dismissable, onDismiss, 2)
                    composerImpl.updateRememberedValue(dismissHandler)
                }
                Content.dialog(
                    dismissHandler as ClickHandler,
                    DialogOptions(dismissable, dismissable, false),
                    LambdaFactory.composable(
                        -984717500,
                        UpdateDialogContent(shape, downloadState, updateInfo, onDismiss, callback, onInstallUpdate, onStartDownload),
                        composerImpl
                    ),
                    composerImpl,
                    384
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = RecomposeLambda(updateInfo, downloadState, onStartDownload, onInstallUpdate, onDismiss, changed, 8)
            }
        }

        /**
         * Decides from AppUiState whether the update dialog appears and, if so, calls UpdateDialog
         * with the download state and three callbacks bound to actions. Nothing is shown when
         * availableUpdate is null, or when showUpdateDialog is false and the update is not
         * mandatory; a mandatory update is shown whatever showUpdateDialog says.
         */
        @JvmStatic
        fun UpdateStateHandler(
            state: AppUiState,
            actions: CoroutineScopeProvider,
            composer: ComposeContext,
            changed: Int,
        ) {
            val composerImpl = composer as ComposeContextImpl
            composerImpl.startRestartGroup(-1865201546)
            val dirty = (if (composerImpl.changedInstance(state)) 4 else 2) or changed or
                (if (composerImpl.changed(actions)) 32 else 16)
            // 0x13 keeps bit 0 and the low bits 2 and 16; the check fails only when bit 0 is clear
            // and both of those bits are set.
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val info = state.availableUpdate
                // Every exit must end the restart group opened above and give the scope an
                // UpdateStateRestart; the last argument is 0, 1 or 2 depending on which exit was
                // taken.
                if (info == null) {
                    val scope = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.block = UpdateStateRestart(state, actions, changed, 0)
                    }
                    return
                }
                if (!state.showUpdateDialog && !info.mandatory) {
                    val scope = composerImpl.endRestartGroup()
                    if (scope != null) {
                        scope.block = UpdateStateRestart(state, actions, changed, 1)
                    }
                    return
                }
                val downloadState = state.updateDownloadState
                // Bit 32 with bit 16 clear means actions changed; all three method references are
                // then rebuilt so that they call the new actions object.
                val actionsChanged = (dirty and 0x70) == 32
                var startDownload = composerImpl.rememberedValue()
                val empty = ComposerEmpty.empty
                if (actionsChanged || startDownload === empty) {
                    startDownload = ActionReference0(
                        0, actions, CoroutineScopeProvider::class.java,
                        "startUpdateDownload", "startUpdateDownload()V", 0, 0, 5
                    )
                    composerImpl.updateRememberedValue(startDownload)
                }
                var installUpdate = composerImpl.rememberedValue()
                if (actionsChanged || installUpdate === empty) {
                    installUpdate = ActionReference1(
                        1, actions, CoroutineScopeProvider::class.java,
                        "installDownloadedUpdate", "installDownloadedUpdate(Ljava/lang/String;)V", 0, 0, 14
                    )
                    composerImpl.updateRememberedValue(installUpdate)
                }
                var dismissDialog = composerImpl.rememberedValue()
                if (actionsChanged || dismissDialog === empty) {
                    dismissDialog = ActionReference0(
                        0, actions, CoroutineScopeProvider::class.java,
                        "dismissUpdateDialog", "dismissUpdateDialog()V", 0, 0, 6
                    )
                    composerImpl.updateRememberedValue(dismissDialog)
                }
                // changed is passed as 0, so UpdateDialog derives the change bits for all its
                // arguments from its own composer checks.
                UpdateDialog(
                    info,
                    downloadState,
                    startDownload as ClickHandler,
                    installUpdate as ValueHandler,
                    dismissDialog as ClickHandler,
                    composerImpl,
                    0
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup() ?: return
            scope.block = UpdateStateRestart(state, actions, changed, 2)
        }

        /**
         * Binary search over values, which must be sorted ascending. It returns the index of a
         * matching element (any one of several equal elements) or -(insertion point + 1). For [10,
         * 20, 30] and key 25, low moves to 2 and high to 1, so the result is -3; an empty array
         * gives -1.
         */
        @JvmStatic
        fun binarySearchLong(values: LongArray, key: Long): Int {
            var high = values.size - 1
            var low = 0
            while (low <= high) {
                // ushr binds more loosely than +, so this computes (low + high) ushr 1, which
                // stays non-negative even if the sum overflows Int.
                val mid = low + high ushr 1
                val midValue = values[mid]
                if (key > midValue) {
                    low = mid + 1
                } else if (key >= midValue) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return -(low + 1)
        }

        /**
         * Builds a context-menu list. ModeParser collects components and filters from the
         * ancestors that visitAncestors reaches under ContextMenuNodeKey. The components are then
         * copied in order: separators are tidied, and each non-separator must pass every filter.
         * For [A, sep, B, sep] with B rejected, the second sep is dropped because previous is
         * still the first sep, and that trailing first sep is then removed, which leaves [A].
         */
        @JvmStatic
        fun filterList(source: VerticalBias): MenuData {
            val builder = ModeParser()
            val addFilter = ActionReference1(
                1, builder, ModeParser::class.java,
                "addFilter", "addFilter\$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 0, 12
            )
            val collector = MenuBuilderLambda(18, builder)
            val visitor = MenuBuilderLambda(collector, addFilter)
            NodeTraversal.visitAncestors(source, ContextMenuNodeKey.key, visitor)
            val result = ObjectList()
            val components = builder.components
            val content = components.content
            val size = components.size
            val separator = MenuSeparator.instance
            var index = 0
            // Stays true until something is kept, so leading separators are dropped
            var atStart = true
            var previous: MenuComponent? = null
            while (index < size) {
                val component = content[index] as MenuComponent
                if (!atStart || component !== separator) {
                    // Consecutive separators are collapsed into one
                    var accepted = component !== separator || previous !== separator
                    // Separators bypass the filters; a non-separator is kept only if every filter
                    // returns true, and the check stops at the first false.
                    if (accepted && component !== separator) {
                        val filters = builder.filters
                        val filterContent = filters.content
                        val filterCount = filters.size
                        for (filterIndex in 0 until filterCount) {
                            if (!((filterContent[filterIndex] as ValueHandler).invoke(component) as Boolean)) {
                                accepted = false
                                break
                            }
                        }
                    }
                    if (accepted) {
                        result.add(component)
                        // previous advances only on a kept component, so a rejected item between
                        // two separators does not stop them from collapsing.
                        previous = component
                    }
                    // atStart is cleared by the first non-separator reached, whether or not the
                    // filters kept it, so a separator that follows a rejected leading item can
                    // still be kept.
                    atStart = false
                }
                index++
            }
            // A trailing separator is removed
            if ((if (!result.isEmpty()) result.content[result.size - 1] else null) as MenuComponent? === separator) {
                // Because consecutive separators are collapsed, at most one can end the list, so a
                // single removal is enough.
                result.removeAt(result.size - 1)
            }
            var listView = result.listView
            if (listView == null) {
                listView = ObjectListView(0, result)
                result.listView = listView
            }
            return MenuData(listView)
        }

        /**
         * Maps an exact, case-sensitive protocol token to HttpProtocol; any other string throws an
         * IOException that names it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): HttpProtocol {
            return when (protocol) {
                "http/1.0" -> HttpProtocol.HTTP_1_0
                "http/1.1" -> HttpProtocol.HTTP_1_1
                "h2_prior_knowledge" -> HttpProtocol.H2_PRIOR_KNOWLEDGE
                "h2" -> HttpProtocol.HTTP_2
                "spdy/3.1" -> HttpProtocol.SPDY_3
                "quic" -> HttpProtocol.QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
        }

        /**
         * Returns replayIcon if it is already built. Otherwise it builds a black-filled 24 by 24
         * path, stores the result and returns it, so later calls skip the build.
         */
        @JvmStatic
        fun getReplayIcon(): VectorIcon {
            replayIcon?.let { return it }
            val builder = ImageVectorBuilder("Rounded.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val brush = SolidColorBrush(Color2.black)
            val path = PathBuilder2(2).apply {
                moveTo(12.0f, 5.0f)
                verticalLineTo(2.21f)
                curveToRelative(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
                lineToRelative(-3.8f, 3.79f)
                curveToRelative(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
                lineToRelative(3.79f, 3.79f)
                curveToRelative(0.32f, 0.31f, 0.86f, 0.09f, 0.86f, -0.36f)
                verticalLineTo(7.0f)
                curveToRelative(3.73f, 0.0f, 6.68f, 3.42f, 5.86f, 7.29f)
                curveToRelative(-0.47f, 2.27f, -2.31f, 4.1f, -4.57f, 4.57f)
                curveToRelative(-3.57f, 0.75f, -6.75f, -1.7f, -7.23f, -5.01f)
                curveToRelative(-0.07f, -0.48f, -0.49f, -0.85f, -0.98f, -0.85f)
                curveToRelative(-0.6f, 0.0f, -1.08f, 0.53f, -1.0f, 1.13f)
                curveToRelative(0.62f, 4.39f, 4.8f, 7.64f, 9.53f, 6.72f)
                curveToRelative(3.12f, -0.61f, 5.63f, -3.12f, 6.24f, -6.24f)
                curveTo(20.84f, 9.48f, 16.94f, 5.0f, 12.0f, 5.0f)
                close()
            }
            ImageVectorBuilder.addPath(builder, path.nodes, 0, brush)
            return builder.build().also { replayIcon = it }
        }

        /**
         * getBundle returns null both for a missing key and for a value that is not a Bundle, and
         * here either case becomes an IllegalArgumentException.
         */
        @JvmStatic
        fun getRequiredBundle(bundle: Bundle, key: String): Bundle {
            return bundle.getBundle(key)
                ?: throw IllegalArgumentException(
                    "No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
        }

        /**
         * Parses an "HTTP/1.0", "HTTP/1.1" or "ICY" status line into protocol, three-digit code
         * and message. "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404 and "Not Found"; "ICY 200 OK"
         * keeps the default HTTP_1_0 and gives 200 and "OK"; "HTTP/1.1 200" gives an empty
         * message.
         */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): HttpStatusLine {
            val isHttp = statusLine.startsWith("HTTP/1.")
            var protocol = HttpProtocol.HTTP_1_0
            val codeStart: Int
            if (isHttp) {
                val length = statusLine.length
                codeStart = 9
                // The HTTP form needs at least 9 characters with a space at index 8; the length
                // test runs first, so index 8 is never read out of range.
                if (length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Char minus Char gives the minor version digit as an Int; only 0 and 1 are
                // accepted.
                val minorVersion = statusLine[7] - '0'
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    protocol = HttpProtocol.HTTP_1_1
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                codeStart = 4
            }
            val length = statusLine.length
            // The code is exactly the three characters after codeStart; a parseInt failure is
            // rethrown as ProtocolException.
            val codeEnd = codeStart + 3
            if (length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code: Int
            try {
                val codeText = statusLine.substring(codeStart, codeEnd)
                code = Integer.parseInt(codeText)
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val message: String
            if (statusLine.length > codeEnd) {
                // Text after the code must begin with a space, so "HTTP/1.1 2000" is rejected; the
                // message starts one character past that space.
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return HttpStatusLine(protocol, code, message)
        }

        /**
         * Arms the timeout through the delay found in the continuation's context, registers a
         * completion handler on timeoutCoroutine that holds the timeout handle, then starts block
         * through startUndispatched and returns what that call returns.
         */
        @JvmStatic
        fun delayOnce(
            timeoutCoroutine: TimedCoroutine,
            block: SuspendBlock,
        ): Any? {
            val handle = CoroutineLauncher.delayOf(timeoutCoroutine.continuation.context)
                .invokeOnTimeout(timeoutCoroutine.time, timeoutCoroutine, timeoutCoroutine.parentContext)
            Content.invokeOnCompletion(timeoutCoroutine, true, DisposeHandler(0, handle))
            return CoroutineStarts.startUndispatched(timeoutCoroutine, false, timeoutCoroutine, block)
        }

        /**
         * Treats timeout as a TimeSpan and rounds it up to whole milliseconds by adding 999999 ns
         * before truncating, so 1 ns becomes 1 ms and 1.5 ms becomes 2 ms. A non-positive timeout
         * gives 0 and throws CoroutineTimeoutError at once, without starting block.
         */
        @JvmStatic
        suspend fun withTimeoutImmediate(
            timeout: Long,
            block: LiveTvTask,
        ): Any? {
            val millis: Long
            if (timeout > 0L) {
                millis = TimeSpan.wholeMillis(
                    TimeSpan.plus(timeout, TimeConversions.toTimeSpan(999999L, TimeUnitKind.NANOSECONDS))
                )
            } else {
                millis = 0L
            }
            if (millis <= 0L) {
                throw CoroutineTimeoutError("Timed out immediately", null)
            }
            return suspendCoroutineUninterceptedOrReturn { continuation ->
                delayOnce(TimedCoroutine(millis, continuation), block)
            }
        }

        /**
         * Takes plain milliseconds and returns null instead of throwing: at once for a
         * non-positive timeMillis, without running block, and also when this call's own timeout
         * fires.
         */
        @JvmStatic
        suspend fun withTimeoutOrNull(
            timeMillis: Long,
            block: SuspendBlock,
        ): Any? {
            if (timeMillis <= 0L) {
                return null
            }
            val holder = Holder(0)
            try {
                return suspendCoroutineUninterceptedOrReturn { continuation ->
                    val timeoutCoroutine = TimedCoroutine(timeMillis, continuation)
                    // The coroutine is stored before delayOnce runs, so the catch below can match
                    // a timeout raised from it.
                    holder.value = timeoutCoroutine
                    delayOnce(timeoutCoroutine, block)
                }
            } catch (error: CoroutineTimeoutError) {
                // Only a timeout raised by this call's own coroutine is swallowed
                if (error.coroutine !== holder.value) {
                    throw error
                }
                return null
            }
        }

        @JvmStatic
        fun applyPadding(modifier: UiModifier, f: Float): UiModifier {
            return modifier.then(PaddingModifier(f))
        }
    }
}
