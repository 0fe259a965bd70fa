package unnamed;

/**
 * Provides a service of one kind.
 */
public final class ServiceProvider {
}
