/*
 * A value object pairing a SearchOverlayState with a query string. equals, hashCode and toString
 * are all built from both fields, so two events with the same action and query compare equal.
 */
package unnamed;

public final class RadioRemoteSearchFeedbackEvent {
   public final SearchOverlayState action;
   public final String query;

   public RadioRemoteSearchFeedbackEvent(SearchOverlayState action, String query) {
      this.action = action;
      this.query = query;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof RadioRemoteSearchFeedbackEvent)) {
         return false;
      }

      RadioRemoteSearchFeedbackEvent that =
           (RadioRemoteSearchFeedbackEvent) other;

      // The action is compared by reference identity, not through equals.
      if (this.action != that.action) {
         return false;
      }

      // A null query is handled in hashCode as 0, so events with a null query stay hashable.
      return PlaybackUtils.objectsEqual(this.query, that.query);
   }

   @Override
   public int hashCode() {
      // action must be non-null here, or this throws NullPointerException.
      return this.action.hashCode() * 31 + (this.query == null ? 0 : this.query.hashCode());
   }

   @Override
   public String toString() {
      return "RadioRemoteSearchFeedbackEvent(action=" + this.action + ", query=" + this.query + ")";
   }
}
