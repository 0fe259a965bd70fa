package unnamed;

/**
 * Declares no members of its own; it only gives FunctionDelegate a separate type.
 */
public interface ConfigurableProvider extends FunctionDelegate {
}
