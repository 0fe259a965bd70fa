/*
 * Value saying that constraints are unmet, carrying an integer reason; equality and hash depend
 * only on that reason.
 */
package unnamed;

public final class ConstraintsNotMet extends ConstraintsState {
   public final int reason;

   public ConstraintsNotMet(int reason) {
      this.reason = reason;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConstraintsNotMet)) {
         return false;
      } else {
         ConstraintsNotMet notMet = (ConstraintsNotMet) other;
         return this.reason == notMet.reason;
      }
   }

   @Override
   public final int hashCode() {
      // The reason itself serves as the hash, so equal reasons always hash equally.
      return this.reason;
   }

   @Override
   public final String toString() {
      return "ConstraintsNotMet(reason=" + this.reason + ')';
   }
}
