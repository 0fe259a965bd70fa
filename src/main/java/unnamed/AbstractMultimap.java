/*
 * Base for a map from keys to collections of values. The subclass builds the map view, key set and
 * values collection, and this class caches each one in a transient field on first request.
 * containsValue, removeEntry, equals, hashCode and toString all go through asMap, so they reflect
 * whatever map the subclass returns. This class never clears the cached views once built.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap {
   public transient Map asMapView;
   public transient Set keySetView;
   public transient Collection entriesView;
   public transient Collection valuesView;

   public AbstractMultimap() {
   }

   public abstract void clear();

   public Map asMap() {
      // The first call builds and stores the view, and later calls return that same object.
      // createAsMap therefore runs once per instance unless the public field is set back to null.
      return this.asMapView == null ? (this.asMapView = this.createAsMap()) : this.asMapView;
   }

   public abstract Map createAsMap();

   public boolean containsValue(Object value) {
      // Scans each key's collection and returns true at the first one that contains value. An
      // empty map returns false without entering the loop.
      Iterator iterator = this.asMap().values().iterator();

      Collection collection;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         collection = (Collection)iterator.next();
      } while(!collection.contains(value));

      return true;
   }

   public abstract Iterator createEntryIterator();

   @Override
   public boolean equals(Object object) {
      if (object == this) {
         return true;
      } else {
         // Equality depends only on the map views, so two different subclasses holding the same
         // keys and collections compare equal.
         return object instanceof AbstractMultimap ? this.asMap().equals(((AbstractMultimap)object).asMap()) : false;
      }
   }

   public abstract Collection createCollection(Object key);

   public Set keySet() {
      return this.keySetView == null ? (this.keySetView = this.createKeySet()) : this.keySetView;
   }

   public abstract Collection createValues();

   public boolean removeEntry(Object key, Object value) {
      Collection collection = (Collection)this.asMap().get(key);
      // A key with no collection yields false, and no collection is created for it.
      return collection != null && collection.remove(value);
   }

   public abstract int size();

   public abstract Set createKeySet();

   @Override
   public final int hashCode() {
      return this.asMap().hashCode();
   }

   @Override
   public final String toString() {
      return this.asMap().toString();
   }

   public Collection values2() {
      return this.valuesView == null ? (this.valuesView = this.createValues()) : this.valuesView;
   }

   public AbstractMultimap(int unused) {
   }
}
