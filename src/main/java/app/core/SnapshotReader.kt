/*
 * Links one reader to a SnapshotOwner and holds its flags, invalidation, scope and pending state.
 * observeRead defers to the owner and falls back to IGNORED when the owner is missing or returns
 * null. After release marks the owner disposed, clears its cache and drops every reference, all
 * reads are ignored.
 */
package app.core

import app.core.cg1
import app.core.gu0

internal class SnapshotReader(owner: SnapshotOwner) {
    var owner: SnapshotOwner?
    var flags: Int
    var invalidation: SnapshotInvalidation?
    @JvmField
    var scope: cg1?
    var revision: Int
    var pendingValue: PendingValue?
    var equivalence: Equivalence?
    val isPending: Boolean
        get() {
            val current = invalidation
            return owner != null && current != null && current.isValid()
        }

    fun observeRead(value: Any?): ObserveResult {
        val currentOwner: SnapshotOwner? = owner
        var result: ObserveResult? =
        if (currentOwner != null) currentOwner.resolve(this, value) else ObserveResult.IGNORED
        if (result == null) {
            result = ObserveResult.IGNORED
        }
        return result
    }

    fun release() {
        val owner = owner
        if (owner != null) {
            owner.isDisposed = true
            owner.cache.clear()
        }
        this.owner = null
        pendingValue = null
        equivalence = null
        scope = null
    }

    fun setReadyFlag(enabled: Boolean) {
        val current = flags
        // Sets or clears only the bit with value 32 and leaves the other bits unchanged.
        flags = if (enabled) current or 32 else current and 32.inv()
    }

    fun setScope(newScope: cg1?) {
        scope = newScope
    }

    init {
        this.scope = null
        this.owner = owner
        this.flags = 0
        this.invalidation = null
        this.revision = 0
        this.pendingValue = null
        this.equivalence = null
    }

    companion object {
        fun hasDerivedChanged(state: gu0, equivalence: Equivalence): Boolean {
            // A missing policy W falls back to EmptyRecord. The state counts as changed when the
            // policy finds state.i().f not equivalent to equivalence.compute(state).
            var policy = state.W
            if (policy == null) {
                policy = SnapshotStateRecords.EmptyRecord
            }
            return !policy.isEquivalent(state.i().f, equivalence.compute(state))
        }
    }
}
