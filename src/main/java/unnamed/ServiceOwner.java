package unnamed;

/**
 * The values of ServiceOwner that ServiceConnectionHolder reads.
 */
public class ServiceOwner {
    public Object logger;
}
