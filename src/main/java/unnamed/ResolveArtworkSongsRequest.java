/*
 * Value object pairing a request id with a list of song ids. Equality, hashing and the text form
 * all use both fields, so two requests with the same id but different lists are unequal.
 */
package unnamed;

import java.util.List;

public final class ResolveArtworkSongsRequest implements ExtendedListener2 {

   public final long requestId;
   public final List songIds;

   public ResolveArtworkSongsRequest(long requestId, List songIds) {
      this.requestId = requestId;
      this.songIds = songIds;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ResolveArtworkSongsRequest) {
            ResolveArtworkSongsRequest that = (ResolveArtworkSongsRequest) other;
            if (this.requestId == that.requestId && this.songIds.equals(that.songIds)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the long id into an int by XOR-ing its halves, as Long.hashCode does, multiplies it
      // by 31 and adds the list hash.
      return this.songIds.hashCode() + (int)(this.requestId ^ this.requestId >>> 32) * 31;
   }

   @Override
   public final String toString() {
      return "ResolveArtworkSongs(requestId=" + this.requestId + ", songIds=" + this.songIds + ")";
   }
}
