/*
 * Holds helpers for a Compose-style runtime: logging, kotlinx.serialization descriptor inspection,
 * main-thread checks and dispatch, duration formatting, a lazily built icon, snapshot entry and
 * exit, and rememberSaveable state. The snapshot helpers share MemoryScope's lock, global snapshot
 * and apply-observer list. The two outcomes of reuseSnapshot are what setCurrentRecord undoes: a
 * same-thread transparent snapshot is reused in place, and anything else is wrapped, entered and
 * later disposed. Both rememberSaveable entry points pass adjusted flags into
 * rememberSaveableImpl, which reads and updates two remembered slots in turn. carrierDescriptor
 * feeds getSerialKind, which decides whether a map key is accepted.
 */
package app.core

import android.os.Handler
import android.os.Looper
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.modules.SerializersModule

object ComposeRuntimeUtils {
    @JvmField
    var starBorderIcon: ImageVector? = null

    @JvmField
    var secondaryIcon: ImageVector? = null

    /**
     * The message is left-aligned and padded to at least 22 characters so task names line up after
     * the colon; e.g. queue "io" and message "start" log "io start", then 17 spaces, then ": " and
     * the task name, at fine level.
     */
    fun logMessage(task: NamedTask, queue: LogEntry, message: String) {
        val logger = XatKit.logger
        val queueName = queue.name
        val formattedMessage = java.lang.String.format("%-22s", message)
        val msg = "$queueName $formattedMessage: ${task.name}"
        logger.fine(msg)
    }

    /**
     * Inline descriptors are unwrapped recursively down to the type they carry. Contextual
     * descriptors are resolved through the serializers module, or returned as they are when none
     * is registered.
     */
    fun carrierDescriptor(descriptor: SerialDescriptor, serialModule: SerializersModule): SerialDescriptor {
        // A contextual descriptor is resolved first, and whatever the module returns goes through
        // the same unwrapping, so a registered inline serializer still ends at its carried type.
        if (descriptor.kind == SerialKind.CONTEXTUAL) {
            ColorUtils.capturedClass(descriptor)
            return serialModule.getContextualDescriptor(descriptor)?.let { carrierDescriptor(it, serialModule) } ?: descriptor
        }
        return if (descriptor.isInline) {
            // Element 0 of an inline descriptor is the wrapped value; the recursion handles inline
            // types nested inside each other.
            carrierDescriptor(descriptor.getElementDescriptor(0), serialModule)
        } else {
            descriptor
        }
    }

    /**
     * Hands the isMainThread result to ExecutorUtils.checkState together with the message.
     */
    fun checkMainThread() {
        ExecutorUtils.checkState("Not in application\'s main thread", isMainThread())
    }

    /**
     * Accepts only 0 through 255, because any other value, negatives included, keeps set bits
     * after shifting right by 8. Values 128 to 255 wrap into negative bytes, e.g. 200 becomes -56.
     */
    fun toByteExact(value: Long): Byte {
        ArgumentChecks.checkArgument(value shr 8 == 0L, "out of range: %s", value)
        return value.toInt().toByte()
    }

    /**
     * Renders a nanosecond count rounded to the nearest microsecond, millisecond or second. The
     * 999500 and 999500000 cut-offs are where rounding would reach 1000 of the smaller unit, so
     * 999499 ns gives 999 µs but 999500 ns gives 1 ms. Adding or subtracting half a unit before
     * integer division rounds half away from zero, e.g. -1500 gives (-1500 - 500) / 1000 = -2 µs.
     */
    fun formatDuration(j: Long): String {
        val j2: Long
        val str: String
        when {
            j <= -999500000 -> {
                str = " s "
                j2 = (j - 500000000) / 1000000000
            }

            j <= -999500L -> {
                str = " ms"
                j2 = (j - 500000) / 1000000
            }

            j <= 0 -> {
                str = " \u00b5s"
                j2 = (j - 500) / 1000
            }

            j >= 999500 -> if (j >= 999500000) {
                str = " s "
                j2 = (j + 500000000) / 1000000000
            } else {
                str = " ms"
                j2 = (j + 500000) / 1000000
            }

            else -> {
                str = " \u00b5s"
                j2 = (j + 500) / 1000
            }
        }
        // appendWithSuffix receives the rounded number and the unit suffix; %6s left-pads the
        // result with spaces when it is shorter than six characters.
        return java.lang.String.format("%6s", PathFactory.appendWithSuffix(j2, str, StringBuilder()))
    }

    fun unsavableMessage(value: Any?): String {
        return value.toString() + " cannot be saved using the current SaveableStateRegistry. The " +
                "default implementation only supports types which can be stored inside the Bundle. " +
                "Please consider implementing a custom Saver for this class and pass it to " +
                "rememberSaveable()."
    }

