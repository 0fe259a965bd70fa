package unnamed;

/**
 * Coroutine context element that carries a ContextDelegate. Every instance reports the same static
 * KEY, and key lookup, removal and combining go through FontLoader.
 */
public final class ContextElement2 implements CoroutineContextElement {
  public static final DatabaseHolder KEY = new DatabaseHolder(9);
  public final ContextDelegate delegate;

  public ContextElement2(ContextDelegate delegate) {
    this.delegate = delegate;
  }

  @Override
  public CoroutineContext minusKey(CoroutineContextKey key) {
    return FontLoader.filterOutByKey((ContextElement2) this, (CoroutineContextKey) key);
  }

  @Override
  public CoroutineContextElement get(CoroutineContextKey key) {
    return FontLoader.findByKey((CoroutineContextElement) this, (CoroutineContextKey) key);
  }

  @Override
  public CoroutineContext plus(CoroutineContext coroutineContext) {
    return FontLoader.combineContexts((CoroutineContextElement) this, (CoroutineContext) coroutineContext);
  }

  @Override
  public Object fold(Object initial, SuspendFunction2 operation) {
    // A single element folds by applying the operation once, to the initial value and this
    // element.
    return operation.invoke(initial, (Object)this);
  }

  @Override
  public CoroutineContextKey getKey() {
    return KEY;
  }
}
