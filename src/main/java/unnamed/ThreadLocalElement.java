/*
 * Coroutine context element pairing a value with a ThreadLocal, keyed by a ThreadLocalKey built
 * from that ThreadLocal. It behaves as a one-element context: get returns itself only for an equal
 * key, fold applies the operation once to itself, minusKey yields the empty context for its own
 * key, and plus is delegated to combineContexts.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalElement implements CoroutineContext.Element {
   public final Object value;
   public final ThreadLocal threadLocal;
   public final ThreadLocalKey key;

   public ThreadLocalElement(Object o, ThreadLocal threadLocal) {
      this.value = o;
      this.threadLocal = threadLocal;
      this.key = new ThreadLocalKey(threadLocal);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return this.key.equals(key) ? this : null;
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return this.key;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      // Any other key leaves this element in place and it is returned as is.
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
