/*
 * A map of Comparable keys that keeps up to 16 entries in a sorted array and puts further keys in
 * a TreeMap overflow. A new key goes to overflow only when it sorts after all 16 array entries.
 * When the array is full, an insert inside it moves the largest array entry into overflow.
 * removeAt pulls the smallest overflow entry back, so the array stays full while overflow is
 * non-empty. Lookups check the array by binary search before overflow. When immutable is set,
 * every mutator throws UnsupportedOperationException through checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Keeps up to 16 entries in a sorted array and the rest in a sorted overflow map
public final class SortedArrayMap extends AbstractMap {
   /**
    * Slots 0 to entryCount-1 hold SortedMapEntry objects in ascending key order. The array is null
    * before the first insert and after clear.
    */
   public Object[] entries;
   public int entryCount;
   public boolean immutable;
   public volatile EntrySet entrySetView;
   public Map overflow = Collections.EMPTY_MAP;
   /**
    * This is a descending view of the same TreeMap as overflow, and it is replaced together with
    * it in ensureOverflowMap.
    */
   public Map overflowDescending = Collections.EMPTY_MAP;

   /**
    * The bound is entryCount, not the array length, because slots past the count may still hold
    * stale entries.
    */
   public final SortedMapEntry getEntry(int index) {
      if (index >= this.entryCount) {
         throw new ArrayIndexOutOfBoundsException(index);
      }
      return (SortedMapEntry) this.entries[index];
   }

   public final Set overflowEntrySet() {
      return (Set) (this.overflow.isEmpty() ? Collections.EMPTY_SET : this.overflow.entrySet());
   }

   public final Object putInternal(Comparable key, Object value) {
      this.checkMutable();
      int index = this.findIndex(key);
      if (index >= 0) {
         return ((SortedMapEntry) this.entries[index]).setValue(value);
      }
      this.checkMutable();
      if (this.entries == null) {
         this.entries = new Object[16];
      }
      // This decodes a miss from findIndex: -4 means the key belongs at slot 3.
      int insertAt = -(index + 1);
      if (insertAt >= 16) {
         return this.ensureOverflowMap().put(key, value);
      }
      // A full array first gives up slot 15 to overflow, so the shift below has room.
      if (this.entryCount == 16) {
         SortedMapEntry lastEntry = (SortedMapEntry) this.entries[15];
         this.entryCount = 15;
         this.ensureOverflowMap().put(lastEntry.key, lastEntry.value);
      }
      // Shifts slots insertAt..14 up by one. For insertAt 3, slots 3..14 move to 4..15 and slot 3
      // takes the new entry.
      System.arraycopy(this.entries, insertAt, this.entries, insertAt + 1, 15 - insertAt);
      this.entries[insertAt] = new SortedMapEntry(this, key, value);
      this.entryCount++;
      return null;
   }

   @Override
   public final void clear() {
      this.checkMutable();
      if (this.entryCount != 0) {
         this.entries = null;
         this.entryCount = 0;
      }

      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }
   }

   @Override
   public final boolean containsKey(Object o) {
      // A key that is not Comparable fails this cast with ClassCastException.
      Comparable key = (Comparable) o;
      return this.findIndex(key) >= 0 || this.overflow.containsKey(key);
   }

   public final Object removeAt(int index) {
      this.checkMutable();
      Object[] array = this.entries;
      Object removed = ((SortedMapEntry) array[index]).value;
      // Closes the gap: removing index 2 of 10 moves slots 3..9 down to 2..8.
      System.arraycopy(array, index + 1, array, index, this.entryCount - index - 1);
      this.entryCount--;
      if (!this.overflow.isEmpty()) {
         // move the smallest overflow entry into the freed array slot
         Iterator iterator = this.ensureOverflowMap().entrySet().iterator();
         // TreeMap iterates in ascending order, so this is the smallest overflow key, and it sorts
         // after every remaining array key.
         Map.Entry first = (Map.Entry) iterator.next();
         this.entries[this.entryCount] = new SortedMapEntry(this, (Comparable) first.getKey(), first.getValue());
         this.entryCount++;
         iterator.remove();
      }
      return removed;
   }

   // Binary search; a miss returns -(insertion point + 1)
   public final int findIndex(Comparable key) {
      int count = this.entryCount;
      int high = count - 1;
      int low = 0;
      // Checking the last key first answers appends and exact matches on the largest key without a
      // search. With count 5 and a larger key, the result is -6, which is insertion point 5.
      if (high >= 0) {
         int cmp = key.compareTo(((SortedMapEntry) this.entries[high]).key);
         if (cmp > 0) {
            return -(count + 1);
         }
         if (cmp == 0) {
            return high;
         }
      }
      while (low <= high) {
         int mid = (low + high) / 2;
         int cmp = key.compareTo(((SortedMapEntry) this.entries[mid]).key);
         if (cmp < 0) {
            high = mid - 1;
            continue;
         }
         // Reaching here means cmp is 0, an exact match.
         if (cmp <= 0) {
            return mid;
         }
         low = mid + 1;
      }
      return -(low + 1);
   }

   @Override
   public final Set entrySet() {
      if (this.entrySetView == null) {
         this.entrySetView = new EntrySet(6, this);
      }
      return this.entrySetView;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (!(o instanceof SortedArrayMap)) {
            return super.equals(o);
         }
         SortedArrayMap other = (SortedArrayMap) o;
         int size = this.size();
         // Sizes must match first. If both arrays hold the same number of entries, they are
         // compared slot by slot and then the overflow maps are compared. Otherwise the comparison
         // falls back to the entry sets.
         if (size == other.size()) {
            int count = this.entryCount;
            if (count == other.entryCount) {
               for (int i = 0; i < count; i++) {
                  if (!this.getEntry(i).equals(other.getEntry(i))) {
                     return false;
                  }
               }
               // A size larger than the array count means overflow holds entries.
               if (count != size) {
                  return this.overflow.equals(other.overflow);
               }
               return true;
            }
            return this.entrySet().equals(other.entrySet());
         }
         return false;
      }
      return true;
   }

   public final void checkMutable() {
      if (!this.immutable) {
         return;
      }
      throw new UnsupportedOperationException();
   }

   public final SortedMap ensureOverflowMap() {
      this.checkMutable();
      // Only the shared empty placeholder is replaced. A TreeMap that has become empty is reused.
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         TreeMap map = new TreeMap<>();
         this.overflow = map;
         this.overflowDescending = map.descendingMap();
      }
      return (SortedMap) this.overflow;
   }

   @Override
   public final Object get(Object o) {
      Comparable key = (Comparable) o;
      int index = this.findIndex(key);
      if (index >= 0) {
         return ((SortedMapEntry) this.entries[index]).value;
      }
      return this.overflow.get(key);
   }

   @Override
   public final int hashCode() {
      // Sums the array entries' hashes and adds the overflow map's hash, which itself sums over
      // its entries.
      int count = this.entryCount;
      int hash = 0;
      for (int i = 0; i < count; i++) {
         hash += this.entries[i].hashCode();
      }
      if (this.overflow.size() > 0) {
         return this.overflow.hashCode() + hash;
      }
      return hash;
   }

   @Override
   public final Object put(Object key, Object value) {
      return this.putInternal((Comparable) key, value);
   }

   @Override
   public final Object remove(Object o) {
      this.checkMutable();
      Comparable key = (Comparable) o;
      int index = this.findIndex(key);
      if (index >= 0) {
         return this.removeAt(index);
      }
      // Keys missing from the array are only looked up in overflow when it has entries.
      if (this.overflow.isEmpty()) {
         return null;
      }
      return this.overflow.remove(key);
   }

   @Override
   public final int size() {
      return this.overflow.size() + this.entryCount;
   }
}
