package unnamed;

public final class CachedResult {
   public static CachedResult FALSE_INSTANCE;
   public static CachedResult TRUE_INSTANCE;
   public final boolean success;
   public final Throwable error;

   public CachedResult(boolean success, Throwable error) {
      this.success = success;
      this.error = error;
   }

   static {
      // When WaiterOwner.disableSharedResults is set both shared instances stay null, so users of these constants must handle
      // null.
      if(WaiterOwner.disableSharedResults) {
         FALSE_INSTANCE = null;
         TRUE_INSTANCE = null;
      } else {
         FALSE_INSTANCE = new CachedResult(false, (Throwable)null);
         TRUE_INSTANCE = new CachedResult(true, (Throwable)null);
      }

   }
}
