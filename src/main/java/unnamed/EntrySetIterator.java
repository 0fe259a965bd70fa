/*
 * List view backing an EntrySetView, read by index from the ArrayMultiset's count map: kind 0
 * yields count entries and any other kind yields the bare keys. Size and partial-view status come
 * from the parent set.
 */
package unnamed;

public final class EntrySetIterator extends BundleListFactory {
   public final EntrySetView parent;

   public EntrySetIterator(EntrySetView parent) {
      super();
      this.parent = parent;
   }

   @Override
   public final Object get(int index) {
      switch (this.parent.kind) {
         case 0: {
            CountMap counts = ((ArrayMultiset)this.parent.source).counts;
            // Rejects an index outside 0 to size minus one before the arrays are read.
            CodeUtils.checkElementIndex(index, counts.size);
            return new CountEntry(counts, index);
         }
         default: {
            CountMap counts = ((ArrayMultiset)this.parent.source).counts;
            CodeUtils.checkElementIndex(index, counts.size);
            return counts.keys[index];
         }
      }
   }

   @Override
   public final boolean isPartialView() {
      return this.parent.isPartialView();
   }

   @Override
   public final int size() {
      return this.parent.size();
   }
}
