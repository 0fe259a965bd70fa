package unnamed;

/**
 * The remote gateway a ServiceBundle holds; the bundle only keeps it.
 */
public interface RemoteGateway {
}
