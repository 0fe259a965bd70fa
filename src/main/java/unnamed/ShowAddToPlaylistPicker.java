/*
 * Effect value asking the UI to show a playlist picker for the given song ids and choices; equals,
 * hashCode and toString use both lists.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

public final class ShowAddToPlaylistPicker implements LocalMusicEffect {
   public final List songIds;
   public final List choices;

   public ShowAddToPlaylistPicker(List songIds, List choices) {
      this.songIds = songIds;
      this.choices = choices;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ShowAddToPlaylistPicker) {
            ShowAddToPlaylistPicker picker = (ShowAddToPlaylistPicker) other;
            // choices is compared with Objects.equals, so two null choice lists count as equal
            // here.
            if (this.songIds.equals(picker.songIds) && Objects.equals(this.choices, picker.choices)) {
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
      // Combines songIds times 31 with choices, the same fields equals compares.
      return this.songIds.hashCode() * 31 + this.choices.hashCode();
   }

   @Override
   public final String toString() {
      return "ShowAddToPlaylistPicker(songIds=" + this.songIds + ", choices=" + this.choices + ")";
   }
}
