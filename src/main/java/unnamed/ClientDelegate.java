package unnamed;

/**
 * What a client holder hands its calls to.
 */
public interface ClientDelegate {
}
