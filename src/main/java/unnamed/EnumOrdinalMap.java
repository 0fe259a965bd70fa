/*
 * Fills a table sized by the array copySequence(15) returns, setting index 0 to 1 and index 1 to
 * 2. Every other entry stays 0.
 */
package unnamed;

public abstract class EnumOrdinalMap {
   public static final int[] ordinalMap;

   static {
      int[] map = new int[AppUtils2.copySequence(15).length];
      try {
         map[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      ordinalMap = map;
   }
}
