/*
 * Carries a SearchSavedState as a CategoryAction. Equality, hash and text all delegate to that
 * state, and equals and hashCode require it to be non-null.
 */
package unnamed;

public final class RestoreSearch implements CategoryAction {
   public final SearchSavedState savedState;

   public RestoreSearch(SearchSavedState savedState) {
      this.savedState = savedState;
   }

   @Override
   public final boolean equals(Object object) {
      if(this != object) {
         if(!(object instanceof RestoreSearch)) {
            return false;
         }

         RestoreSearch restoreSearch = (RestoreSearch)object;
         if(!this.savedState.equals(restoreSearch.savedState)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.savedState.hashCode();
   }

   @Override
   public final String toString() {
      return "RestoreSearch(savedState=" + this.savedState + ")";
   }
}
