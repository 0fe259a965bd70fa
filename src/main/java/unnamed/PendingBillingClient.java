package unnamed;

/**
 * The values of PendingBillingClient that SeekTableResult and ServiceConnectionHolder read.
 */
public class PendingBillingClient {
    public Object connectionState;

    public Object context;

    public int overrideService;

    public Object serviceInterface;
}
