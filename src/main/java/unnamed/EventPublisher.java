package unnamed;

/**
 * Publishes events to subscribers.
 */
public interface EventPublisher {
}
