package unnamed;

/**
 * Takes event subscriptions.
 */
public interface EventSubscriber {
}
