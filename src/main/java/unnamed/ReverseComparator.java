/*
 * Reverses a wrapped comparator's order by swapping the arguments it receives. Reversing again
 * unwraps instead of nesting. Equality, hashing and the string form all derive from the wrapped
 * comparator.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparator extends ComparatorBase implements Serializable {
   public final ComparatorBase comparator;

   public ReverseComparator(ComparatorBase comparator) {
      super(0);
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object left, Object right) {
      // With natural order wrapped, compare(1, 2) asks the wrapped comparator for compare(2, 1),
      // which is positive, so 2 sorts before 1.
      return this.comparator.compare(right, left);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof ReverseComparator) {
            ReverseComparator reversed = (ReverseComparator) other;
            return this.comparator.equals(reversed.comparator);
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Negating keeps the hash consistent with equals and makes it differ from the wrapped
      // comparator's own hash unless that hash is 0.
      return -this.comparator.hashCode();
   }

   @Override
   public final ComparatorBase wrapReversed() {
      // The reverse of a reverse is the original comparator itself, not a second wrapper.
      return this.comparator;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.comparator);
      builder.append(".reverse()");
      return builder.toString();
   }
}
