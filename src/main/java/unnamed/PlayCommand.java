/*
 * Browse action that asks to play songIds from startIndex, optionally shuffled and optionally by
 * album; instances compare by all four fields.
 */
package unnamed;

import java.util.List;

public final class PlayCommand implements BrowseAction {
   public final List songIds;
   public final int startIndex;
   public final boolean shuffle;
   public final boolean shuffleByAlbum;

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof PlayCommand) {
            PlayCommand that = (PlayCommand) o;
            if (this.songIds.equals(that.songIds) && this.startIndex == that.startIndex && this.shuffle == that.shuffle && this.shuffleByAlbum == that.shuffleByAlbum) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Booleans hash as 1231 or 1237, as Boolean.hashCode does. Example: an empty list (hash 1),
      // startIndex 0, shuffle true and shuffleByAlbum false give ((1*31+0)*31+1231)*31+1237 =
      // 69189.
      return ((this.songIds.hashCode() * 31 + this.startIndex) * 31 + (this.shuffle ? 1231 : 1237)) * 31 + (this.shuffleByAlbum ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return "Play(songIds=" + this.songIds + ", startIndex=" + this.startIndex + ", shuffle=" + this.shuffle + ", shuffleByAlbum=" + this.shuffleByAlbum + ")";
   }

   public PlayCommand(List songIds, int startIndex, boolean shuffle, boolean shuffleByAlbum) {
      this.songIds = songIds;
      this.startIndex = startIndex;
      this.shuffle = shuffle;
      this.shuffleByAlbum = shuffleByAlbum;
   }
}
