/*
 * Value type for a category made of an id, a query and an optional label given as a resource id or
 * as text. equals and hashCode cover id, query, labelRes and labelText.
 */
package unnamed;

public final class MusicCategory extends DeviceType {
   public final String id;
   public final String query;
   public final Integer labelRes;
   public final String labelText;
   /** The same as id, under the name MoodPlayController reads. */
   public final String value;

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof MusicCategory) {
            MusicCategory that = (MusicCategory) o;
            if (this.id.equals(that.id) && PlaybackUtils.objectsEqual(this.query, that.query) && PlaybackUtils.objectsEqual(this.labelRes, that.labelRes) && PlaybackUtils.objectsEqual(this.labelText, that.labelText)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int idHash = this.id.hashCode();
      // hashCode needs id and query to be non-null; labelRes and labelText may be null and then
      // add 0.
      int queryHash = this.query.hashCode();
      Integer labelRes = this.labelRes;
      int labelTextHash = 0;
      int labelResHash = labelRes == null ? 0 : labelRes.hashCode();
      String labelText = this.labelText;
      if (labelText != null) {
         labelTextHash = labelText.hashCode();
      }

      return ((idHash * 31 + queryHash) * 31 + labelResHash) * 31 + labelTextHash;
   }

   @Override
   public final String toString() {
      return "MusicCategory(id=" + this.id + ", query=" + this.query + ", labelRes=" + this.labelRes + ", labelText=" + this.labelText + ")";
   }

   public MusicCategory(String id, String query, Integer labelRes, String labelText, int defaults) {
      // bits 4 and 8 of defaults leave labelRes and labelText unset
      Integer resolvedLabelRes = (defaults & 4) != 0 ? null : labelRes;
      String resolvedLabelText = (defaults & 8) != 0 ? null : labelText;
      this.id = id;
      this.value = id;
      this.query = query;
      this.labelRes = resolvedLabelRes;
      this.labelText = resolvedLabelText;
   }
}
