package unnamed;

/**
 * The owner an ObserverRegistry is built for; the registry only keeps it.
 */
public final class ListenerOwner {
}
