/*
 * Coroutine context key that carries a function and a base key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ScopedLogger implements CoroutineContext.Key {
   public final OneArgFunction scope;
   public final CoroutineContext.Key delegate;

   public ScopedLogger(CoroutineContext.Key baseKey, OneArgFunction scope) {
      baseKey.getClass();
      this.scope = scope;
      // Unwrapping one level here means delegate is never itself a ScopedLogger, however deep the
      // nesting.
      if (baseKey instanceof ScopedLogger) {
         baseKey = ((ScopedLogger)baseKey).delegate;
      }

      this.delegate = baseKey;
   }
}
