package unnamed;

/**
 * The browse target of one album of the local library, by its album key.
 */
public final class ArtistGroup implements BrowseTarget {
   public final String albumId;

   public ArtistGroup(String albumId) {
      this.albumId = albumId;
   }

   @Override
   public final boolean equals(Object o) {
      return this == o || o instanceof ArtistGroup && this.albumId.equals(((ArtistGroup) o).albumId);
   }

   @Override
   public final int hashCode() {
      return this.albumId.hashCode();
   }

   @Override
   public final String toString() {
      return "Album(id=" + this.albumId + ")";
   }
}
