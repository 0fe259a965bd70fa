/*
 * Value key for an artist target: equality and hash depend only on artistId, and toString shows
 * the id after passing it through PersonKey.toText.
 */
package unnamed;

public final class ArtistRef implements BrowseTarget {
   public final String artistId;

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof ArtistRef) || !this.artistId.equals(((ArtistRef) o).artistId)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.artistId.hashCode();
   }

   @Override
   public final String toString() {
      return "Artist(id=" + PersonKey.toText(this.artistId) + ")";
   }

   public ArtistRef(String artistId) {
      this.artistId = artistId;
   }
}
