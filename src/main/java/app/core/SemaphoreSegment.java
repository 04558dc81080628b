/*
 * Represents one segment of a linked chain whose slots are kept in an atomic array of
 * SLOTS_PER_SEGMENT entries, with the id, previous segment and reference count passed on to
 * Segment.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
   public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.SLOTS_PER_SEGMENT);

   public SemaphoreSegment(long id, SemaphoreSegment prev, int references) {
      super(id, prev, references);
   }

   @Override
   public final int getMaxSlots() {
      return SemaphoreConstants.SLOTS_PER_SEGMENT;
   }

   @Override
   public final void setCancelledSlot(int i, ExecutionContext callerContext) {
      slots.set(i, SemaphoreConstants.CANCELLED);
      cleanup();
   }

   @Override
   public final String toString() {
      return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + "]";
   }
}
