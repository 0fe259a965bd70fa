package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base for a context element stored under key. Only F and j may be overridden.
 */
public abstract class AbstractCoroutineElement implements kv0 {
   public final lv0 key;
   public AbstractCoroutineElement(lv0 key) {
      this.key = key;
   }

   @Override
   public final CoroutineContext C(CoroutineContext context) {
      return kw.L(this, context);
   }

   @Override
   public kv0 F(lv0 key) {
      return kw.t(this, key);
   }

   @Override
   public final lv0 getKey() {
      return this.key;
   }

   @Override
   public final Object i(Object initial, Function2 operation) {
      // Applies operation exactly once, to the initial value and this element.
      return operation.invoke(initial, this);
   }

   @Override
   public CoroutineContext j(lv0 key) {
      return kw.I(this, key);
   }
}
