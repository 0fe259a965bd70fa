/*
 * Appends non-null elements to an array that starts with four slots and grows when full; size
 * tracks how many slots are used. Setting forceCopy makes the next append copy the array even when
 * it does not grow, and the flag then clears itself.
 */
package unnamed;

import com.google.android.gms.internal.common.zzab;

import java.util.Arrays;

/**
 * Collects elements into a growable array.
 */
public abstract class ObjectArrayBuilder extends zzab {
   public Object[] contents = new Object[4];

   public int size = 0;

   public boolean forceCopy;

   public final ObjectArrayBuilder zza(Object element) {
      // A null element throws NullPointerException here, before anything changes.
      element.getClass();
      int len = contents.length;
      int currentSize = this.size;
      int capacity = currentSize + 1;
      int newCapacity;
      // currentSize + 1 turns negative only when size is already Integer.MAX_VALUE. That case logs
      // an error and returns null without storing the element.
      if (capacity < 0) {
         CoroutineErrors.logError("cannot store more than Integer.MAX_VALUE elements");
         return null;
      } else {
         if (capacity <= len) {
            newCapacity = len;
         } else {
            // Grow by half, or to twice the highest power of two if that is not enough.
            newCapacity = (len >> 1) + len + 1;
            if (newCapacity < capacity) {
               int highestOneBit = Integer.highestOneBit(currentSize);
               newCapacity = highestOneBit + highestOneBit;
            }
            // A grown capacity that overflowed is capped at Integer.MAX_VALUE.
            if (newCapacity < 0) {
               newCapacity = Integer.MAX_VALUE;
            }
         }

         if (newCapacity > len || forceCopy) {
            contents = Arrays.copyOf(contents, newCapacity);
            forceCopy = false;
         }

         contents[size++] = element;
         return this;
      }
   }

}
