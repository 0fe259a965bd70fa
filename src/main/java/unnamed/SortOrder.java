/*
 * Sort direction values with fixed numbers 0 to 2, plus UNRECOGNIZED at -1 for unknown input.
 */
package unnamed;

public enum SortOrder implements NumberedEnum {
   ORDER_UNSPECIFIED(0),
   ASCENDING(1),
   DESCENDING(2),
   UNRECOGNIZED(-1);

   public final int number;

   private SortOrder(int value) {
      this.number = value;
   }

   @Override
   public final int getNumber() {
      // Asking UNRECOGNIZED for its number logs a warning and yields 0 instead of -1.
      if (this != UNRECOGNIZED) {
         return this.number;
      } else {
         CoroutineErrors.warn("Can't get the number of an unknown enum value.");
         return 0;
      }
   }
}
