/*
 * Indexed, read-only view of an arithmetic integer sequence defined by a start value. Subclasses
 * supply the increment, size and direction, and get computes each element from those.
 */
package com.fenrano.api;

import java.io.Serializable;

public abstract class IntRangeList implements IndexedAccess, Serializable {
   public final int start;

   public IntRangeList(int start) {
      this.start = start;
   }

   public final int getStart() {
      return this.start;
   }

   public abstract boolean isIncreasing();

   public abstract boolean isDecreasing();

   public abstract int getIncrement();

   public abstract boolean isEmpty();

   @Override
   public final Value get(int index) throws ValueException {
      if (index >= 0 && index < this.size()) {
         // The multiplication is done in long so that int overflow cannot occur. For example,
         // start 2147483640 with increment 10 at index 1 gives 2147483650, which is outside the
         // int range, so a long NumberValue is returned instead of an int one.
         long value = (long)this.start + (long)this.getIncrement() * (long)index;
         return value >= -2147483648L && value <= 2147483647L ? new NumberValue((int)value) : new NumberValue(value);
      } else {
         // A negative index or an index of size() or more always throws RangeException; no value
         // is returned.
         throw new RangeException(new Object[]{"Range item index ", new Integer(index), " is out of bounds."});
      }
   }
}
