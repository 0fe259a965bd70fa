/*
 * Immutable snapshot of a search: query text, result items, a loading flag, ids to exclude, an
 * optional selected mood and a sort mode. The no-argument constructor gives the starting state:
 * empty query, EmptyList.INSTANCE items, not loading, an empty set, no mood and POPULAR order.
 */
package unnamed;

import java.util.Collections;

import java.util.List;
import java.util.Set;

public final class RadioLocalSearchState {
   public final String query;
   public final List items;
   public final boolean loading;
   public final Set excludedItemIds;
   /**
    * The only nullable field: hashCode maps null to 0, and equals compares it by reference.
    */
   public final DownloadSource selectedMood;
   public final SortMode sortMode;

   public RadioLocalSearchState(String query, List items, boolean loading, Set excludedItemIds, DownloadSource selectedMood, SortMode sortMode) {
      this.query = query;
      this.items = items;
      this.loading = loading;
      this.excludedItemIds = excludedItemIds;
      this.selectedMood = selectedMood;
      this.sortMode = sortMode;
   }

   @Override
   public String toString() {
      return "RadioLocalSearchState(query=" + this.query + ", items=" + this.items + ", loading=" + this.loading + ", excludedItemIds=" + this.excludedItemIds + ", selectedMood=" + this.selectedMood + ", sortMode=" + this.sortMode + ')';
   }

   @Override
   public int hashCode() {
      int result = this.query.hashCode();
      result = result * 31 + this.items.hashCode();
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      result = result * 31 + Boolean.hashCode(this.loading);
      result = result * 31 + this.excludedItemIds.hashCode();
      result = result * 31 + (this.selectedMood == null ? 0 : this.selectedMood.hashCode());
      result = result * 31 + this.sortMode.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof RadioLocalSearchState)) return false;
      final RadioLocalSearchState that = (RadioLocalSearchState) other;
      if (!PlaybackUtils.objectsEqual(this.query, that.query)) return false;
      if (!PlaybackUtils.objectsEqual(this.items, that.items)) return false;
      if (this.loading != that.loading) return false;
      if (!PlaybackUtils.objectsEqual(this.excludedItemIds, that.excludedItemIds)) return false;
      if (this.selectedMood != that.selectedMood) return false;
      // sortMode is also compared by reference, not with equals().
      return this.sortMode == that.sortMode;
   }

   public RadioLocalSearchState() {
      this("", EmptyList.INSTANCE, false, Collections.emptySet(), null, SortMode.POPULAR);
   }
}
