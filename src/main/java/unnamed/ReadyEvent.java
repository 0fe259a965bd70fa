package unnamed;

/**
 * Sent when a listener's source is ready.
 */
public final class ReadyEvent {
}
