package unnamed;

/**
 * A request that a list refresh; DEFAULT is the plain one (FlowDispatcher kind 4).
 */
public enum RefreshEvent {
    DEFAULT
}
