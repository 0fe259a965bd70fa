/*
 * Singleton PlaybackActionSpec with stable id "home:intro". equals accepts any
 * HomeIntroDestination and hashCode is a constant, so every instance compares and hashes the same.
 */
package unnamed;

public final class HomeIntroDestination implements PlaybackActionSpec {

   public static final HomeIntroDestination INSTANCE = new HomeIntroDestination();

   @Override
   public final String getStableId() {
      return "home:intro";
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         return other instanceof HomeIntroDestination;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 1992133540;
   }

   @Override
   public final String toString() {
      return "HomeIntro";
   }
}
