/*
 * Value object for the outcome of a radio sub-filter snapshot load: the snapshot state, the source
 * items, whether cached items were used and whether the load failed. Equality, hashing and
 * toString cover these four values; the snapshot field is the same reference as snapshotState and
 * is not compared separately.
 */
package unnamed;

import java.util.List;

public final class RadioSubFilterSnapshotResult {
   public final RadioSubFilterSnapshotState snapshotState;
   /** snapshotState again, under the name PlayerStateDispatcher and the presenter's reducer read. */
   public final RadioSubFilterSnapshotState snapshot;
   public final List sourceItems;
   public final boolean usedCachedItems;
   public final boolean failed;

   public RadioSubFilterSnapshotResult(RadioSubFilterSnapshotState snapshotState, List sourceItems, boolean usedCachedItems, boolean failed) {
      super();
      this.snapshotState = snapshotState;
      this.snapshot = snapshotState;
      this.sourceItems = sourceItems;
      this.usedCachedItems = usedCachedItems;
      this.failed = failed;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RadioSubFilterSnapshotResult)) {
         return false;
      } else {
         RadioSubFilterSnapshotResult that = (RadioSubFilterSnapshotResult)other;
         // snapshotState must be non-null, since equals and hashCode call its methods directly.
         if (!this.snapshotState.equals(that.snapshotState)) {
            return false;
         } else if (!PlaybackUtils.objectsEqual(this.sourceItems, that.sourceItems)) {
            return false;
         } else if (this.usedCachedItems != that.usedCachedItems) {
            return false;
         } else {
            return this.failed == that.failed;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each boolean adds 1231 for true or 1237 for false, the values Boolean.hashCode uses.
      // Example: if h is the combined hash of state and items, cached true and failed false give
      // (h + 1231) * 31 + 1237.
      return (CommonUtils2.combineHash(this.snapshotState.hashCode() * 31, 31, this.sourceItems)
            + (this.usedCachedItems ? 1231 : 1237)) * 31 + (this.failed ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RadioSubFilterSnapshotResult(snapshotState=");
      builder.append(this.snapshotState);
      builder.append(", sourceItems=");
      builder.append(this.sourceItems);
      builder.append(", usedCachedItems=");
      builder.append(this.usedCachedItems);
      builder.append(", failed=");
      builder.append(this.failed);
      builder.append(")");
      return builder.toString();
   }
}
