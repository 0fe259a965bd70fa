/*
 * A coroutine context element that carries a ContextDelegate under one shared key, so coroutine
 * code can look it up, remove it or merge it like any other keyed element. Key lookup, removal and
 * merging are handled by FontLoader helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement2 implements CoroutineContext.Element {
  /**
   * Shared key returned by getKey. Every instance uses it, so a context holds at most one of these
   * elements.
   */
  public static final DatabaseHolder KEY = new DatabaseHolder(9);
  public final ContextDelegate delegate;

  public ContextElement2(ContextDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public CoroutineContext minusKey(CoroutineContext.Key key) {
    return FontLoader.filterOutByKey((ContextElement2) this, (CoroutineContext.Key) key);
  }

  @Override
  public CoroutineContext.Element get(CoroutineContext.Key key) {
    return FontLoader.findByKey((CoroutineContext.Element) this, (CoroutineContext.Key) key);
  }

  @Override
  public CoroutineContext plus(CoroutineContext coroutineContext) {
    return FontLoader.combineContexts((CoroutineContext.Element) this, (CoroutineContext) coroutineContext);
  }

  @Override
  public Object fold(Object initial, Function2 operation) {
    // A lone element folds by applying the operation once, to the initial value and itself.
    return operation.invoke(initial, (Object)this);
  }

  @Override
  public CoroutineContext.Key getKey() {
    return KEY;
  }
}
