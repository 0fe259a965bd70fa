/*
 * Holds one key-value pair for the small sorted-map classes. Entries sort by key alone through
 * compareTo, while equals and hashCode follow the Map.Entry rules over both key and value.
 * setValue finds the owning map's type and calls its checkMutable before writing.
 */
package unnamed;

import java.util.Map;

/**
 * Entry of the array part of SmallSortedMap, SmallSortedMap2 or SmallSortedMap3, ordered by its
 * key alone. Writes through setValue go past the owning map's mutability check.
 */
public final class ComparableMapEntry implements Map.Entry, Comparable {
   public final Comparable key;

   /**
    * Used only by setValue. It must be a SmallSortedMap, SmallSortedMap2 or SmallSortedMap3, or
    * the final cast there throws ClassCastException.
    */
   public final Object owner;
   public Object value;

   public ComparableMapEntry(Object owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final int compareTo(Object other) {
      // The other object must be a ComparableMapEntry, or the cast throws. A null key here throws
      // NullPointerException.
      Comparable otherKey = ((ComparableMapEntry) other).key;
      return this.key.compareTo(otherKey);
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) other;
            Object otherKey = entry.getKey();
            Comparable key = this.key;
            // Keys and values are compared null-safely, so this entry equals any Map.Entry
            // implementation with equal key and value.
            if (key == null ? otherKey == null : key.equals(otherKey)) {
               Object value = this.value;
               Object otherValue = entry.getValue();
               if (value == null ? otherValue == null : value.equals(otherValue)) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final Object getKey() {
      return key;
   }

   @Override
   public final Object getValue() {
      return value;
   }

   @Override
   public final int hashCode() {
      Comparable key = this.key;
      int keyHash = key == null ? 0 : key.hashCode();
      Object value = this.value;
      // XOR of the key and value hashes, as Map.Entry requires. For example, key hash 5 and value
      // hash 3 give 6, and a null side counts as 0.
      return keyHash ^ (value != null ? value.hashCode() : 0);
   }

   @Override
   public final Object setValue(Object newValue) {
      // The check runs before the write, so if checkMutable throws, the old value stays in place.
      if (owner instanceof SmallSortedMap2) {
         ((SmallSortedMap2) owner).checkMutable();
      } else if (owner instanceof SmallSortedMap3) {
         ((SmallSortedMap3) owner).checkMutable();
      } else {
         ((SmallSortedMap) owner).checkMutable();
      }
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   @Override
   public final String toString() {
      // Produces key=value, with null shown as the text null.
      return AppUtils2.concatThree(String.valueOf(key), "=", String.valueOf(value));
   }
}
