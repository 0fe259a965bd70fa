package unnamed;

/**
 * Context element carrying a value for a ThreadLocal. The key wraps the ThreadLocal, so elements
 * built for the same ThreadLocal share one key.
 */
public final class ThreadLocalElement implements CoroutineContextElement {
   public final Object value;
   public final ThreadLocal threadLocal;
   public final ThreadLocalKey key;

   public ThreadLocalElement(Object o, ThreadLocal threadLocal) {
      this.value = o;
      this.threadLocal = threadLocal;
      this.key = new ThreadLocalKey(threadLocal);
   }

   @Override
   public final CoroutineContextElement get(CoroutineContextKey key) {
      // Only a key equal to this element's key finds it.
      return this.key.equals(key) ? this : null;
   }

   @Override
   public final CoroutineContextKey getKey() {
      return this.key;
   }

   @Override
   public final Object fold(Object initial, SuspendFunction2 operation) {
      // A single element, so the operation runs exactly once.
      return operation.invoke(initial, this);
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContextKey key) {
      // Removing its own key leaves an empty context; any other key leaves it unchanged.
      return this.key.equals(key) ? EmptyContext.INSTANCE : this;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return FontLoader.combineContexts(this, context);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ThreadLocal(value=");
      builder.append(this.value);
      builder.append(", threadLocal = ");
      builder.append(this.threadLocal);
      builder.append(")");
      return builder.toString();
   }
}