    /**
     * The value is cast to Snapshot?, so a missing entry comes back as null, meaning no current
     * snapshot.
     */
    fun getCurrentSnapshot(): Snapshot? {
        val snapshot = MemoryScope.threadSnapshot.get() as Snapshot?
        return snapshot
    }

    fun getFromDefault(holder: ValueHolder2, key: Key): Any? {
        val value: Any? = holder.values.get(key)
        return value
    }

    /**
     * Built on the first call and cached in starBorderIcon, so later calls return the same
     * instance. The path draws two closed sub-paths on a 24 by 24 viewport: the rounded outer star
     * outline, then an inner star that starts and ends at (12, 15.4).
     */
    fun getStarBorderIcon(): ImageVector {
        val cached = starBorderIcon
        if (cached != null) {
            return cached
        }
        val builder = ImageVectorBuilder("Rounded.StarBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fillType = VectorDefaults.DEFAULT
        val fill = SolidColorBrush(Color2.defaultFill)
        val path = PathBuilder2(2)
        path.moveTo(19.65f, 9.04f)
        path.lineToRelative(-4.84f, -0.42f)
        path.lineToRelative(-1.89f, -4.45f)
        path.curveToRelative(-0.34f, -0.81f, -1.5f, -0.81f, -1.84f, 0.0f)
        path.lineTo(9.19f, 8.63f)
        path.lineToRelative(-4.83f, 0.41f)
        path.curveToRelative(-0.88f, 0.07f, -1.24f, 1.17f, -0.57f, 1.75f)
        path.lineToRelative(3.67f, 3.18f)
        path.lineToRelative(-1.1f, 4.72f)
        path.curveToRelative(-0.2f, 0.86f, 0.73f, 1.54f, 1.49f, 1.08f)
        path.lineToRelative(4.15f, -2.5f)
        path.lineToRelative(4.15f, 2.51f)
        path.curveToRelative(0.76f, 0.46f, 1.69f, -0.22f, 1.49f, -1.08f)
        path.lineToRelative(-1.1f, -4.73f)
        path.lineToRelative(3.67f, -3.18f)
        path.curveToRelative(0.67f, -0.58f, 0.32f, -1.68f, -0.56f, -1.75f)
        path.close()
        path.moveTo(12.0f, 15.4f)
        path.lineToRelative(-3.76f, 2.27f)
        path.lineToRelative(1.0f, -4.28f)
        path.lineToRelative(-3.32f, -2.88f)
        path.lineToRelative(4.38f, -0.38f)
        path.lineTo(12.0f, 6.1f)
        path.lineToRelative(1.71f, 4.04f)
        path.lineToRelative(4.38f, 0.38f)
        path.lineToRelative(-3.32f, 2.88f)
        path.lineToRelative(1.0f, 4.28f)
        path.lineTo(12.0f, 15.4f)
        path.close()
        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
        val icon = builder.build()
        starBorderIcon = icon
        return icon
    }

    /**
     * Compares the main Looper's thread with the calling thread.
     */
    fun isMainThread(): Boolean {
        val mainLooper = Looper.getMainLooper()
        val mainThread = mainLooper.thread
        val currentThread = Thread.currentThread()
        val equal = mainThread == currentThread
        return equal
    }

    /**
     * A snapshot of either transparent kind that belongs to the current thread (its threadId
     * equals SnapshotIds.current()) is returned as it is, with its read observer cleared and
     * without entering it again. Anything else is wrapped with no observers and the wrapper is
     * entered, so the returned object differs from the argument; setCurrentRecord's identity check
     * depends on that difference.
     */
    fun reuseSnapshot(snapshot: Snapshot): Snapshot {
        if (snapshot is ReadonlySnapshotMarker && snapshot.threadId == SnapshotIds.current()) {
            snapshot.readObserver = null
            return snapshot
        }
        if (snapshot is ReusableSnapshot && snapshot.threadId == SnapshotIds.current()) {
            snapshot.readObserver = null
            return snapshot
        }
        val wrapped = MemoryScope.wrapSnapshot(snapshot, null, false)
        wrapped.enter()
        return wrapped
    }

    /**
     * Runs block with readObserver taking part in read tracking, by one of three routes. A
     * same-thread ReadonlySnapshotMarker is reused in place. Any other current snapshot that is
     * not a Snapshot2 supplies a nested snapshot. With no current snapshot, or with a Snapshot2, a
     * fresh ReadonlySnapshotMarker is built on top of it.
     */
    fun runInSnapshot(readObserver: SnapshotBlock, block: ContentValueSource): Any? {
        val current = MemoryScope.threadSnapshot.get() as Snapshot?
        val nested: Snapshot
        val result: Any?
        if (current is ReadonlySnapshotMarker && current.threadId == SnapshotIds.current()) {
            // Both observers are saved first, so the finally block puts back exactly what was
            // there even if block throws.
            val previousReadObserver: SnapshotObserver? = current.readObserver
            val previousWriteObserver: SnapshotObserver? = current.writeObserver
            try {
                current.readObserver = MemoryScope.mergeObservers(readObserver, previousReadObserver, true)
                current.writeObserver = previousWriteObserver
                return block.invoke()
            } finally {
                current.readObserver = previousReadObserver
                current.writeObserver = previousWriteObserver
            }
        } else if (current != null && current !is Snapshot2) {
            nested = current.takeNestedSnapshot(readObserver)
        } else {
            nested = ReadonlySnapshotMarker(current as? Snapshot2, readObserver, null, true, false)
        }
        try {
            // enter returns the snapshot that was current before; it is restored before dispose
            // runs, so the disposed snapshot does not stay current.
            val previous: Snapshot? = nested.enter()
            try {
                result = block.invoke()
            } finally {
                Snapshot.restoreCurrent(previous)
            }
            return result
        } finally {
            // The outer finally disposes the nested snapshot even when block throws.
            nested.dispose()
        }
    }

    /**
     * The check runs under MemoryScope.lock, but the advance runs after the lock is released; a
     * null or empty modified set skips the advance.
     */
    fun flushPendingChanges() {
        val hasPending: Boolean
        val lock = MemoryScope.lock
        synchronized(lock) {
            val modified = MemoryScope.globalSnapshot.modified
            if (modified != null && modified.isNotEmpty()) hasPending = true
            else hasPending = false
        }

        if (hasPending) {
            MemoryScope.advanceGlobalSnapshot()
        }
    }

    fun registerApplyObserver(observer: ActivityCallback): ChannelCloser {
        // The global snapshot is advanced before the observer is added, so this advance happens
        // while the observer is not yet in the list.
        MemoryScope.advanceGlobalSnapshot(MemoryScope.emptyAction)
        synchronized(MemoryScope.lock) {
            MemoryScope.applyObservers = MemoryScope.applyObservers + observer
        }
        val disposable: ChannelCloser = ChannelCloser(25, observer)
        return disposable
    }

    /**
     * Shifts the caller's flags left by 6, keeps the 0x1c00 bits and sets 384 (0x180); e.g.
     * changed 16 gives 0x400, so the result is 0x580. The inputs are copied, so the holder keeps
     * its own array.
     */
    fun rememberSaveable2(inputs: Array<Any?>, init: ContentValueSource, composer: Composer, changed: Int): Any? {
        return rememberSaveableImpl(inputs.copyOf(), Defaults2.autoSaver, init, composer, 0x1c00 and (changed shl 6) or 384, 0)
    }

    /**
     * Same as rememberSaveable2 but with a shift of 3; e.g. changed 384 shifts to 3072, which
     * masks to 0xC00, and adding 384 gives 3456.
     */
    fun rememberSaveableWith(inputs: Array<Any?>, saver: Saver, init: ContentValueSource, composer: Composer, changed: Int): Any? {
        return rememberSaveableImpl(inputs.copyOf(), saver, init, composer, 384 or (0x1c00 and (changed shl 3)), 0)
    }

    /**
     * Bit 2 of defaults swaps in the auto saver. The compound key hash, written in base 36 (35
     * becomes "z"), is the registry key. On first composition the first slot gets a ValueSaver,
     * built from a value the saver restores or, failing that, from init. The second slot holds the
     * ComputeAction passed to ClickHandler.sideEffect, and it is replaced whenever any tracked
     * argument changed.
     */
    fun rememberSaveableImpl(inputs: Array<Any?>, saver: Saver, init: ContentValueSource, composer: Composer, changed: Int, defaults: Int): Any? {
        val actualSaver: Saver
        if (defaults and 2 != 0) {
            actualSaver = Defaults2.autoSaver
        } else {
            actualSaver = saver
        }
        val composerImpl = composer as ComposerImpl
        val compositeKey: Long = composerImpl.compoundKeyHash
        val finalKey: String = compositeKey.toString(36)

        val registry: SaveableRegistry? = composerImpl.consume(SaveableLocals.localRegistry) as SaveableRegistry?
        var remembered: Any? = composerImpl.rememberedValue()
        var value: Any? = null

        val empty = ComposerEmpty.marker

        if (remembered === empty) {
            var restored: Any? = null
            if (registry != null) {
                val stored: Any? = registry.consumeRestored(finalKey)
                if (stored != null) {
                    restored = actualSaver.restore(stored)
                }
            }
            val initial: Any? = restored ?: init.invoke()
            val newHolder = ValueSaver(actualSaver, registry, finalKey, initial, inputs)
            composerImpl.updateRememberedValue(newHolder)
            remembered = newHolder
        }
        val holder = remembered as ValueSaver
        // When the inputs no longer match the holder's, value stays null and init runs again
        // below; a held value of null also falls through to init.
        if (inputs.contentEquals(holder.inputs)) {
            value = holder.value
        }
        if (value == null) {
            value = init.invoke()
        }

        // Every changed* call is evaluated; only the saver check short-circuits
        val invalid = composerImpl.changedInstance(holder) or
                (((changed and 0x70 xor 0x30) > 32 && composerImpl.changedInstance(actualSaver)) || (changed and 0x30) == 32) or
                composerImpl.changedInstance(registry) or
                composerImpl.changed(finalKey) or
                composerImpl.changedInstance(value) or
                composerImpl.changedInstance(inputs)

        // Worked flags: with 3456 from rememberSaveableWith, changed and 0x70 is 0, and xor 0x30
        // gives 48, which is above 32, so the saver is checked; changed and 0x30 is 0, so the last
        // test adds nothing.
        var effect: Any? = composerImpl.rememberedValue()
        if (invalid || effect === empty) {
            val action = ComputeAction(holder, actualSaver, registry, finalKey, value, inputs, 2)
            composerImpl.updateRememberedValue(action)
            effect = action
        }
        // The effect, new or reused, goes to ClickHandler.sideEffect on every call.
        ClickHandler.sideEffect(effect as ContentValueSource, composerImpl)
        return value
    }

    /**
     * Wraps the work in a replace group with a fixed key, closed by end(false). The factory is
     * remembered once. The holder comes through rememberSaveableWith with no inputs and
     * SaveableStateHolder.saver, so a stored registry entry is restored through that saver.
     * parentRegistry is reassigned from the current local on every call.
     */
    fun rememberSaveableStateHolder(composer: Composer): SaveableStateHolder {
        val inputs = arrayOfNulls<Any>(0)
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceGroup(1967007413)
        var factory: Any? = composerImpl.rememberedValue()
        if (factory === ComposerEmpty.marker) {
            factory = SaveHolderV2(29)
            composerImpl.updateRememberedValue(factory)
        }
        val init = factory as ContentValueSource
        val holder = rememberSaveableWith(inputs, SaveableStateHolder.saver, init, composerImpl, 384) as SaveableStateHolder
        holder.parentRegistry = composerImpl.consume(SaveableLocals.localRegistry) as SaveableRegistry?
        composerImpl.end(false)
        return holder
    }

    /**
     * Mirrors reuseSnapshot's outcomes. When both arguments are the same instance, only the read
     * observer is put back for either transparent kind, and any other kind throws. When they
     * differ, previous becomes current again before snapshot is disposed.
     */
    fun setCurrentRecord(
        previous: Snapshot,
        snapshot: Snapshot,
        readObserver: SnapshotObserver?
    ) {
        if (previous === snapshot) {
            if (previous is ReadonlySnapshotMarker) {
                previous.readObserver = readObserver
                return
            }
            if (previous is ReusableSnapshot) {
                previous.readObserver = readObserver
                return
            } else {
                throw IllegalStateException(("Non-transparent snapshot was reused: " + previous).toString())
            }
        }
        Snapshot.restoreCurrent(previous)
        snapshot.dispose()
    }

    /**
     * Runs synchronously when already on the main thread. Otherwise the runnable is posted to a
     * Handler on the main Looper; Handler.post returns false when the message cannot be queued,
     * for example while the looper is quitting, and that result goes to checkState.
     */
    fun runOnMainThread(runnable: Runnable) {
        if (isMainThread()) {
            runnable.run()
            return
        }
        val looper = Looper.getMainLooper()
        val handler = Handler(looper)
        val posted = handler.post(runnable)
        ExecutorUtils.checkState("Unable to post to main thread", posted)
    }

    /**
     * Polymorphic kinds are matched before the structure checks. Every kind that is not
     * polymorphic, a list or a map maps to OBJ, including classes, objects, enums and primitives.
     * A map's key descriptor (element 0) is unwrapped first, so a value class around Long counts
     * as primitive. A key whose carried kind is a class or a list throws the exception built by
     * invalidKeyKindException.
     */
    fun getSerialKind(desc: SerialDescriptor, json: SerializersModuleHolder): ListKind {
        val kind = desc.kind
        if (kind is PolymorphicKind) {
            return ListKind.POLY_OBJ
        }
        if (kind == StructureKind.LIST) {
            return ListKind.LIST
        }
        if (kind == StructureKind.MAP) {
            val elementDescriptor = carrierDescriptor(desc.getElementDescriptor(0), json.serializersModule)
            val keyKind = elementDescriptor.kind
            if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
                return ListKind.MAP
            }
            throw AspectRatioModifiers.invalidKeyKindException(elementDescriptor)
        }
        return ListKind.OBJ
    }
}
