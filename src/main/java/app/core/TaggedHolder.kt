/*
 * Holds an integer kind and two untyped slots, primary and secondary, and runs whichever group of
 * methods matches what the constructor for that kind put in them. The groups are polynomial
 * arithmetic over a ModulusField (kind 7), a saved-state registry built around a SavedStateCore,
 * an int mapping with span records that can open and close gaps, buffering and release of surface
 * entries under a lock, camera stream spec resolution, and a recursive walk that notifies
 * placement observers in a node tree. Each method casts the slots to the types it needs, so the
 * instance must come from the matching constructor; the saved-state methods also need a set order:
 * restore, then consumeRestoredState, and save at any time.
 */
package app.core

import android.graphics.Rect
import android.os.Bundle
import android.util.Pair
import android.util.Range
import android.util.Size
import android.util.SparseIntArray

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk

import java.util.Arrays

/**
 * Every method reads primary and secondary through casts, so calling a method on an instance built
 * for a different kind fails with a cast or null exception instead of returning a value.
 */
class TaggedHolder : MessageHandler, InstantProvider, ItemMatcher, Tagged, ListSource, StateSaver, ArgBinder {

    /**
     * Set by each constructor; toString checks it for 7 to print the instance as a polynomial.
     */
    var kind: Int = 0
    /**
     * Field, core, mapper, lock object, mapping array or callback, depending on the constructor
     * used.
     */
    var primary: Any? = null
    /**
     * Coefficients, nested holder, state, list or registry, depending on the constructor used;
     * several methods replace it in place.
     */
    var secondary: Any? = null

