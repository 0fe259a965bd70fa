package unnamed;

import javax.inject.Provider;

/**
 * Makes the instances of a binding; a scoped provider keeps the first one.
 */
public interface InstanceFactory extends Provider {
}
