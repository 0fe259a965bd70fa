package unnamed;

/**
 * Every operation is delegated to `left`. `failure` is carried alongside but never shows up in
 * get, fold, minusKey or plus.
 */
public final class FailureContext implements CoroutineContext {
   public final CoroutineContext left;
   public final Throwable failure;

   public FailureContext(CoroutineContext left, Throwable failure) {
      super();
      this.left = left;
      this.failure = failure;
   }

   @Override
   public final CoroutineContextElement get(CoroutineContextKey key) {
      return this.left.get(key);
   }

   @Override
   public final Object fold(Object initial, SuspendFunction2 operation) {
      return this.left.fold(initial, operation);
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContextKey key) {
      return this.left.minusKey(key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      // The result is built from `left` alone, so this wrapper and its failure are not kept.
      return this.left.plus(context);
   }
}
