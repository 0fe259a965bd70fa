package unnamed;

public final class ScopedLogger implements CoroutineContextKey {
   public final OneArgFunction scope;
   public final CoroutineContextKey delegate;

   public ScopedLogger(CoroutineContextKey baseKey, OneArgFunction scope) {
      baseKey.getClass();
      this.scope = scope;
      // A ScopedLogger passed as the base is replaced by its delegate, so wrappers never stack.
      if (baseKey instanceof ScopedLogger) {
         baseKey = ((ScopedLogger)baseKey).delegate;
      }

      this.delegate = baseKey;
   }
}
