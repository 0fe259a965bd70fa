package unnamed;

/**
 * Dispatched to put the browse state back to its defaults.
 */
public final class ResetAction {
}
