package unnamed;

/**
 * A marker interface that adds no members to FunctionDelegate; implementing it only tags the type.
 */
public interface DelegatingFunction extends FunctionDelegate {
}
