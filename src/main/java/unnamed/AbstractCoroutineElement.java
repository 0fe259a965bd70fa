/*
 * Implements CoroutineContext.Element by passing plus, get and minusKey to FontLoader helpers.
 * getKey returns the key fixed at construction, and fold applies the operation to this element
 * alone, because a single element forms a whole context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base for a context element stored under key. Only get and minusKey may be overridden.
 */
public abstract class AbstractCoroutineElement implements CoroutineContext.Element {
   public final CoroutineContext.Key key;
   public AbstractCoroutineElement(CoroutineContext.Key key) {
      this.key = key;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return FontLoader.combineContexts(this, context);
   }

   @Override
   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return FontLoader.findByKey(this, key);
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return this.key;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      // Example: fold(0, op) returns op(0, this) after one call. Nothing else is visited.
      return operation.invoke(initial, this);
   }

   @Override
   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return FontLoader.filterOutByKey(this, key);
   }
}
