/*
 * Two sort directions, each with a localized label made from its key.
 */
package unnamed;

public enum SortOrder3 {
   ASCENDING(LabelFactory.create("ascending")),
   DESCENDING(LabelFactory.create("descending"));

   public final LocalizedLabel label;

   private SortOrder3(LocalizedLabel label) {
      this.label = label;
   }
}
