/*
 * A Browse3RadioAsyncResult variant carrying a loaded RecommendedResult. Equality, hash and text
 * all come from that result.
 */
package unnamed;

public final class RecommendedNetworkLoaded implements Browse3RadioAsyncResult {
   public final RecommendedResult result;

   public RecommendedNetworkLoaded(RecommendedResult result) {
      this.result = result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RecommendedNetworkLoaded) {
            RecommendedNetworkLoaded loaded = (RecommendedNetworkLoaded) other;
            // result must be non-null, because equals and hashCode call it without a null check.
            if (result.equals(loaded.result)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return result.hashCode();
   }

   @Override
   public final String toString() {
      // The text shows the wrapped result's own toString.
      return "RecommendedNetworkLoaded(result=" + result + ")";
   }
}
