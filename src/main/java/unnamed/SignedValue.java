/*
 * Pairs a sign code with a DisplayAmount. equals compares both fields, and toString prints the
 * amount's display string.
 */
package unnamed;

public final class SignedValue  {
   public final DisplayAmount amount;
   public final int sign;

   public SignedValue(int sign, DisplayAmount amount) {
      this.sign = sign;
      this.amount = amount;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if(this != other) {
         if(other != null && other instanceof SignedValue) {
            SignedValue that = (SignedValue)other;
            if(this.sign != that.sign || !this.amount.equals(that.amount)) {
               equal = false;
            }
         } else {
            equal = false;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // The sign is passed through AppUtils2.decrement and offset by 899 before the amount's hash
      // is mixed in with 31.
      int base = (AppUtils2.decrement(this.sign) + 899) * 31;
      return base + this.amount.hashCode();
   }

   @Override
   public final String toString() {
      String prefix;
      // Only sign 1 prints without a prefix. Example: an amount displayed as "5" gives "5" for
      // sign 1 and "-5" for any other sign.
      if(this.sign == 1) {
         prefix = "";
      } else {
         prefix = "-";
      }

      return prefix.concat(this.amount.toDisplayString());
   }
}
