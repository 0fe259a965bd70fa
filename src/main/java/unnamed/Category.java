/*
 * Holds one media category row for display: its section, title and subtitle text, item count, an
 * optional quick-play target and a dense flag. The constructor derives a stable id string and a
 * SectionKey from the section, and getStableId returns that id. Equality and hashing cover the six
 * constructor values but not the two derived fields, which follow from section anyway.
 */
package unnamed;

public final class Category implements PlaybackActionSpec {
   public final MediaCategory section;
   public final UiText title;
   public final UiText subtitle;
   public final int itemCount;
   public final MediaTarget quickPlaybackTarget;
   public final boolean dense;
   public final String key;
   public final SectionKey sectionItems;

   public Category(MediaCategory section, UiText title, UiText subtitle, int itemCount, PlaybackTarget quickPlaybackTarget, boolean dense) {
      this.section = section;
      this.title = title;
      this.subtitle = subtitle;
      this.itemCount = itemCount;
      this.quickPlaybackTarget = quickPlaybackTarget;
      this.dense = dense;
      // Builds the id as "category:" plus the section's name, so a section named ALBUMS gives
      // "category:ALBUMS"; section must be non-null or the name() call throws.
      StringBuilder builder = new StringBuilder();
      builder.append("category:");
      builder.append(this.section.name());
      this.key = builder.toString();
      this.sectionItems = new SectionKey(this.section);
   }

   @Override
   public String getStableId() {
      return this.key;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         if (o instanceof Category) {
            Category other = (Category)o;
            // Section is compared by identity and title and subtitle by equals, so both texts must
            // be non-null; only the quick-play target may be null here.
            if (this.section == other.section && this.title.equals(other.title) && this.subtitle.equals(other.subtitle) && this.itemCount == other.itemCount && PlaybackUtils.objectsEqual(this.quickPlaybackTarget, other.quickPlaybackTarget) && this.dense == other.dense) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      int result = this.section.hashCode();
      result = (result * 31 + this.title.hashCode()) * 31 + this.subtitle.hashCode();
      result = result * 31 + this.itemCount;
      MediaTarget target = this.quickPlaybackTarget;
      int targetHash;
      if (target == null) {
         targetHash = 0;
      } else {
         targetHash = target.hashCode();
      }

      // A null target adds 0; the dense flag then adds 1231 or 1237, the same values
      // Boolean.hashCode uses.
      result = (result * 31 + targetHash) * 31;
      int denseHash;
      if (this.dense) {
         denseHash = 1231;
      } else {
         denseHash = 1237;
      }

      return result + denseHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Category(section=");
      builder.append(this.section);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", subtitle=");
      builder.append(this.subtitle);
      builder.append(", itemCount=");
      builder.append(this.itemCount);
      builder.append(", quickPlaybackTarget=");
      builder.append(this.quickPlaybackTarget);
      builder.append(", dense=");
      builder.append(this.dense);
      builder.append(')');
      return builder.toString();
   }
}
