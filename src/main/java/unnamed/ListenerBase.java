package unnamed;

/**
 * Base of the extended listener interfaces.
 */
public interface ListenerBase {
}
