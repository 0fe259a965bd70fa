package unnamed;

/**
 * The delegate a Registry may hold; its callers read nothing of it.
 */
public final class DelegateHandle {
}
