/*
 * Wraps a radio empty-state reveal result as an asynchronous radio browse result; equality, hash
 * and text all come from the wrapped result.
 */
package unnamed;

public final class EmptyStateReveal implements Browse3RadioAsyncResult {
   public final RadioEmptyStateRevealResult result;

   /**
    * There is no null check here, but equals and hashCode call the result directly, so it must be
    * non-null for them.
    */
   public EmptyStateReveal(RadioEmptyStateRevealResult result) {
      this.result = result;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof EmptyStateReveal) {
            EmptyStateReveal reveal = (EmptyStateReveal)other;
            return this.result.equals(reveal.result);
         }
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.result.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("EmptyStateReveal(result=");
      builder.append(this.result);
      builder.append(')');
      return builder.toString();
   }
}
