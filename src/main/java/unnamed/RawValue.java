/*
 * A StringValue wrapping one string, with value-based equality and the text form Raw(value=...).
 */
package unnamed;

public final class RawValue implements StringValue {
   public final String value;

   public RawValue(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RawValue)) {
         return false;
      }
      RawValue raw = (RawValue) other;
      // equals is null-safe, but hashCode calls the value directly, so hashing needs a non-null
      // value.
      if (!PlaybackUtils.objectsEqual(value, raw.value)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      // The output text is Raw(value=, then the string, then a closing bracket.
      return MessageFormatter.format("Raw(value=", this.value, ")");
   }
}
