/*
 * Turns flow emissions into side effects through one FlowCollector whose behaviour is fixed at
 * construction by caseIndex, with the captured values first and second holding whatever that case
 * needs. Each emitted value is cast to the type its branch expects. The branch then re-emits it
 * downstream, stores it into a shared holder, or uses it to change camera, scroll, tone,
 * interaction or highlight state. Several branches keep a running index or interaction list
 * between emissions, so one instance carries state from call to call. Branches that stop
 * collection early do so by throwing AbortSignal carrying this collector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset

/**
 * first, second and caseIndex must agree: each branch casts first and second to its own types, so
 * a mismatched pair fails with a cast exception on the first emission that reaches it.
 */
internal class ActionCollector(
    private val first: Any?,
    private val second: Any?,
    private val caseIndex: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val id = (value as CameraId).value
                // Only emissions whose id equals the captured id notify anyone; every listener in
                // the holder is then called with Unit, in list order.
                if (id == first as String) {
                    CameraId.describe(id)
                    val callbacks = (second as ListenerHolder).listeners
                    for (callback in callbacks) {
                        callback.onChanged(Unit)
                    }
                }
            }
            1 -> {
                when (val state = value as CameraState) {
                    is CameraStateOpen -> {
                        val controller = (first as StateRef).value as CameraController
                        val candidate = state.session
                        // The state check and the write to pending happen together under the
                        // controller lock, so no other code holding that lock can change the state
                        // between them; a session that arrives while closing or closed is dropped.
                        synchronized(controller.lock) {
                            val current = controller.state
                            if (current != CameraControllerState.CLOSING && current != CameraControllerState.CLOSED) {
                                controller.pending = candidate
                                // loop runs in the controller's own scope, so emit returns without
                                // waiting for it.
                                controller.scope.launch { controller.loop() }
                            }
                        }
                    }
                    is CameraStateClosingMarker -> {
                        val controller = (first as StateRef).value as CameraController
                        controller.close()
                    }
                    is CameraClosedState -> {
                        val controller = (first as StateRef).value as CameraController
                        controller.close()
                        // A closed state shuts the controller first and then finishes the transfer
                        // session with that same state; the closing marker only closes the
                        // controller.
                        TransferSession.finish(second as TransferSession, state)
                    }
                    else -> {}
                }
            }
            2 -> {
                // Forwards values while the predicate holds, then aborts the flow
                val predicate = first as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    // The first value that fails the predicate is not forwarded, and collection
                    // ends there.
                    throw AbortSignal(this)
                }
            }
            3 -> {
                // Keeps the first value matching the predicate and aborts the flow
                val predicate = first as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (second as StateRef).value = value
                    // Values that fail the predicate are skipped silently; only a match is stored
                    // and stops collection, so the ref keeps its earlier value if nothing ever
                    // matches.
                    throw AbortSignal(this)
                }
            }
            4 -> {
                val downstream = first as FlowCollector<Any?>
                val action = second as suspend (Any?) -> Unit
                // The side action runs before the value is passed on, so downstream sees each
                // value only after the action for it has finished.
                action(value)
                downstream.emit(value)
            }
            5 -> {
                val (rawPlaying, rawIndexAny) = value as Pair<*, *>

                val refEvent = first as DebounceState
                val playing = rawPlaying as Boolean
                val index = (rawIndexAny as Number).toInt()

                // A tone plays only while playing and only when the index moved; e.g. indexes 3,
                // 3, 4 while playing give one tone, at 4. The index is recorded in both branches,
                // so resuming playback on an unchanged index stays silent.
                if (playing && index != refEvent.index) {
                    refEvent.index = index
                    ToneGenerator2.play(second as NotifyEvent)
                } else {
                    refEvent.index = index
                }
            }
            6 -> {
                val triple = value as Triple<*, *, *>
                val refEvent = first as DebounceState
                val playing = triple.first as Boolean
                val index = (triple.second as Number).toInt()
                val maxIndex = (triple.third as Number).toInt()

                if (playing && index != refEvent.index) {
                    ToneGenerator2.play(NotifyEvent.ITEM)
                }
                refEvent.index = index

                // Refresh runs while playing, past the first item, or when maxIndex exceeds 8;
                // e.g. not playing at index 0 with maxIndex 5 skips it.
                if (playing || index > 0 || maxIndex > 8) {
                    ((second as StateHolder).value as Refresher).refresh()
                }
            }
            7 -> {
                val (rawIndex, rawOffset) = value as Pair<*, *>
                val index = (rawIndex as Number).toInt()
                val offset = (rawOffset as Number).toInt()
                val enabled = (second as StateHolder).value as Boolean

                // Scrolls back to item 0 only when enabled and not already at index 0 with offset
                // 0, so a list already at the top is left alone.
                if (enabled && (index != 0 || offset != 0)) {
                    (first as HomeFeed).scrollToItem(0)
                }
            }
            8 -> {
                val txActive = value as InteractionEvent
                val active = first as Collector
                val target = second as TaskRunner2
                if (txActive is VariantA || txActive is VariantB || txActive is VariantC) {
                    // Start events A, B and C are added; the end events D to G remove the start
                    // event they name through origin, so the list holds only interactions still in
                    // progress.
                    active.add(txActive)
                } else when (txActive) {
                    is VariantD -> active.remove(txActive.origin)
                    is VariantE -> active.remove(txActive.origin)
                    is VariantF -> active.remove(txActive.origin)
                    is VariantG -> active.remove(txActive.origin)
                }
                // Combines the still active interactions into a bit set
                var bitset = 0
                // A sets 2, B sets 1 and C sets 4, so A and C still active give 6; an empty list
                // gives 0.
                for (i in 0 until active.size) {
                    when (active.items[i] as InteractionEvent) {
                        is VariantA -> bitset = bitset or 2
                        is VariantB -> bitset = bitset or 1
                        is VariantC -> bitset = bitset or 4
                    }
                }
                target.flags.set(bitset)
            }
            9 -> {
                // Emits the observed names that occur in the changed set, if any
                val changed = value as Set<String>
                val downstream = first as FlowCollector<Any?>
                val names = second as Array<String>
                val matched = buildSet {
                    for (name in names) {
                        for (changedName in changed) {
                            // Names match ignoring case, but the spelling from names is what gets
                            // emitted; e.g. names [Foo] with changed {FOO, bar} emit {Foo}.
                            if (name.equals(changedName, ignoreCase = true)) {
                                add(name)
                            }
                        }
                    }
                }
                // An empty match emits nothing, so downstream only ever sees non-empty sets.
                if (matched.isNotEmpty()) {
                    downstream.emit(matched)
                }
            }
            10 -> {
                val event = value as InteractionEvent
                val state = first as ChannelHolder
                if (event is SignalA) {
                    // SignalA is handled at once when ready and queued until then.
                    if (state.ready) {
                        state.handle(event)
                    } else {
                        state.queue.add(event)
                    }
                } else {
                    val scope = second as CoroutineScope
                    // The highlight layer is made lazily on the first event that is not SignalA,
                    // starting at alpha 0 with an empty interaction list, and stored in state so
                    // later events reuse it; the draw is invalidated once, on creation.
                    val layer = state.highlightLayer ?: HighlightLayer().also { created ->
                        created.bounded = state.bounded
                        created.alphaSource = state.alphaSource
                        created.alpha = animatedFloat(0f)
                        created.interactions = ArrayList()
                        invalidateDraw(state)
                        state.highlightLayer = created
                    }
                    val interactions = layer.interactions
                    // Any event besides these seven kinds returns from emit without touching the
                    // list or the animation.
                    when (event) {
                        is VariantA -> interactions.add(event)
                        is VariantD -> interactions.remove(event.origin)
                        is VariantB -> interactions.add(event)
                        is VariantE -> interactions.remove(event.origin)
                        is DragStart -> interactions.add(event)
                        is DragStop -> interactions.remove(event.origin)
                        is DragCancel -> interactions.remove(event.origin)
                        else -> return
                    }
                    // The newest remaining interaction decides the highlight; an end event can
                    // reveal an older one, e.g. removing DragStart while a VariantA remains
                    // targets 0.08.
                    val newest = interactions.lastOrNull()
                    // An animation starts only when the newest interaction changed, so events that
                    // leave the same newest one do not restart it.
                    if (layer.current != newest) {
                        if (newest != null) {
                            layer.alphaSource.current()
                            // Highlight strength depends on the kind of the newest interaction
                            val target = when (newest) {
                                is VariantA -> 0.08f
                                is VariantB -> 0.1f
                                is DragStart -> 0.16f
                                else -> 0f
                            }
                            // VariantB and DragStart use the 45 spec; VariantA uses 15.
                            val spec = if (newest is VariantB || newest is DragStart) {
                                TimedSpec(45, 0, Easings.linear)
                            } else {
                                TimedSpec(15, 0, Easings.linear)
                            }
                            scope.launch { layer.animateAlpha(target, spec) }
                        } else {
                            val previous = layer.current
                            // When the list empties, a drag fades out with the 150 spec and
                            // anything else with 15.
                            val spec = if (previous is DragStart) {
                                TimedSpec(150, 0, Easings.linear)
                            } else {
                                TimedSpec(15, 0, Easings.linear)
                            }
                            scope.launch { layer.fadeOut(spec) }
                        }
                        // current is set right after launching, so the next emission compares
                        // against this interaction even while its animation still runs.
                        layer.current = newest
                    }
                }
            }
            11 -> {
                val target = (value as Offset).packedValue
                val animation = first as androidx.compose.animation.core.Animatable<Any?, *>
                // Animates only when both values are specified and their second components differ
                if (((animation.value as Offset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animation.value as Offset).packedValue and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (second as CoroutineScope).launch { animation.animateTo(Offset(target)) }
                } else {
                    // Otherwise it jumps straight to the target; this call suspends emit itself,
                    // unlike the launched animateTo.
                    animation.snapTo(Offset(target))
                }
            }
            else -> {
                val event = value as InteractionEvent
                val state = first as DebounceState
                when (event) {
                    is VariantC -> state.index += 1
                    is VariantF -> state.index -= 1
                    is VariantG -> state.index -= 1
                }

                val holder = second as ViewStateHolder
                // state.index counts VariantC starts minus VariantF and VariantG ends; e.g. two C
                // then one F leave 1, so the flag stays true.
                val newPlaying = state.index > 0
                // The node is invalidated only when the flag actually flips.
                if (holder.flag != newPlaying) {
                    holder.flag = newPlaying
                    invalidateNode(holder)
                }
            }
        }
    }

    /**
     * Fixes caseIndex to 6, the branch that reads dm as the tone index and gv as the holder of the
     * refresher.
     */
    internal constructor(dm: DebounceState, gv: StateHolder) :
        this(dm, gv, 6)
}
