/*
 * A multimap that keeps each key's values as a List in a backing map, with totalSize counting the
 * values under all keys. The asMap and key-set views follow the backing map's kind, navigable,
 * sorted or plain, so its ordering carries through to them. createCollection wraps a key's list,
 * or a new one from collectionFactory when the key is absent, in a view bound to that key;
 * RandomAccess lists get the RandomAccess wrapper.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public final class MapBackedMultimap extends AbstractMultimap implements Serializable {
   public transient int totalSize;
   public transient com.google.common.base.Supplier collectionFactory;
   public final transient Map map;

   public MapBackedMultimap(Map map) {
      super(0);
      // The map must start empty because totalSize starts at 0 and has to match the stored values.
      CodeUtils.checkStateBoolean(map.isEmpty());
      this.map = map;
   }

   @Override
   public final void clear() {
      Map map = this.map;
      // Each value list is emptied before the map, so wrappers still holding one see it empty.
      for (Collection collection : (Collection<Collection>) map.values()) {
         collection.clear();
      }

      map.clear();
      this.totalSize = 0;
   }

   @Override
   public final Map createAsMap() {
      Map map = this.map;
      if (map instanceof NavigableMap) {
         return new NavigableAsMap(this, (NavigableMap) map);
      }

      if (map instanceof SortedMap) {
         return new SortedAsMap(this, (SortedMap) map);
      }

      return new GroupedMultimapMap(this, map, 0);
   }

   @Override
   public final Collection createValues() {
      return new TaggedCollectionView(0, this);
   }

   @Override
   public final Set createKeySet() {
      Map map = this.map;
      if (map instanceof NavigableMap) {
         return new NavigableKeySetView(this, (NavigableMap) map);
      }

      if (map instanceof SortedMap) {
         return new SortedKeySetView(this, (SortedMap) map);
      }

      return new MapKeySet(this, map);
   }

   @Override
   public final Iterator createEntryIterator() {
      return new MultimapEntryIterator(this, 1);
   }

   @Override
   public final Collection createCollection(Object key) {
      Collection collection = (Collection) this.map.get(key);
      List list = (List) (collection == null ? this.createEmptyCollection() : collection);
      return list instanceof RandomAccess
         ? new RandomAccessWrappedList(this, key, list, null)
         : new WrappedCollection(this, key, list, null);
   }

   @Override
   public final int size() {
      return this.totalSize;
   }

   public final Collection createEmptyCollection() {
      // collectionFactory is not assigned by the constructor, so it has to be set before an absent
      // key is wrapped, and it must supply Lists for the cast.
      return (List) this.collectionFactory.get();
   }
}
