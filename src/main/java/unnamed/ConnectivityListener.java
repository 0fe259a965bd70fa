package unnamed;

/**
 * Told when the device gains or loses its network connection.
 */
public interface ConnectivityListener {
}
