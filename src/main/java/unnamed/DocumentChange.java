/*
 * Immutable record of one watched document change: the target id lists it was added to and removed
 * from, its key, and the new document, which may be null. equals and hashCode go through the four
 * fields in the same order.
 */
package unnamed;

import java.util.List;

public final class DocumentChange extends WatchChange {
   public final List updatedTargetIds;
   public final List removedTargetIds;
   public final DocumentKey key;
   public final Document newDocument;

   public DocumentChange(List updatedTargetIds, TargetIdList removedTargetIds, DocumentKey key, Document newDocument) {
      this.updatedTargetIds = updatedTargetIds;
      this.removedTargetIds = removedTargetIds;
      this.key = key;
      this.newDocument = newDocument;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && DocumentChange.class == o.getClass()) {
         DocumentChange that = (DocumentChange) o;
         if (!this.updatedTargetIds.equals(that.updatedTargetIds)) {
            return false;
         } else if (!this.removedTargetIds.equals(that.removedTargetIds)) {
            return false;
         } else if (!this.key.equals(that.key)) {
            return false;
         } else {
            // A null newDocument equals only another null newDocument.
            return this.newDocument != null ? this.newDocument.equals(that.newDocument) : that.newDocument == null;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.updatedTargetIds.hashCode();
      result = 31 * result + this.removedTargetIds.hashCode();
      // The key contributes through its path field's hash rather than through key.hashCode().
      result = 31 * result + this.key.path.hashCode();
      // A null newDocument adds 0, matching the null case in equals.
      result = 31 * result + (this.newDocument != null ? this.newDocument.hashCode() : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "DocumentChange{updatedTargetIds=" + this.updatedTargetIds + ", removedTargetIds=" + this.removedTargetIds + ", key=" + this.key + ", newDocument=" + this.newDocument + '}';
   }
}
