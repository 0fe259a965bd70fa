/*
 * Immutable pairing of a context key with a map of category counts, equal only when both key and
 * map match, with hash and text built from the same two fields.
 */
package unnamed;

import java.util.Map;

public final class RadioCategoryCountResult {
   public final String contextKey;
   public final Map counts;

   public RadioCategoryCountResult(String contextKey, Map counts) {
      // A null key or map throws NullPointerException here, so hashCode can call both without
      // checks.
      contextKey.getClass();
      counts.getClass();
      this.contextKey = contextKey;
      this.counts = counts;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RadioCategoryCountResult)) {
            return false;
         } else {
            RadioCategoryCountResult result = (RadioCategoryCountResult)other;
            if (!PlaybackUtils.objectsEqual(this.contextKey, result.contextKey)) {
               return false;
            } else {
               return PlaybackUtils.objectsEqual(this.counts, result.counts);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Key hash times 31 plus map hash; key "a" (hash 97) with an empty map gives 3007.
      return this.counts.hashCode() + this.contextKey.hashCode() * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RadioCategoryCountResult(contextKey=");
      builder.append(this.contextKey);
      builder.append(", counts=");
      builder.append(this.counts);
      builder.append(')');
      return builder.toString();
   }
}
