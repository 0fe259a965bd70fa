/*
 * Fixed category lists and the preference key set derived from them. Both lists hold the same six
 * categories, and the sorted list puts songs first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class SyncPreferenceKeys {
   public static final List ALL_CATEGORIES;
   public static final List SORTED_CATEGORIES;
   public static final Set PREFERENCE_KEYS;

   static {
      MediaCategory[] categories = new MediaCategory[]{MediaCategory.ARTISTS, MediaCategory.ALBUMS, MediaCategory.SONGS, MediaCategory.GENRES, MediaCategory.PLAYLISTS, MediaCategory.FOLDERS};
      ALL_CATEGORIES = RadioUtils.asListOrEmpty(categories);
      SORTED_CATEGORIES = RadioUtils.asListOrEmpty(new MediaCategory[]{MediaCategory.SONGS, MediaCategory.ARTISTS, MediaCategory.ALBUMS, MediaCategory.GENRES, MediaCategory.PLAYLISTS, MediaCategory.FOLDERS});
      // Every category contributes an "_enabled" and a "_sort" preference key
      ArrayList keys = new ArrayList<>();
      Iterator iterator = ((Iterable) ALL_CATEGORIES).iterator();
      while (iterator.hasNext()) {
         MediaCategory category = (MediaCategory) iterator.next();
         // Each category's key from SearchKeyUtils.keyFor gets "_enabled" and "_sort" appended; a
         // key k yields "k_enabled" and "k_sort", twelve names for six categories.
         CollectionHelpers.addAll(
            (Iterable) RadioUtils.asListOrEmpty(new String[]{SearchKeyUtils.keyFor(category).concat("_enabled"), SearchKeyUtils.keyFor(category).concat("_sort")}),
            keys
         );
      }
      // Collected into a set, so repeated names from equal category keys count once.
      PREFERENCE_KEYS = CollectionUtils.toSet(keys);
   }
}
