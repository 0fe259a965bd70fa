/*
 * Wraps an int array and compares, hashes and prints it by its element values. The length is taken
 * once in the constructor, and every read goes through the bounds-checked get.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableIntArray implements Serializable {
   /**
    * A single shared zero-length instance.
    */
   public static final ImmutableIntArray EMPTY = new ImmutableIntArray(new int[0]);
   public final int[] values;
   public final int length;

   public ImmutableIntArray(int[] values) {
      int count = values.length;
      this.values = values;
      this.length = count;
   }

   public final int get(int index) {
      // The index is checked against length before the array is read.
      CodeUtils.checkElementIndex(index, this.length);
      return this.values[index];
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // The same reference is equal at once. Otherwise other must be an ImmutableIntArray of the
      // same length with equal elements in order; null fails the instanceof test.
      if (other != this) {
         if (other instanceof ImmutableIntArray) {
            ImmutableIntArray that = (ImmutableIntArray)other;
            int otherLength = that.length;
            int thisLength = this.length;
            if (otherLength == thisLength) {
               for(int index = 0; index < thisLength; ++index) {
                  if (this.get(index) != that.get(index)) {
                     result = false;
                     return result;
                  }
               }

               result = true;
               return result;
            }
         }

         result = false;
         return result;
      } else {
         result = true;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Uses a base-31 polynomial that starts at 1 and wraps on overflow. For example, [2, 3]
      // gives (1*31+2)*31+3 = 1026.
      int hash = 1;

      for(int index = 0; index < this.length; ++index) {
         hash = hash * 31 + this.values[index];
      }

      return hash;
   }

   @Override
   public final String toString() {
      int count = this.length;
      String text;
      // An empty array prints "[]". Otherwise elements are joined by ", ", so {1, 2, 3} prints
      // "[1, 2, 3]".
      if (count == 0) {
         text = "[]";
      } else {
         // Five characters per element only presizes the builder, which grows as needed.
         StringBuilder builder = new StringBuilder(count * 5);
         builder.append('[');
         int[] array = this.values;
         builder.append(array[0]);

         for(int index = 1; index < count; ++index) {
            builder.append(", ");
            builder.append(array[index]);
         }

         text = builder.append(']').toString();
      }

      return text;
   }
}
