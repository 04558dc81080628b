/*
 * Iterates an integer progression from start to an inclusive end by step. Emptiness is decided
 * once in the constructor. Each nextInt returns the current value and then advances by step, until
 * the value equals end.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator, RegexMatchesIterator {
   public final int step;
   public boolean hasRemaining;
   public final int end;
   public int nextValue;

   public IntRangeIterator(int start, int end, int step) {
      this.step = step;
      this.end = end;
      boolean hasElements = false;
      // A positive step needs start ≤ end, and a zero or negative step needs start ≥ end.
      // Otherwise the iterator starts out exhausted.
      if (step > 0 ? start <= end : start >= end) {
         hasElements = true;
      }

      this.hasRemaining = hasElements;
      int first;
      if (!hasElements) {
         first = end;
      } else {
         first = start;
      }

      this.nextValue = first;
   }

   @Override
   public boolean hasNext() {
      return this.hasRemaining;
   }

   @Override
   public Object next() {
      return this.nextInt();
   }

   public int nextInt() {
      int current = this.nextValue;
      // Termination depends on hitting end exactly, so end must be start plus a whole number of
      // steps. Example: 1, 5, step 2 yields 1, 3, 5.
      if (current == this.end) {
         if (this.hasRemaining) {
            this.hasRemaining = false;
         } else {
            // Calling nextInt again after the final value throws.
            throw new NoSuchElementException();
         }
      } else {
         this.nextValue = this.step + current;
      }

      return current;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
