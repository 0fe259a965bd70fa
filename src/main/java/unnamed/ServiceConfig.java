package unnamed;

/**
 * The service configuration ResolvedAddresses and ServiceContext keep; both only keep it.
 */
public interface ServiceConfig {
}
