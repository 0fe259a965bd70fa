/*
 * The three kinds of library item: song, album and artist.
 */
package unnamed;

public enum ItemKind {
   SONG,
   ALBUM,
   ARTIST;
}
