/*
 * Groups a genre with its albums and songs and reports their keys. getKeys puts every album key
 * and then every song key into a LongArrayBuilder, and the returned set comes from
 * MusicUtils.filterNonEmpty. equals, hashCode and toString cover all three fields.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class GenreDetail implements KeySetProvider {
   public final LibraryGenre genre;
   public final List albums;
   public final List songs;

   public GenreDetail(LibraryGenre genre, List albums, List songs) {
      this.genre = genre;
      this.albums = albums;
      this.songs = songs;
   }

   @Override
   public final Set getKeys() {
      LongArrayBuilder keys = new LongArrayBuilder();

      // The raw lists are cast only as they are iterated, so an element of another type raises
      // ClassCastException here.
      for (Album album : (List<Album>) this.albums) {
         keys.add(album.getKey());
      }

      for (Song song : (List<Song>) this.songs) {
         keys.add(song.getKey());
      }

      return MusicUtils.filterNonEmpty(keys);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GenreDetail) {
            GenreDetail detail = (GenreDetail) other;
            if (this.genre.equals(detail.genre) && this.albums.equals(detail.albums) && this.songs.equals(detail.songs)) {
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
      // Mixes genre, albums and songs, the same fields equals compares, so equal details give
      // equal hashes.
      int hash = CommonUtils2.combineHash(this.genre.hashCode() * 31, 31, this.albums);
      return this.songs.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "GenreDetail(genre=" + this.genre + ", albums=" + this.albums + ", songs=" + this.songs + ")";
   }
}
