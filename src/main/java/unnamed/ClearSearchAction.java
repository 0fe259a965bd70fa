/*
 * Value object for a search query; equality, hashing and the text form all depend on the query
 * alone.
 */
package unnamed;

public final class ClearSearchAction implements RemoteSearchResultSource {
   /** Ends the search keeping no last query. */
   public static final ClearSearchAction INSTANCE = new ClearSearchAction("");

   public final String query;

   public ClearSearchAction(String query) {
      // Throws NullPointerException when query is null, so the field is never null and hashCode
      // can call it directly.
      query.getClass();
      this.query = query;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ClearSearchAction)) {
         return false;
      } else {
         ClearSearchAction action = (ClearSearchAction)other;
         // Two actions are equal exactly when their query strings match.
         if(!PlaybackUtils.objectsEqual(this.query, action.query)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.query.hashCode();
   }

   @Override
   public final String toString() {
      return MessageFormatter.buildFiveStrings("ClearSearchPreservingLastQuery(query=", this.query, ")");
   }
}
