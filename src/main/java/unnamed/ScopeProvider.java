package unnamed;

import javax.inject.Provider;

/**
 * Provides the shared coroutine scope that a store is built in.
 */
public interface ScopeProvider extends Provider {
}
