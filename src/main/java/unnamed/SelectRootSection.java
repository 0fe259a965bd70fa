/*
 * Action value naming a root media section and whether audio permission was granted. Construction
 * rejects a null section, and equals, hashCode and toString cover both fields.
 */
package unnamed;

public final class SelectRootSection implements SongAction {

   public final MediaCategory section;
   public final boolean audioPermissionGranted;

   public SelectRootSection(MediaCategory section, boolean audioPermissionGranted) {
      // getClass() throws NullPointerException for a null section before any field is set.
      section.getClass();
      this.section = section;
      this.audioPermissionGranted = audioPermissionGranted;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof SelectRootSection)) {
         return false;
      }

      SelectRootSection that = (SelectRootSection) other;
      if (this.section != that.section) {
         return false;
      }

      return this.audioPermissionGranted == that.audioPermissionGranted;
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false; they are added to
      // the section hash times 31.
      return this.section.hashCode() * 31 + (this.audioPermissionGranted ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return "SelectRootSection(section=" + this.section + ", audioPermissionGranted=" + this.audioPermissionGranted + ")";
   }
}
