/*
 * Immutable set view over a multiset whose kind selects entry-set or element-set behavior. Kind 0
 * acts as the entry set: it is not partial, hashes as the source multiset, and contains only a
 * count entry whose positive count equals the source's count for its element. Any other kind acts
 * as the element set, is partial and defers contains to the multiset. Iteration and array copying
 * go through the list view from createAsList.
 */
package unnamed;

public final class EntrySetView extends ImmutableSet {
   public final int kind;
   public final MultisetBase source;

   public EntrySetView(MultisetBase source, int kind) {
      super();
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final boolean isPartialView() {
      switch (this.kind) {
         case 0:
            return false;
         default:
            return true;
      }
   }

   @Override
   public final int copyIntoArray(int offset, Object[] objects) {
      return this.asList().copyIntoArray(offset, objects);
   }

   @Override
   public final java.util.Iterator iterator() {
      return this.asList().listIterator(0);
   }

   @Override
   public int hashCode() {
      switch (this.kind) {
         case 0:
            return this.source.hashCode();
         default:
            return super.hashCode();
      }
   }

   @Override
   public final BundleListFactory createAsList() {
      return new EntrySetIterator(this);
   }

   @Override
   public final int size() {
      switch (this.kind) {
         case 0:
            return this.source.elementSet().size();
         default:
            return ((ArrayMultiset) this.source).counts.size;
      }
   }

   @Override
   public final boolean contains(Object o) {
      switch (this.kind) {
         case 0:
            if (o instanceof CountEntry) {
               CountEntry entry = (CountEntry) o;
               if (entry.getCount() > 0) {
                  Object element = entry.element;
                  // Example: an entry for a with count 2 is contained only if the map holds
                  // exactly 2 copies of a; an entry with count 0 is rejected before the lookup.
                  return ((ArrayMultiset) this.source).counts.countOf(element) == entry.getCount();
               }
            }

            return false;
         default:
            return ((ArrayMultiset) this.source).contains(o);
      }
   }
}
