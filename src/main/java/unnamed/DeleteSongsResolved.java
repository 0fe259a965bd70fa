/*
 * Immutable result of a song deletion request, holding its request id and song list, with value
 * equality over both fields and a matching hash and text form.
 */
package unnamed;

import java.util.List;

public final class DeleteSongsResolved implements MutationResult {
   public final long requestId;
   public final List songs;

   public DeleteSongsResolved(long requestId, List songs) {
      // Rejects a null list with NullPointerException.
      songs.getClass();
      this.requestId = requestId;
      this.songs = songs;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DeleteSongsResolved)) {
            return false;
         } else {
            DeleteSongsResolved result = (DeleteSongsResolved)other;
            if (this.requestId != result.requestId) {
               return false;
            } else {
               return PlaybackUtils.objectsEqual(this.songs, result.songs);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      long id = this.requestId;
      // Folds the 64-bit id into 32 bits as Long.hashCode does, then mixes with 31; requestId 1
      // gives 31 plus the list's hash.
      return this.songs.hashCode() + ((int)(id ^ id >>> 32)) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DeleteSongsResolved(requestId=");
      builder.append(this.requestId);
      builder.append(", songs=");
      builder.append(this.songs);
      builder.append(')');
      return builder.toString();
   }
}
