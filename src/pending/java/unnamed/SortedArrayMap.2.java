/*
 * Sorted map that keeps up to maxArraySize of the smallest keys in an ArrayList of ArrayEntry
 * sorted by key and puts any larger keys in a TreeMap overflow. Lookups binary-search the list
 * first and then ask the overflow. Insert and removeArrayEntry move entries across the boundary so
 * every list key sorts before every overflow key and the list stays full whenever the overflow is
 * non-empty. insert, remove, clear and removeArrayEntry first call checkMutable, which refuses
 * once immutable is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public final class SortedArrayMap extends AbstractMap {
   public List array;
   public Map overflow;
   public final int maxArraySize;

   public static final int UNSET;

   public volatile EntrySet entrySetView;
   public Map descendingOverflow;
   public boolean immutable;

   public SortedArrayMap(int arraySize) {
      maxArraySize = arraySize;
      // Both stores start as shared empty collections and are swapped for mutable ones only when
      // first written.
      this.array = Collections.emptyList();
      this.overflow = this.descendingOverflow = Collections.emptyMap();
   }

   public int size() {
      return this.array.size() + this.overflow.size();
   }

   public boolean containsKey(Object key) {
      Comparable comparable = (Comparable) key;
      // Keys must be Comparable, or the cast throws ClassCastException.
      return this.binarySearch(comparable) >= 0 || this.overflow.containsKey(comparable);
   }

   public Object get(Object key) {
      Comparable comparable = (Comparable) key;
      int index = this.binarySearch(comparable);
      if (index >= 0) {
         return ((ArrayEntry) this.array.get(index)).value;
      }
      return this.overflow.get(comparable);
   }

   public Object put(Object key, Object value) {
      return this.insert((Comparable) key, value);
   }

   public Object insert(Comparable key, Object data) {
      this.checkMutable();
      int index = this.binarySearch(key);
      if (index >= 0) {
         return ((ArrayEntry) this.array.get(index)).setValue(data);
      } else {
         this.checkMutable();
         boolean empty = this.array.isEmpty();
         int maxSize = this.maxArraySize;
         // The list is replaced by an ArrayList sized to maxArraySize the first time it is written
         // while still empty.
         if (empty && !(this.array instanceof ArrayList)) {
            this.array = new ArrayList(maxSize);
         }

         // Recovers the insertion point from the negative search result, so -3 gives slot 2. A
         // slot at or past maxArraySize means the key sorts after a full list, so it goes to the
         // overflow.
         int insertAt = -(index + 1);
         if (insertAt >= maxSize) {
            return this.getOverflowMap().put(key, data);
         } else {
            // a full array pushes its largest entry into the overflow map
            if (this.array.size() == maxSize) {
               ArrayEntry last = (ArrayEntry) this.array.remove(maxSize - 1);
               this.getOverflowMap().put(last.key, last.value);
            }

            this.array.add(insertAt, new ArrayEntry(this, key, data));
            return null;
         }
      }
   }

   public Object remove(Object key) {
      this.checkMutable();
      Comparable comparable = (Comparable) key;
      int index = this.binarySearch(comparable);
      if (index >= 0) {
         return this.removeArrayEntry(index);
      }
      if (this.overflow.isEmpty()) {
         return null;
      }
      return this.overflow.remove(comparable);
   }

   public Set entrySet() {
      if (this.entrySetView == null) {
         this.entrySetView = new EntrySet(1, this);
      }

      return this.entrySetView;
   }

   public void clear() {
      this.checkMutable();
      if (!this.array.isEmpty()) {
         this.array.clear();
      }

      if (!this.overflow.isEmpty()) {
         this.overflow.clear();
      }

   }

   // Returns the index of the key in the array, or -(insertion point + 1) when it is absent.
   public int binarySearch(Comparable key) {
      int size = this.array.size();
      int high = size - 1;
      if (high >= 0) {
         // Compares with the last key first, so a key larger than all of them returns -(size + 1)
         // without the loop; keys 10, 20, 30 and key 40 give -4.
         int lastCompare = key.compareTo(((ArrayEntry) this.array.get(high)).key);
         if (lastCompare > 0) {
            return -(size + 1);
         }

         if (lastCompare == 0) {
            return high;
         }
      }

      int low = 0;

      while (low <= high) {
         // For keys 10, 20, 30 and key 25, mid 1 moves low to 2, mid 2 moves high to 1, and the
         // loop ends returning -(2 + 1) = -3.
         int mid = (low + high) / 2;
         int compare = key.compareTo(((ArrayEntry) this.array.get(mid)).key);
         if (compare < 0) {
            high = mid - 1;
         } else {
            if (compare <= 0) {
               return mid;
            }

            low = mid + 1;
         }
      }

      return -(low + 1);
   }

   public void checkMutable() {
      if (this.immutable) {
         Preconditions2.throwUnsupported();
      }

   }

   public Map.Entry getEntry(int index) {
      return (Map.Entry) this.array.get(index);
   }

   public Iterable getOverflowEntries() {
      if (this.overflow.isEmpty()) {
         // An empty overflow yields MediaUiUtils.queueHelper instead of the map's own entry set.
         return MediaUiUtils.queueHelper;
      }
      return this.overflow.entrySet();
   }

   public SortedMap getOverflowMap() {
      this.checkMutable();
      // On the first spill a TreeMap replaces the empty map and descendingOverflow is pointed at
      // its descending view.
      if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
         TreeMap map = new TreeMap();
         this.overflow = map;
         this.descendingOverflow = map.descendingMap();
      }

      return (SortedMap) this.overflow;
   }

   /**
    * Sums the hashes of the list entries and, when present, the overflow, so the total is the sum
    * over all entries as Map.hashCode requires.
    */
   public int hashCode() {
      int size = this.array.size();
      int hash = 0;

      for (int index = 0; index < size; ++index) {
         hash += ((ArrayEntry) this.array.get(index)).hashCode();
      }

      if (this.overflow.size() > 0) {
         return this.overflow.hashCode() + hash;
      }

      return hash;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SortedArrayMap)) {
         return super.equals(o);
      } else {
         SortedArrayMap other = (SortedArrayMap) o;
         int size = this.size();
         if (size != other.size()) {
            return false;
         } else {
            // Different list sizes fall back to comparing full entry sets; equal list sizes allow
            // a slot-by-slot comparison followed by the overflow maps.
            int arraySize = this.array.size();
            if (arraySize != other.array.size()) {
               return this.entrySet().equals(other.entrySet());
            } else {
               for (int index = 0; index < arraySize; ++index) {
                  if (!this.getEntry(index).equals(other.getEntry(index))) {
                     return false;
                  }
               }

               if (arraySize != size) {
                  return this.overflow.equals(other.overflow);
               } else {
                  return true;
               }
            }
         }
      }
   }

   static {
      UNSET = 0;
   }

   public Object removeArrayEntry(int index) {
      this.checkMutable();
      Object value = ((ArrayEntry) this.array.remove(index)).value;
      // the smallest overflow entry moves into the freed array slot
      if (!this.overflow.isEmpty()) {
         // getOverflowMap rechecks mutability; the first TreeMap entry holds the smallest overflow
         // key, and iterator.remove drops it after it is copied to the list's end.
         Iterator iterator = this.getOverflowMap().entrySet().iterator();
         Map.Entry entry = (Map.Entry) iterator.next();
         this.array.add(new ArrayEntry(this, (Comparable) entry.getKey(), entry.getValue()));
         iterator.remove();
      }

      return value;
   }
}
