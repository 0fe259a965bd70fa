/*
 * Keeps up to 16 entries in a key-sorted array and every further entry in a TreeMap, with every
 * array key smaller than every overflow key. putEntry inserts by binary search; when the array is
 * full it first moves the largest array entry into the overflow map. removeArrayEntry closes the
 * gap and pulls the smallest overflow entry back in, so the array stays full while the overflow
 * map is non-empty. Lookups try the array first, then the overflow map. Setting immutable makes
 * put, remove and clear throw through checkMutable.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A custom small map implementation specialized for sorted entry sets that is optimized to store
 * entries in an array up to a fixed threshold.
 */
public final class SmallSortedMap3 extends AbstractMap {
  /**
   * Allocated with 16 slots on the first insert and dropped by clear; only the first entryCount
   * slots are live.
   */
  public Object[] entries;
  public int entryCount;
  public volatile EntrySet entrySetCache;
  public boolean immutable;
  public Map descendingOverflowMap = Collections.emptyMap();
  /**
   * An immutable empty map until an entry first overflows, after which it is the TreeMap that
   * getOverflowMap creates.
   */
  public Map overflowMap = Collections.emptyMap();

  public final ComparableMapEntry getEntryAt(int i) {
    // Bounds are checked against entryCount, not the array length, because slots past the count
    // are not live entries.
    if (i >= this.entryCount) {
      throw new ArrayIndexOutOfBoundsException(i);
    }
    return (ComparableMapEntry) this.entries[i];
  }

  public final Set getOverflowEntrySet() {
    return this.overflowMap.isEmpty() ? Collections.emptySet() : this.overflowMap.entrySet();
  }

  public final Object putEntry(Comparable k, Object obj) {
    checkMutable();
    int iFindIndex = findIndex(k);
    if (iFindIndex >= 0) {
      return ((ComparableMapEntry) this.entries[iFindIndex]).setValue(obj);
    }
    checkMutable();
    if (this.entries == null) {
      this.entries = new Object[16];
    }
    // Decodes the negative result of findIndex into the insertion point: -3 gives 2.
    int i = -(iFindIndex + 1);
    // An insertion point of 16 only arises when the key is larger than all 16 array keys, so the
    // entry belongs in the overflow map.
    if (i >= 16) {
      return getOverflowMap().put(k, obj);
    }
    int i2 = this.entryCount;
    // A full array first moves its largest entry to the overflow map; lowering entryCount here
    // lets the increment below bring it back to 16.
    if (i2 == 16) {
      ComparableMapEntry lastEntry = (ComparableMapEntry) this.entries[15];
      this.entryCount = i2 - 1;
      getOverflowMap().put(lastEntry.key, lastEntry.value);
    }
    Object[] objArr = this.entries;
    // Shifts slots i through length-2 one place right, overwriting the last slot; with i = 2 this
    // moves 13 entries from slots 2..14 into 3..15.
    System.arraycopy(objArr, i, objArr, i + 1, (objArr.length - i) - 1);
    this.entries[i] = new ComparableMapEntry(this, (Comparable)k, obj);
    this.entryCount++;
    return null;
  }

  @Override
  public final void clear() {
    checkMutable();
    if (this.entryCount != 0) {
      this.entries = null;
      this.entryCount = 0;
    }
    if (this.overflowMap.isEmpty()) {
      return;
    }
    this.overflowMap.clear();
  }

  @Override
  public final boolean containsKey(Object k) {
    Comparable comparable = (Comparable) k;
    return findIndex(comparable) >= 0 || this.overflowMap.containsKey(comparable);
  }

  @Override
  public final Set entrySet() {
    if (this.entrySetCache == null) {
      this.entrySetCache = new EntrySet(5, this);
    }
    return this.entrySetCache;
  }

  @Override
  public final boolean equals(Object obj) {
    // For two SmallSortedMap3 maps with the same array count, entries are compared slot by slot,
    // and the overflow maps are compared only when size shows there are some. Differing counts
    // fall back to comparing entry sets.
    if (this != obj) {
      if (!(obj instanceof SmallSortedMap3)) {
        return super.equals(obj);
      }
      SmallSortedMap3 smallSortedMap3 = (SmallSortedMap3) obj;
      int iSize = size();
      if (iSize == smallSortedMap3.size()) {
        int i = this.entryCount;
        if (i == smallSortedMap3.entryCount) {
          for (int i2 = 0; i2 < i; i2++) {
            if (!getEntryAt(i2).equals(smallSortedMap3.getEntryAt(i2))) {
              return false;
            }
          }
          if (i != iSize) {
            return this.overflowMap.equals(smallSortedMap3.overflowMap);
          }
          return true;
        }
        return entrySet().equals(smallSortedMap3.entrySet());
      }
      return false;
    }
    return true;
  }

