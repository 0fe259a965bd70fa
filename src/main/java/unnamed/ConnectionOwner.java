package unnamed;

/**
 * The values of ConnectionOwner that ServiceConnectionHolder reads.
 */
public class ConnectionOwner {
    public Object logger;
}
