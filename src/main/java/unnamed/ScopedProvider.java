package unnamed;

import javax.inject.Provider;

/**
 * Provider implementation for scoped bindings.
 *
 * <p>This provider loads the returned value when first used and then caches the result and returns
 * the same value each invocation.
 */
public final class ScopedProvider implements Provider {
  /**
   * A sentinel distinct from any value the factory can return, so a null result is cached like any
   * other.
   */
  public static final Object unsetMarker = new Object();

  public volatile InstanceFactory factory;
  public volatile Object instance;

  /**
   * Returns a new scoped provider, or the delegate itself if it is already scoped.
   *
   * @param delegate delegate that callers can invoke to have the backing instance created
   */
  public static Provider of(InstanceFactory delegate) {
    // An already scoped provider is returned as is rather than wrapped again.
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider provider = new ScopedProvider();
    provider.instance = unsetMarker;
    provider.factory = delegate;
    return provider;
  }

  @Override
  public Object get() {
    // The volatile read lets callers skip the lock once a value is stored; the second read inside
    // the lock stops two threads from both calling the factory.
    Object instance = this.instance;
    if (instance == unsetMarker) {
      synchronized (this) {
        instance = this.instance;
        if (instance == unsetMarker) {
          instance = this.factory.get();
          // factory.get() can re-enter get() through a dependency cycle. If that inner call stored
          // a different value, this throws; the same value is accepted.
          Object currentInstance = this.instance;
          if (currentInstance != unsetMarker && currentInstance != instance) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + instance
                    + ". This is likely due to a circular dependency.");
          }
          this.instance = instance;
          // The factory is dropped after the first success, so it can be collected and is never
          // called again.
          this.factory = null;
        }
      }
    }

    return instance;
  }
}