  public final void checkMutable() {
    if (!this.immutable) {
      return;
    }
    Preconditions2.throwUnsupported();
  }

  public final SortedMap getOverflowMap() {
    checkMutable();
    // An empty TreeMap is reused; only the initial empty map is swapped out, and the descending
    // view is rebuilt with it.
    if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
      TreeMap treeMap = new TreeMap();
      this.overflowMap = treeMap;
      this.descendingOverflowMap = treeMap.descendingMap();
    }
    return (SortedMap) this.overflowMap;
  }

  @Override
  public final Object get(Object obj) {
    Comparable comparable = (Comparable) obj;
    int iFindIndex = findIndex(comparable);
    if (iFindIndex >= 0) {
      return ((ComparableMapEntry) this.entries[iFindIndex]).value;
    }
    return this.overflowMap.get(comparable);
  }

  @Override
  public final int hashCode() {
    int iHashCode = 0;
    for (int i = 0; i < this.entryCount; i++) {
      // Sums the entry hashes, so the result does not depend on order, and adds the overflow map's
      // hash when it has entries.
      iHashCode += this.entries[i].hashCode();
    }
    return this.overflowMap.size() > 0 ? this.overflowMap.hashCode() + iHashCode : iHashCode;
  }

  @Override
  public final Object put(Object key, Object value) {
    return putEntry((Comparable) key, value);
  }

  /**
   * The index must be below entryCount.
   */
  public final Object removeArrayEntry(int i) {
    checkMutable();
    Object obj = ((ComparableMapEntry) this.entries[i]).value;
    Object[] objArr = this.entries;
    System.arraycopy(objArr, i + 1, objArr, i, (this.entryCount - i) - 1);
    this.entryCount--;
    // Refills the freed last slot with the smallest overflow key, which the TreeMap iterator
    // returns first, so all array keys stay below overflow keys. Example: with 16 array entries
    // plus one overflow entry, removing index 3 leaves 15, and the overflow entry then fills slot
    // 15.
    if (!this.overflowMap.isEmpty()) {
      Iterator it = getOverflowMap().entrySet().iterator();
      Map.Entry entry = (Map.Entry) it.next();
      this.entries[this.entryCount] = new ComparableMapEntry(this, (Comparable)entry.getKey(), entry.getValue());
      this.entryCount++;
      it.remove();
    }
    return obj;
  }

  @Override
  public final Object remove(Object obj) {
    checkMutable();
    Comparable comparable = (Comparable) obj;
    int iFindIndex = findIndex(comparable);
    if (iFindIndex >= 0) {
      return removeArrayEntry(iFindIndex);
    }
    if (this.overflowMap.isEmpty()) {
      return null;
    }
    return this.overflowMap.remove(comparable);
  }

  @Override
  public final int size() {
    return this.entryCount + this.overflowMap.size();
  }

  /**
   * Returns the key's index, or -(insertion point + 1) when the key is absent. The largest key is
   * compared first, so an append is answered without a binary search. With keys 10, 20, 30 and key
   * 25 the search ends at low 2 and returns -3; with an empty array it returns -1.
   */
  public final int findIndex(Comparable key) {
    int i = this.entryCount;
    int i2 = i - 1;
    int i3 = 0;
    if (i2 >= 0) {
      int iCompareTo = key.compareTo(((ComparableMapEntry) this.entries[i2]).key);
      if (iCompareTo > 0) {
        return -(i + 1);
      }
      if (iCompareTo == 0) {
        return i2;
      }
    }
    while (i3 <= i2) {
      int i4 = (i3 + i2) / 2;
      int iCompareTo2 = key.compareTo(((ComparableMapEntry) this.entries[i4]).key);
      if (iCompareTo2 < 0) {
        i2 = i4 - 1;
      } else {
        if (iCompareTo2 <= 0) {
          return i4;
        }
        i3 = i4 + 1;
      }
    }
    return -(i3 + 1);
  }
}