    companion object {
        // Walks the node tree and notifies placement observers (kind bit 0x100) of idle, placed nodes.
        @JvmStatic
        fun notifyPositioned(node: TreeNode) {
            // A node whose depth is not positive is skipped along with its whole subtree, and its
            // positionChanged flag is left as it is.
            if (node.depth > 0) {
                val stage = node.layoutState.stage
                val idle = LayoutStage.Idle
                var i = 0
                // Observers run only for an idle node that needs neither measure nor layout, is
                // not deactivated and is placed; children are still visited when this test fails.
                if (stage == idle && !node.needsMeasure() && !node.needsLayout() && !node.deactivated && node.isPlaced()) {
                    var head: ModifierNode? = node.chain.head as ModifierNode
                    // The head's aggregate mask is checked first, so a chain whose head lacks bit
                    // 0x100 is never walked at all.
                    if ((head!!.aggregateMask and 0x100) != 0) {
                        while (head != null) {
                            if ((head.kindMask and 0x100) != 0) {
                                // Depth-first walk over delegates with an explicit stack, which is
                                // created only when some delegating node has two or more matching
                                // children.
                                var current: ModifierNode? = head
                                var stack: NodeVector? = null
                                while (current != null) {
                                    if (current is PlacementObserver) {
                                        current.onPlaced(NodeUtils.coordinatorOf(current, 256))
                                    } else if ((current.kindMask and 0x100) != 0 && current is DelegatingNode) {
                                        var child = current.delegate
                                        var count = 0
                                        while (child != null) {
                                            if ((child.kindMask and 0x100) != 0) {
                                                // The first matching child becomes current. On the
                                                // second, the earlier one and the new one are both
                                                // pushed, and every later match is pushed too. With
                                                // matching delegates A, B and C, the stack ends up
                                                // holding A, B and C, and current is null.
                                                if (++count == 1) {
                                                    current = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.next
                                        }
                                        // With exactly one match the loop goes on with that child
                                        // without touching the stack; with zero or several it
                                        // falls through to pop the next pending node.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // The inner walk ends once pop yields null.
                                    current = NodeUtils.pop(stack)
                                }
                            }
                            // Stops the chain walk once the current node's aggregate mask shows
                            // that no later node carries bit 0x100.
                            if ((head.aggregateMask and 0x100) == 0) {
                                break
                            }
                            head = head.next
                        }
                    }
                }
                // Cleared on every visited node, whether or not any observer ran.
                node.positionChanged = false
                val children = node.children()
                val items = children.content
                val count = children.size
                // Recurses into every child in order, so the whole subtree is handled before this
                // call returns.
                while (i < count) {
                    notifyPositioned(items[i] as TreeNode)
                    i++
                }
            }
        }

        // Counts the rows needed for itemCount items when a row holds perRow items.
        @JvmStatic
        fun rowCount(itemCount: Int, perRow: Int): Int {
            var inRow = 0
            var rows = 0
            // inRow counts items in the current row and resets to 0 when it reaches perRow. For
            // itemCount 4 and perRow 2, rows goes to 1 after item 1 and to 2 after item 3, ending
            // with inRow 0.
            for (index in 0 until itemCount) {
                if (++inRow == perRow) {
                    rows++
                    inRow = 0
                } else if (inRow > perRow) {
                    rows++
                    inRow = 1
                }
            }
            // For the 4 and 2 trace, 0 + 1 > 2 is false, so 2 is returned.
            return if (inRow + 1 > perRow) rows + 1 else rows
        }
    }

    /**
     * Delegates to the function in secondary; any exception it throws passes through.
     */
    override fun transform(input: Any?): Any? = (secondary as Fn).invoke(input)

    /**
     * Two keys count as equal when the mapper gives equal results, even if the keys themselves
     * differ.
     */
    override fun areEqualKeys(key1: Any?, key2: Any?): Boolean {
        val mapper = primary as KeyMapper
        return mapper.keyOf(key1) == mapper.keyOf(key2)
    }

    /**
     * Never returns normally. Built by the (error, input) constructor, it throws with the stored
     * error and the input passed through TextUtil.abbreviate with a limit of 64.
     */
    override fun toInstant(): ParsedInstant {
        val parsingError = primary as String?
        val source = secondary as String?
        throw InstantParseException("$parsingError when parsing an Instant from \"${TextUtil.abbreviate(64, source)}\"")
    }

    /**
     * Coefficients are stored highest degree first, and the polynomial constructor strips leading
     * zeros, so the length minus one is the degree; the zero polynomial [0] reports degree 0.
     */
    fun getDegree(): Int {
        return (secondary as IntArray).size - 1
    }

    override fun getSql(): String? = primary as String?

    fun validateMultiValue(key: GroupKey) {
        // An absent key, or a list whose count is 0, returns normally. For a non-empty list the
        // method throws either way: a NullPointerException when the first item is null, otherwise
        // a ClassCastException.
        val collection = (secondary as GroupMap).get(key)
        if (collection != null) {
            val set = collection as ValueList
            val elements = set.items
            if (set.count > 0) {
                elements[0]
                    ?: throw NullPointerException(
                        "null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap"
                    )
                throw ClassCastException()
            }
        }
    }

    fun animateOffset(offset: Float, density: DensityScope, scope: LaunchScope) {
        // Offsets at or below the minimum threshold, converted to pixels, change nothing and
        // launch nothing.
        if (offset <= density.toPx(Thresholds.minOffset)) return
        // Reads inside the try run in a nested snapshot; the finally block restores the previous
        // snapshot and read observer even when a cast or launch throws.
        val previousSnapshot = SnapshotUtils.current()
        val previousObserver = previousSnapshot?.readObserver()
        val nested = SnapshotUtils.enter(previousSnapshot)
        try {
            // Current animated value, read before the animation object is replaced.
            val current = ((secondary as OffsetAnimation).valueState.value as Number).toFloat()
            // A job still running from an earlier call is cancelled first, so that job and the new
            // one never drive the offset together.
            val job: CoroutineJob? = primary as LaunchedJob?
            job?.cancel(null)
            val state = secondary as OffsetAnimation
            // A running animation is copied with its target moved by the offset. For example,
            // current 10 and offset 4 give 6. Otherwise a new animation starts at -offset whatever
            // the current value is.
            secondary = if (state.running) {
                AnimationCopies.copyWith(state, current - offset)
            } else {
                OffsetAnimation(Converters.floatConverter, -offset)
            }
            // The new job handle is kept in primary so the next call can cancel it.
            primary = Launcher.launch(
                scope,
                block = SetVolumeTask(this, null, 14)
            )
        } finally {
            SnapshotUtils.restore(previousSnapshot, nested, previousObserver)
        }
    }

    override fun bindArgs(ee: ArgStatement) {
        (secondary as Array<Any?>?)?.let { values ->
            for ((index, value) in values.withIndex()) {
                // SQL parameters are 1-based. For example, arrayOf("a", 3, null) binds string 1,
                // long 2 and null 3.
                val position = index + 1
                when (value) {
                    // Floats widen to double; Int, Short and Byte widen to long; Boolean is stored
                    // as 1 or 0. Any other type throws and stops binding at that position, so
                    // earlier positions stay bound.
                    null -> ee.bindNull(position)
                    is ByteArray -> ee.bindBlob(position, value)
                    is Float -> ee.bindDouble(position, value.toDouble())
                    is Double -> ee.bindDouble(position, value)
                    is Long -> ee.bindLong(position, value)
                    is Int -> ee.bindLong(position, value.toLong())
                    is Short -> ee.bindLong(position, value.toLong())
                    is Byte -> ee.bindLong(position, value.toLong())
                    is String -> ee.bindString(position, value)
                    is Boolean -> ee.bindLong(position, if (value) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $value at index $position Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }

    fun multiply(other: TaggedHolder): TaggedHolder {
        val field = primary as ModulusField
        // Fields are compared with equals, and both operands must use the same field.
        if (field != other.primary) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        // A zero operand short-circuits to the field's zero polynomial.
        if (!isZero() && !other.isZero()) {
            val coefficients = secondary as IntArray
            val size = coefficients.size
            val otherCoefficients = other.secondary as IntArray
            val otherSize = otherCoefficients.size
            // Degrees add, so lengths 2 and 3 give a product of length 4.
            val product = IntArray(size + otherSize - 1)
            for (i in 0 until size) {
                val coefficient = coefficients[i]
                for (j in 0 until otherSize) {
                    val index = i + j
                    // Coefficient i of this and j of other land at index i + j, summed with field
                    // arithmetic. Because both arrays run highest degree first, this is still the
                    // highest-first product.
                    product[index] = field.add(product[index], field.multiply(coefficient, otherCoefficients[j]))
                }
            }
            // Goes through the trimming constructor, so any leading zeros in the product are
            // stripped.
            return TaggedHolder(field, product)
        }
        return field.zero
    }

    fun insertGap(focusIndex: Int, gapLength: Int) {
        // Without a mapping array there is nothing to shift, and a focus at or past its end also
        // changes nothing.
        val mapping = primary as IntArray? ?: return
        if (focusIndex >= mapping.size) {
            return
        }

        val capacityNeeded = focusIndex + gapLength
        // May replace primary with a larger array, which is why the array is read again afterwards
        // instead of reusing mapping.
        ensureCapacity(capacityNeeded)

        val activeMapping = primary as IntArray
        // Shifts the entries from focusIndex right by gapLength, and the last gapLength entries
        // fall off the end. For size 11 and insertGap(1, 2), 8 entries move from index 1 to index
        // 3, and indices 1 and 2 are then filled with -1.
        System.arraycopy(activeMapping, focusIndex, activeMapping, capacityNeeded, activeMapping.size - focusIndex - gapLength)
        Arrays.fill(primary as IntArray, focusIndex, capacityNeeded, -1)

        (secondary as ArrayList<*>?)?.let { siblings ->
            for (cursor in siblings.indices.reversed()) {
                val record = (secondary as ArrayList<*>)[cursor] as SpanRecord
                // Records at or after the focus move right with their entries, and earlier ones
                // stay put.
                if (record.position >= focusIndex) {
                    record.position += gapLength
                }
            }
        }
    }

    fun removeRange(start: Int, count: Int) {
        val mapping = primary as IntArray? ?: return
        if (start >= mapping.size) {
            return
        }

        val end = start + count
        // Grows the array so that end lies inside it before the copy reads from there.
        ensureCapacity(end)

        val activeMapping = primary as IntArray
        // Pulls entries from end onwards left by count, then fills the freed tail with -1. For
        // removeRange(2, 3), index 5 moves to 2, and the last 3 slots become -1.
        System.arraycopy(activeMapping, end, activeMapping, start, activeMapping.size - start - count)
        val shifted = primary as IntArray
        Arrays.fill(shifted, shifted.size - count, shifted.size, -1)

        (secondary as ArrayList<*>?)?.let { siblings ->
            for (cursor in siblings.indices.reversed()) {
                val record = (secondary as ArrayList<*>)[cursor] as SpanRecord
                val position = record.position
                if (position >= start) {
                    // Records inside [start, end) are dropped, and later ones shift left. For
                    // removeRange(2, 3), positions 2 to 4 go, and position 7 becomes 4.
                    if (position < end) {
                        (secondary as ArrayList<*>).removeAt(cursor)
                    } else {
                        record.position = position - count
                    }
                }
            }
        }
    }

    fun restore(bundle: Bundle?) {
        val core = primary as SavedStateCore
        val owner = core.owner
        // Attaches lazily, so restore also works as the first call on a fresh core.
        if (!core.attached) {
            core.attach()
        }
        // Compares lifecycle states by order; any state at STARTED or later is rejected, so
        // restore must happen while the owner is still below STARTED.
        if (owner.lifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0) {
            val message = "performRestore cannot be called when owner is " + owner.lifecycle().currentState
            throw IllegalStateException(message)
        }
        // A second restore throws, even when the first one received a null bundle.
        if (core.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // Only the nested bundle under the registry key is kept. A null bundle, or one without
        // that key, leaves no restored state, but the core still counts as restored.
        core.restoredState = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            BundleUtils.requireBundle(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key")
        } else {
            null
        }
        core.restored = true
    }

    fun save(bundle: Bundle) {
        val core = primary as SavedStateCore
        val combined = CommonUtils.bundleOf()
        val restored = core.restoredState
        // Restored entries nobody consumed are written again, so they survive another save and
        // restore cycle.
        if (restored != null) {
            combined.putAll(restored)
        }
        // Providers are called while the lock is held; registerProvider takes the same lock, so no
        // provider is added during the loop.
        synchronized(core.lock) {
            for (entry in core.providers.entries) {
                val key = entry.key as String
                val saved = (entry.value as StateProvider).saveState()
                // Written after putAll, so a provider's fresh state replaces a restored entry with
                // the same key.
                combined.putBundle(key, saved)
            }
        }
        // An empty result leaves the caller's bundle untouched.
        if (!combined.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", combined)
        }
    }

    fun registerProvider(key: String, provider: StateProvider) {
        val core = primary as SavedStateCore
        synchronized(core.lock) {
            // Keys are unique; registering the same key twice throws, and the first provider stays
            // in place.
            if (core.providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            core.providers.put(key, provider)
        }
    }

    fun enableRecreation() {
        // Allowed only while the core permits saving.
        if (!(primary as SavedStateCore).savingAllowed) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        val recreator = secondary as Recreator?
        secondary = recreator ?: Recreator(this)
        try {
            // Reflection check only: getDeclaredConstructor throws NoSuchMethodException when
            // there is no no-arg constructor, and that is rethrown as IllegalArgumentException
            // before any name is added.
            AutoRecreated::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + AutoRecreated::class.java.simpleName +
                    " must have default constructor in order to be automatically recreated",
                e
            )
        }
        val current = secondary as Recreator?
        if (current != null) {
            val name = AutoRecreated::class.java.name
            // Each successful call adds the class name again.
            current.classNames.add(name)
        }
    }

    fun subtract(other: TaggedHolder): TaggedHolder {
        if ((primary as ModulusField) != other.primary) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            // Subtracting zero returns this instance itself, not a copy.
            return this
        }
        val otherField = other.primary as ModulusField
        val coefficients = other.secondary as IntArray
        val size = coefficients.size
        val negated = IntArray(size)
        for (i in 0 until size) {
            val coefficient = coefficients[i]
            // negation modulo 929
            negated[i] = (929 - coefficient) % 929
        }
        return add(TaggedHolder(otherField, negated))
    }

    fun add(other: TaggedHolder): TaggedHolder {
        val field = primary as ModulusField
        if (field != other.primary) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        // A zero operand returns the other instance itself.
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        var larger = secondary as IntArray
        var smaller = other.secondary as IntArray
        // Swaps on equal length too, so larger is always at least as long as smaller.
        if (larger.size <= smaller.size) {
            val swap = larger
            larger = smaller
            smaller = swap
        }
        val sum = IntArray(larger.size)
        // Arrays are aligned at their lowest-degree end. For [1,2,3] + [4,5], offset is 1, sum[0]
        // = 1, and the other two entries are the field sums of 2 and 4, and of 3 and 5.
        val offset = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, offset)
        for (i in offset until larger.size) {
            sum[i] = field.add(smaller[i - offset], larger[i])
        }
        // The trimming constructor removes leading zeros left when the highest terms cancel.
        return TaggedHolder(field, sum)
    }

    fun reset() {
        (primary as IntArray?)?.let { Arrays.fill(it, -1) }
        secondary = null
    }

    fun ensureCapacity(requiredCapacity: Int) {
        val pending = primary as IntArray?
        if (pending == null) {
            val floor = 10
            // The first allocation is one larger than the greater of the request and 10, so the
            // request always falls inside the array. For example, 3 gives 11 slots, and 30 gives
            // 31.
            val initialSize = Math.max(requiredCapacity, floor) + 1
            val fresh = IntArray(initialSize)
            primary = fresh
            Arrays.fill(fresh, -1)
            return
        }
        // An index already inside the array needs no growth.
        if (requiredCapacity < pending.size) {
            return
        }

        var nextSize = pending.size
        // Doubles until the size exceeds the request. For size 11 and a request of 30, the sizes
        // go 22 and then 44.
        while (nextSize <= requiredCapacity) {
            nextSize *= 2
        }

        val enlarged = IntArray(nextSize)
        primary = enlarged
        System.arraycopy(pending, 0, enlarged, 0, pending.size)

        val blank = primary as IntArray
        val fillStart = pending.size
        val fillEnd = blank.size
        // Only the new tail is filled with -1; the copied entries keep their values.
        Arrays.fill(blank, fillStart, fillEnd, -1)
    }

    fun evaluateAt(x: Int): Int {
        val field = primary as ModulusField
        val coefficients = secondary as IntArray
        // At 0 only the constant term matters, and at 1 the value is the field sum of all
        // coefficients, so both cases skip Horner's loop.
        if (x == 0) {
            return getCoefficient(0)
        }
        if (x == 1) {
            var sum = 0
            for (coefficient in coefficients) {
                sum = field.add(sum, coefficient)
            }
            return sum
        }
        // Horner's method from the highest degree. For [2,3,4] at x = 5, the result starts at 2,
        // then becomes 2·5+3, then that times 5 plus 4, each step through the field's multiply and
        // add.
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = field.add(field.multiply(x, result), coefficients[i])
        }
        return result
    }

    fun getCoefficient(degree: Int): Int {
        val coefficients = secondary as IntArray
        // Degree counts from the end of the array, so degree 0 is the last element. A degree above
        // getDegree() indexes out of bounds and throws.
        return coefficients[coefficients.size - 1 - degree]
    }

    // Removes elements once their mapped key has already been counted seven times.
    override fun pruneEntries(targetMap: DiffResult) {
        val handler = secondary as ObjectIntMap
        // Counts start fresh on every call.
        handler.clear()

        val storage = targetMap.storage as LinkedStorage
        val keys = storage.elements
        val metadata = storage.links
        var currentPointer = storage.head
        var nextPointer = 0

        // Int.MAX_VALUE marks the end of the linked order.
        while (currentPointer != Int.MAX_VALUE) {
            // The next link is read from the high 31 bits before any removal, so removing the
            // current element does not break the walk.
            nextPointer = (metadata[currentPointer] shr 31 and Int.MAX_VALUE.toLong()).toInt()
            val rawKey = keys[currentPointer]
            val mappedKey = (primary as KeyMapper).keyOf(rawKey)
            val slot = handler.findIndex(mappedKey)
            val seen = if (slot >= 0) {
                handler.values[slot]
            } else {
                0
            }

            // A count stops at 7 and is never raised again. For ten elements that share one mapped
            // key, the first seven are kept and the last three are removed.
            if (seen == 7) {
                targetMap.remove(rawKey)
            } else {
                handler.store(seen + 1, mappedKey)
            }

            currentPointer = nextPointer
        }
    }

    override fun fetchList(override: Int?): List<*> {
        val delegate = primary as ListSource
        // The delegate is always asked with null; the caller's override goes only into the added
        // item.
        val baseList = delegate.fetchList(null)
        val index = secondary as IndexedSource
        val position = index.position

        // A negative position means there is no current entry, and the delegate's list is returned
        // unchanged.
        if (position < 0) {
            return baseList
        }

        return ListUtils.combine(
            ListItems.of(index, override, position, index.entryAt(index.entries, position)),
            baseList
        )
    }

    override fun onOpen() {
        // Locks on the same object as onMessage and onFrame, so entries are not added while this
        // loop drains the list.
        synchronized(primary!!) {
            val buffered = secondary as ArrayList<SurfaceEntry>
            var cursor = 0
            val end = buffered.size
            while (cursor < end) {
                val pending = buffered[cursor].also { cursor++ }
                // Each buffered entry gets a null result and its surface is released, in insertion
                // order; the list is cleared only after all of them are handled.
                pending.callback.onResult(pending.id, null)
                pending.surface.release()
            }
            (secondary as ArrayList<*>).clear()
        }
    }

    override fun invoke2(p1: SaveScope, p2: Any?): Any? {
        val action = primary as Fn2
        return action.invoke(p1, p2)
    }

    override fun onMessage(deferrable: ParcelableSource) {
        synchronized(primary!!) {
            val entries = secondary as ArrayList<SurfaceEntry>
            var cursor = 0
            val end = entries.size
            while (cursor < end) {
                val entry = entries[cursor].also { cursor++ }
                // Compares by equality with the given surface and releases it once for each
                // buffered entry that matches; entries stay in the list.
                if (entry.surface == deferrable) {
                    deferrable.release()
                }
            }
        }
    }

    override fun cancel() {
        // Compare-and-set from 1 to 1 never changes the counter; it only tests it, and the
        // callback runs whenever the value is anything other than 1.
        if (!(secondary as AtomicCounter).compareAndSet(1, 1)) {
            (primary as CancelCallback).onCancel()
        }
    }

    override fun onFrame(code: Int, deferrableSurface: ParcelableSource, request: Closeable2) {
        synchronized(primary!!) {
            val actions = secondary as ArrayList<SurfaceEntry>
            // Only buffers the entry; nothing is reported or released until onOpen or onMessage
            // runs.
            actions.add(SurfaceEntry(code, deferrableSurface, request))
        }
    }

    fun computeStreamSpecs(
        mode: Int,
        cameraInfoInternal: CameraDetails,
        newUseCases: ArrayList<*>,
        attachedUseCases: ArrayList<*>,
        cameraConfig: CameraSettings,
        targetFrameRate: Range<*>,
        allowFallback: Boolean
    ): SpecResult {
        val surfaceInfos = ArrayList<Any?>()
        val cameraId: String = cameraInfoInternal.getCameraId()
        val specsByUseCase = LinkedHashMap<Any?, Any?>()
        val useCasesBySurface = LinkedHashMap<Any?, Any?>()
        for (element in attachedUseCases) {
            val useCase = element as CameraUseCase
            // Each attached use case must already have a spec and a resolution, or the whole call
            // throws.
            val spec = useCase.attachedSpec
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            val registry = secondary as CombinationRegistry?
                ?: throw IllegalStateException("Required value was null.")
            val inputFormat = useCase.currentConfig.inputFormat()
            val resolution = useCase.attachedResolution()
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val usage = useCase.currentConfig.streamUsage()
            // The camera id is checked before the locked lookup and again on its result, and
            // either failure throws IllegalArgumentException.
            val containsKey = (registry.combinationsById as Map<*, *>).containsKey(cameraId)
            CommonUtils.checkArgument("No such camera id in supported combination list: " + cameraId, containsKey)
            val combinations = synchronized(registry.lock) {
                (registry.combinationsById as Map<*, *>)[cameraId] as SupportedCombinations?
            }
            if (combinations == null) {
                val message = "No such camera id in supported combination list: " + cameraId
                throw IllegalArgumentException(message)
            }
            // Describes the existing stream in the registry's surface terms so the new use cases
            // can be resolved alongside it.
            val surfaceSpec = combinations.transformSurfaceConfig(mode, inputFormat, resolution, usage)
            val format = useCase.currentConfig.inputFormat()
            val size = useCase.attachedResolution()!!
            val dynamicRange = spec.dynamicRange
            val captureTypes = ArrayList<Any?>()
            // A shared stream contributes the capture type of every member, and any other use case
            // contributes only its own.
            if (useCase is SharedStreamCase) {
                for (child in useCase.group.members as HashSet<*>) {
                    captureTypes.add((child as CameraUseCase).currentConfig.captureType())
                }
            } else {
                captureTypes.add(useCase.currentConfig.captureType())
            }
            val options = spec.implementationOptions
            val modeValue = useCase.currentConfig.modeValue()
            val frameRate = useCase.currentConfig.targetFrameRate(AttachedSpec.defaultFrameRate)
                ?: throw IllegalArgumentException("Required value was null.")
            val featureEnabled = useCase.currentConfig.featureEnabled()
            val config = useCase.currentConfig
            val sizeValue = config.sizeParameter(useCase.attachedResolution()!!)
            val surface = AttachedSurface(
                surfaceSpec, format, size, dynamicRange, captureTypes, options, modeValue, frameRate,
                featureEnabled, sizeValue
            )
            surfaceInfos.add(surface)
            // Two maps are kept: surface to use case, so resolved surfaces can be traced back, and
            // use case to attached spec, for the final merge.
            useCasesBySurface[surface] = useCase
            specsByUseCase[useCase] = spec
        }
        val pair = Pair(specsByUseCase, useCasesBySurface)
        val surfaceMap: Map<*, *> = pair.second
        val settings = cameraConfig as SettingsImpl
        val defaultMode = ConfigDefaults.mode
        val profileOption = CameraSettings.profileOption
        val defaultProfile = UseCaseProfile.defaultProfile
        // New use cases are paired with configs from the camera settings' profile option and the
        // provider in primary, then resolved against the attached surfaces.
        val result = computeNewSpecs(
            mode,
            cameraInfoInternal,
            newUseCases,
            surfaceMap,
            ConfigPairing.pairConfigs(
                newUseCases,
                (settings.config() as OptionBundle).retrieve(profileOption, defaultProfile) as UseCaseProfile,
                primary as ConfigProvider?,
                targetFrameRate
            ),
            allowFallback
        )
        val attachedSpecs: Map<*, *> = pair.first
        // Attached specs come first and the newly resolved specs second; the merge itself happens
        // in MapUtils.compose.
        val merged = MapUtils.compose(attachedSpecs, result.specs)
        val level = result.level
        return SpecResult(merged, level)
    }

    fun computeNewSpecs(
        mode: Int,
        cameraInfo: CameraDetails,
        newUseCases: ArrayList<*>,
        attachedUseCases: Map<*, *>,
        configPairs: HashMap<*, *>,
        allowFallback: Boolean
    ): SpecResult {
        val cameraId: String = cameraInfo.getCameraId()
        val specs = LinkedHashMap<Any?, Any?>()
        val level: Int
        // With no new use cases nothing is resolved, the specs map stays empty and the level is
        // Int.MAX_VALUE.
        if (!newUseCases.isEmpty()) {
            val useCasesByConfig = LinkedHashMap<Any?, Any?>()
            val sizesByConfig = LinkedHashMap<Any?, Any?>()
            val size: Size? = null
            var rect: Rect? = null
            // A NullPointerException from the sensor rect is swallowed, and the resolver then gets
            // a null size.
            try {
                rect = cameraInfo.getSensorRect()
            } catch (e: NullPointerException) {
            }
            val resolver = SizeResolver(cameraInfo, if (rect != null) RectUtils.toSize(rect) else size)
            for (element in newUseCases) {
                val useCase = element as CameraUseCase
                val pairValue = configPairs[useCase]
                    ?: throw IllegalArgumentException("Required value was null.")
                val configPair = pairValue as ConfigPair
                // Merged configs are the keys in both maps, so resolved specs can be mapped back
                // to their use cases.
                val merged = useCase.mergeConfigs(cameraInfo, configPair.extendedConfig, configPair.defaultConfig)
                useCasesByConfig[merged] = useCase
                sizesByConfig[merged] = resolver.sizesFor(merged)
            }
            val features = UseCaseUtils.collectFeatures(newUseCases, ConfigLookup(configPairs, cameraInfo, 2))
            val registry = secondary as CombinationRegistry?
                ?: throw IllegalStateException("Required value was null.")
            val attachedSurfaces = ArrayList<Any?>(attachedUseCases.keys)
            val hasSpecialCase = UseCaseUtils.hasSpecialCase(newUseCases)
            val containsKey = (registry.combinationsById as Map<*, *>).containsKey(cameraId)
            CommonUtils.checkArgument("No such camera id in supported combination list: " + cameraId, containsKey)
            val combinations = synchronized(registry.lock) {
                (registry.combinationsById as Map<*, *>)[cameraId] as SupportedCombinations?
            }
            if (combinations == null) {
                throw IllegalArgumentException("No such camera id in supported combination list: " + cameraId)
            }
            // The registry resolves new configs and attached surfaces together, and the level
            // comes from this result.
            val resolved = combinations.resolveSpecs(mode, attachedSurfaces, sizesByConfig, features, hasSpecialCase, allowFallback)
            val bySurface = resolved.bySurface
            val byAttached = resolved.byAttached
            level = resolved.level
            for (entry in useCasesByConfig.entries) {
                val value = entry.value
                // Every new config must receive a spec, or the call throws.
                val spec = (bySurface as Map<*, *>)[entry.key]
                    ?: throw IllegalArgumentException("Required value was null.")
                specs[value] = spec
            }
            for (entry in (byAttached as Map<*, *>).entries) {
                // Only resolved surfaces that belong to attached use cases are copied, and each is
                // stored under its use case.
                if (attachedUseCases.containsKey(entry.key)) {
                    val useCase = attachedUseCases[entry.key]
                        ?: throw IllegalArgumentException("Required value was null.")
                    specs[useCase] = entry.value
                }
            }
        } else {
            level = Int.MAX_VALUE
        }
        return SpecResult(specs, level)
    }

    fun consumeRestoredState(key: String): Bundle? {
        val core = primary as SavedStateCore
        // Throws until restore has run.
        if (!core.restored) {
            throw IllegalStateException(
                "You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state"
            )
        }
        val restored = core.restoredState ?: return null
        // Each key can be consumed once: it is removed from the restored state whether it held a
        // bundle or not.
        val bundle = if (restored.containsKey(key)) BundleUtils.requireBundle(restored, key) else null
        restored.remove(key)
        if (restored.isEmpty()) {
            // When nothing is left, save stops merging restored entries.
            core.restoredState = null
        }
        return bundle
    }

    override fun toString(): String {
        when (kind) {
            7 -> {
                // Only kind 7 is printed as a polynomial. For coefficients [3,0,1,5], this gives
                // "3x^3 + x + 5": the zero term is skipped and a coefficient of 1 is left out
                // except on the constant.
                val builder = StringBuilder(getDegree() * 8)
                for (degree in getDegree() downTo 0) {
                    var coefficient = getCoefficient(degree)
                    if (coefficient != 0) {
                        // A negative coefficient is printed as " - " followed by its absolute
                        // value, even for the first term.
                        if (coefficient < 0) {
                            builder.append(" - ")
                            coefficient = -coefficient
                        } else if (builder.length > 0) {
                            builder.append(" + ")
                        }
                        if (degree == 0 || coefficient != 1) {
                            builder.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                builder.append('x')
                            } else {
                                builder.append("x^")
                                builder.append(degree)
                            }
                        }
                    }
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    fun currentModifier(): ModifierValue? {
        // Holds the value state created by the (node, modifier) constructor.
        return (secondary as ValueState).value as ModifierValue?
    }

    fun findHandlesProvider(): StateProvider? {
        val core = primary as SavedStateCore
        // Holds the same lock as registerProvider; the result is the provider under that fixed
        // key, or null when it is absent.
        synchronized(core.lock) {
            for (entry in core.providers.entries) {
                val key = entry.key as String
                val value = entry.value as StateProvider?
                if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider" && value != null) {
                    return value
                }
            }
            return null
        }
    }

    fun clearCounts() {
        (primary as SparseIntArray).clear()
    }

    fun isZero(): Boolean {
        // Checks only the leading coefficient, which is 0 only for [0] because the polynomial
        // constructor trims leading zeros.
        return (secondary as IntArray)[0] == 0
    }

    fun scale(factor: Int): TaggedHolder {
        val coefficients = secondary as IntArray
        val field = primary as ModulusField
        // 0 gives the field's zero, and 1 returns this instance itself.
        if (factor == 0) {
            return field.zero
        }
        if (factor == 1) {
            return this
        }
        val size = coefficients.size
        val scaled = IntArray(size)
        for (i in 0 until size) {
            scaled[i] = field.multiply(coefficients[i], factor)
        }
        return TaggedHolder(field, scaled)
    }

    /**
     * disabledCache is ignored, and both slots stay null.
     */
    constructor(kind: Int, disabledCache: Boolean) {
        this.kind = kind
    }

    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(core: SavedStateCore, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 22 also creates a kind-21 holder over the same core in secondary, so both share
            // one core.
            22 -> {
                primary = core
                secondary = TaggedHolder(core, 21)
            }
            else -> primary = core
        }
    }

    constructor(field: ModulusField, coefficients: IntArray) {
        kind = 7
        // An empty coefficient array throws.
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        primary = field
        val length = coefficients.size
        var firstNonZero = 1
        // Leading zeros are trimmed: [0,0,3,1] becomes [3,1] and [0,0] becomes [0]. An array with
        // no leading zero is stored by reference, so later writes by the caller show through.
        if (length > 1 && coefficients[0] == 0) {
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                secondary = intArrayOf(0)
            } else {
                val trimmedLength = length - firstNonZero
                val trimmed = IntArray(trimmedLength)
                secondary = trimmed
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmedLength)
            }
        } else {
            secondary = coefficients
        }
    }

    constructor(node: TreeNode, modifier: ModifierValue) {
        kind = 3
        primary = node
        secondary = StateFactory.create(modifier)
    }

    constructor(callback: CancelCallback) {
        kind = 15
        primary = callback
        // The counter starts at 0, so cancel runs the callback until something sets it to 1.
        secondary = AtomicCounter(0)
    }

    constructor(provider: ConfigProvider) {
        kind = 29
        primary = provider
        // secondary starts null, and computeNewSpecs throws "Required value was null." for
        // non-empty input until a registry is stored there.
        secondary = null
    }

    constructor(mapper: KeyMapper) {
        kind = 5
        primary = mapper
        val emptyMap = IntMapDefaults.empty
        // Count storage for pruneEntries; that method clears it on every call.
        secondary = ObjectIntMap()
    }

    /**
     * Runs the kind-11 setup first, which puts a state holding false in primary.
     */
    constructor(value: Any?) : this(11) {
        secondary = StateFactory.create(value)
        StateFactory.create(value)
    }

    constructor(job: CoroutineJob) {
        kind = 24
        val key = JobElement.key
        primary = job
        // The job goes in primary and an empty scope in secondary.
        secondary = EmptyScope.instance
    }

    constructor(source: TrackerSource, names: Array<String>) {
        kind = 10
        secondary = source
        primary = names
    }

    constructor(error: String, input: String?) {
        kind = 2
        primary = error
        secondary = input
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 1 pairs a lock object with an empty list for onFrame, onMessage and onOpen.
            1 -> {
                primary = Any()
                secondary = ArrayList<Any?>()
            }
            // Kind 6 begins with an animation at 0 and both time values at Long.MIN_VALUE, ready
            // for animateOffset.
            6 -> {
                val converter = Converters.floatConverter
                val initial = 0.0f
                secondary = OffsetAnimation(
                    converter,
                    initial,
                    converter.toVector.invoke(initial) as AnimVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            9 -> {
                primary = IntBox(0)
                secondary = IntBox(0)
            }
            11 -> primary = StateFactory.create(false)
            13 -> {
                primary = GroupMap()
                secondary = GroupMap()
            }
            14 -> primary = NodeVector(arrayOfNulls<TreeNode>(16))
            18 -> {
                primary = null
                secondary = null
            }
            20 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            28 -> {
                // Either quirk lookup may yield null, and the slot then stays null.
                primary = QuirkLookup.instance.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                    as ImageCaptureFailedForSpecificCombinationQuirk?
                secondary = QuirkLookup.instance.get(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
            }
            else -> {
                // Any kind without its own case gets two empty SparseIntArray instances;
                // clearCounts uses primary.
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
        }
    }
}
