/*
 * Holds one snapshot of a podcast browse search: the current and last query, the selected tab,
 * local and remote result lists, and whether local results are ready. copy builds a new instance
 * that keeps the fields chosen by a bit mask. equals, hashCode and toString cover those six fields
 * but not the two mutable filter strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PodcastBrowseSearchState {
   public final String query;
   public final String lastQuery;
   public final TabKind tab;
   public final List localResults;
   public final List remoteResults;
   public final boolean localReady;
   /** The search's two filters the source controller checks; nothing sets them. */
   public String primaryFilter;
   public String secondaryFilter;

   public PodcastBrowseSearchState(String lastQuery, int mask) {
      // Starts with an empty query, the LOCAL tab, null result lists and localReady true. Mask bit
      // 2 also blanks lastQuery, so ("x", 2) gives lastQuery "" while ("x", 0) keeps "x".
      this("", (mask & 2) != 0 ? "" : lastQuery, TabKind.LOCAL, null, null, true);
   }

   public PodcastBrowseSearchState(String query, String lastQuery, TabKind tab, List localResults, List remoteResults, boolean localReady) {
      this.query = query;
      this.lastQuery = lastQuery;
      this.tab = tab;
      this.localResults = localResults;
      this.remoteResults = remoteResults;
      this.localReady = localReady;
   }

   /**
    * Each mask bit keeps the field from state instead of the argument: 1 query, 2 lastQuery, 4
    * tab, 8 localResults, 16 remoteResults, 32 localReady. For example, mask 5 keeps query and tab
    * and takes the other four from the arguments.
    */
   public static PodcastBrowseSearchState copy(PodcastBrowseSearchState state, String query, String lastQuery, TabKind tab, List localResults, ArrayList remoteResults, boolean localReady, int mask) {
      String newQuery = (mask & 1) != 0 ? state.query : query;
      String newLastQuery = (mask & 2) != 0 ? state.lastQuery : lastQuery;
      TabKind newTab = (mask & 4) != 0 ? state.tab : tab;
      List newLocalResults = (mask & 8) != 0 ? state.localResults : localResults;
      List newRemoteResults = (mask & 16) != 0 ? state.remoteResults : remoteResults;
      boolean newLocalReady = (mask & 32) != 0 ? state.localReady : localReady;

      return new PodcastBrowseSearchState(newQuery, newLastQuery, newTab, newLocalResults, newRemoteResults, newLocalReady);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PodcastBrowseSearchState)) {
         return false;
      } else {
         PodcastBrowseSearchState state = (PodcastBrowseSearchState)other;
         if (!PlaybackUtils.objectsEqual(this.query, state.query)) {
            return false;
         } else if (!PlaybackUtils.objectsEqual(this.lastQuery, state.lastQuery)) {
            return false;
         } else if (this.tab != state.tab) {
            return false;
         } else if (!PlaybackUtils.objectsEqual(this.localResults, state.localResults)) {
            return false;
         } else if (!PlaybackUtils.objectsEqual(this.remoteResults, state.remoteResults)) {
            return false;
         } else {
            return this.localReady == state.localReady;
         }
      }
   }

   @Override
   public final int hashCode() {
      // query and tab are dereferenced directly, so a null in either throws here even though
      // equals accepts nulls. Either result list may be null and then hashes as 0.
      int result = Logger2.combine(this.query.hashCode() * 31, 31, this.lastQuery);
      result = (this.tab.hashCode() + result) * 31;
      List localResults = this.localResults;
      result = (result + (localResults == null ? 0 : localResults.hashCode())) * 31;
      List remoteResults = this.remoteResults;
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
      return (result + (remoteResults != null ? remoteResults.hashCode() : 0)) * 31 + (this.localReady ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return StringConcat.builderOf("PodcastBrowseSearchState(query=", this.query, ", lastQuery=", this.lastQuery, ", tab=").append(this.tab)
            .append(", localResults=").append(this.localResults).append(", remoteResults=").append(this.remoteResults).append(", localReady=")
            .append(this.localReady).append(")").toString();
   }
}
