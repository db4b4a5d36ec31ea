package util.progression;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the ints from a first value towards a last value by a fixed step.
 */
public final class IntStepIterator implements Iterator {
   public final int step;
   public final int last;
   public boolean hasMore;
   public int nextValue;

   /**
    * Yields first, first+step, ... up to last. For example, first 1, last 7 and step 3 give 1, 4,
    * 7, and so does last 8: the end is the last value that whole steps from first reach.
    */
   public IntStepIterator(int first, int last, int step) {
      this.step = step;
      this.last = last - (int) Math.floorMod((long) last - first, (long) step);
      // The range is empty when first already lies past last in the step's direction.
      this.hasMore = this.step > 0 ? first <= last : first >= last;
      this.nextValue = this.hasMore ? first : this.last;
   }

   public final Object nextElement() {
      return nextInt();
   }

   public final int nextInt() {
      int value = this.nextValue;
      // Iteration ends only when the current value equals last. After that, nextValue stays at
      // last and any further call throws.
      if (value == this.last) {
         if (!this.hasMore) {
            throw new NoSuchElementException();
         }

         this.hasMore = false;
      } else {
         this.nextValue = this.step + value;
      }

      return value;
   }

   public final void throwReadOnly() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public final Object next() {
      return nextElement();
   }

   @Override
   public final void remove() {
      throwReadOnly();
      throw null;
   }
}
