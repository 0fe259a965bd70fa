/*
 * Immutable pair of two strings; also holds a shared MediaSessionCallback constant built with the
 * argument 20.
 */
package unnamed;

public final class StringPair {
   public static final MediaSessionCallback EMPTY = new MediaSessionCallback(20 );

   public final String first;
   
   public final String second;

   public StringPair(String first, String second) {
      this.first = first;
      this.second = second;
   }
}
