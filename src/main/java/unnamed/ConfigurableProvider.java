package unnamed;

import kotlin.Function;

/**
 * Declares no members of its own; it only gives Function a separate type.
 */
public interface ConfigurableProvider extends Function {
}
