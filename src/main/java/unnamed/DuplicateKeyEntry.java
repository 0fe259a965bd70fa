/*
 * Holds a key and the two values found for it, and builds the IllegalArgumentException that
 * reports the clash. The exception is returned, not thrown, so the caller decides whether to throw
 * it.
 */
package unnamed;

public final class DuplicateKeyEntry {
   public final Object key;
   public final Object firstValue;
   public final Object secondValue;

   public DuplicateKeyEntry(Object key, Object firstValue, Object secondValue) {
      super();
      this.key = key;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   public final IllegalArgumentException duplicateKeyError() {
      Object key = this.key;
      // String.valueOf prints a null key or value as "null" instead of failing.
      String keyText = String.valueOf(key);
      String firstText = String.valueOf(this.firstValue);
      String repeatedKeyText = String.valueOf(key);
      String secondText = String.valueOf(this.secondValue);
      // The parts go in this order: prefix, key, "=", first value, " and ", key again, "=", second
      // value.
      String message = CommonUtils2.appendThree(
         LogMessageBuilder.buildFiveStrings("Multiple entries with same key: ", keyText, "=", firstText, " and "),
         repeatedKeyText,
         "=",
         secondText
      );
      return new IllegalArgumentException(message);
   }
}
