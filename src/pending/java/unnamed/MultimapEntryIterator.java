/*
 * Walks a map-backed multimap, yielding either its values alone or key/value entries. It goes
 * through the map's entries and, inside each entry, through its value collection. The current key,
 * collection and values iterator record where it is, and remove() depends on them pointing at the
 * last value returned.
 */
package unnamed;

import java.util.Objects;


import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultimapEntryIterator implements Iterator {
  // 0 yields the values alone; any other kind yields key/value entries.
  public final int kind;
  public final MapBackedMultimap owner;

  public final Iterator entries;

  public Object currentKey;
  public Collection currentCollection;
  public Iterator currentValues;

  public MultimapEntryIterator(MapBackedMultimap owner, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.entries = owner.map.entrySet().iterator();
    this.currentKey = null;
    this.currentCollection = null;
    // Starting with an empty iterator makes the first next() pull in the first map entry.
    this.currentValues = EmptyIterator.INSTANCE;
  }

  @Override
  public final boolean hasNext() {
    return entries.hasNext() || currentValues.hasNext();
  }

  @Override
  public final Object next() {
    // A new map entry is loaded only once the current collection's values are used up.
    if (!currentValues.hasNext()) {
      Map.Entry entry = (Map.Entry) entries.next();
      currentKey = entry.getKey();
      currentCollection = (Collection) entry.getValue();
      currentValues = currentCollection.iterator();
    }

    Object currentKey2 = currentKey;
    Object next = currentValues.next();

    switch (kind) {
      case 0:
        return next;
      default:
        // The key is the one whose collection produced this value.
        return new java.util.AbstractMap.SimpleImmutableEntry(currentKey2, next);
    }
  }

  @Override
  public final void remove() {
    // Removing a value takes it out of the backing collection, and removing the key as well when
    // that collection becomes empty keeps the map free of empty collections.
    currentValues.remove();
    if (Objects.requireNonNull(currentCollection).isEmpty()) {
      entries.remove();
    }
    // The owner's total size drops by one for each value removed.
    owner.totalSize--;
  }
}
