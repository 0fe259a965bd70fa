/*
 * Pairs a song with a folder path as a value: two instances are equal when both fields are equal,
 * and hashCode is the song hash times 31 plus the path hash.
 */
package unnamed;

public final class IndexedSong {
   public final Song song;
   public final String folderPath;

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof IndexedSong) {
            IndexedSong that = (IndexedSong) o;
            // Both fields are dereferenced here and in hashCode, so neither may be null.
            if (this.song.equals(that.song) && this.folderPath.equals(that.folderPath)) {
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
      return this.song.hashCode() * 31 + this.folderPath.hashCode();
   }

   @Override
   public final String toString() {
      return "IndexedSong(song=" + this.song + ", folderPath=" + this.folderPath + ")";
   }

   public IndexedSong(Song song, String folderPath) {
      this.song = song;
      this.folderPath = folderPath;
   }
}
